/*
 * Handles a tap on a goods tile from HomeClssifyGoodsAdapter1 by opening GoodsDetailsActivity for
 * the bound HomeClassifyData item, passing its id and image path as "goodsId" and "image". onClick
 * packs the tap into an AspectJ join point and hands it to onClickAdvice. onClickAdvice throttles
 * taps using the last-click time and interval kept on the AspectTest aspect, then calls
 * onClickBody. Because the last-click time lives on the aspect and not on the listener, every
 * listener that reaches the same aspect instance shares it. onClickBody reads the adapter's
 * package-private list and context fields, so this class must stay in the adapter's package.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.bean.HomeClassifyData;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassifyGoodsClickListener implements View.OnClickListener {
    /**
     * The adapter supplies the context to start from and the list checked at tap time; bean is
     * fixed when the row is bound.
     */
    final  HomeClssifyGoodsAdapter1 adapter;
    final  HomeClassifyData bean;

    ClassifyGoodsClickListener(HomeClssifyGoodsAdapter1 adapter, HomeClassifyData bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    /**
     * Built once per class in the static block and describes the onClick(View) execution, so each
     * tap only needs Factory.makeJP to attach this listener and the view.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeClssifyGoodsAdapter1.java", ClassifyGoodsClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.HomeClssifyGoodsAdapter1$1", "android.view.View", "v", "", "void"), 90);
    }

    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
        // The same join point object goes in both as JoinPoint and ProceedingJoinPoint; the cast
        // relies on Factory.makeJP returning an object that implements both.
        onClickAdvice(this, v, point, AspectTest.aspectOf(), (ProceedingJoinPoint)point);
    }

    private static final void onClickAdvice(ClassifyGoodsClickListener listener, View view, JoinPoint point, AspectTest aspect, ProceedingJoinPoint proceedingPoint) {
        // Clicks arriving within the aspect's filter interval of the last one are dropped
        if(System.currentTimeMillis() - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // The stamp is written before the body runs, so a tap that fails still starts a new
            // quiet interval. Example: with an interval of 500 ms and a last tap at 1000, a tap at
            // 1300 is dropped (300 < 500), and one at 1600 runs and stores 1600.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect, System.currentTimeMillis());

            try {
                // Any Throwable from the body, startActivity included, is printed and swallowed,
                // so a failed tap never propagates into the view's click dispatch.
                onClickBody(listener, view, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

        private static final void onClickBody(ClassifyGoodsClickListener listener, View view, JoinPoint point) {
            // The activity starts only when ButtonUtils.isFastDoubleClick() returns true, in
            // addition to the aspect's own time check.
            if (ButtonUtils.isFastDoubleClick()){
                // Only the adapter's list as it stands at tap time is checked; bean was captured
                // at bind time and is used even if the list has changed since.
                if (listener.adapter.list != null && listener.adapter.list.size() > 0) {
                    listener.adapter.context.startActivity(new Intent(listener.adapter.context, GoodsDetailsActivity.class).putExtra("goodsId", listener.bean.getId()).putExtra("image", listener.bean.getGoods_image()));

                }
            }
        }

}
