/*
 * Handles a tap on a recommended-goods tile from HomeRecommendGoodsAdapter1 by opening
 * GoodsDetailsActivity with the bound LabelsBean's id and image path under "goodsId" and "image".
 * onClick turns the tap into an AspectJ join point and passes it to onClickAdvice. onClickAdvice
 * drops taps that fall inside the interval kept on the AspectTest aspect, then calls onClickBody.
 * The last-click time sits on the aspect, so listeners sharing that aspect instance throttle one
 * another. onClickBody reads the adapter's package-private list and context.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.bean.HomeDataBean1;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class RecommendGoodsClickListener implements View.OnClickListener {
    /**
     * The adapter supplies context and the list checked at tap time; bean is fixed when the row is
     * bound.
     */
    final  HomeRecommendGoodsAdapter1 adapter;
    final  HomeDataBean1.LabelsBean bean;

    RecommendGoodsClickListener(HomeRecommendGoodsAdapter1 adapter, HomeDataBean1.LabelsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    /**
     * Set once in the static block and describes the onClick(View) execution, so each tap only
     * adds this listener and the view via Factory.makeJP.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeRecommendGoodsAdapter1.java", RecommendGoodsClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.HomeRecommendGoodsAdapter1$1", "android.view.View", "v", "", "void"), 89);
    }

    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
        // One join point object is passed both as JoinPoint and cast to ProceedingJoinPoint,
        // relying on Factory.makeJP returning an object that implements both.
        onClickAdvice(this, v, point, AspectTest.aspectOf(), (ProceedingJoinPoint)point);
    }

    private static final void onClickAdvice(RecommendGoodsClickListener listener, View view, JoinPoint point, AspectTest aspect, ProceedingJoinPoint proceedingPoint) {
        // Clicks arriving within the aspect's filter interval of the last one are dropped
        if(System.currentTimeMillis() - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // The stamp is stored before the body runs, so a failing tap still restarts the
            // interval. Example: with a 500 ms interval and a last tap at 1000, a tap at 1300 is
            // dropped and a tap at 1600 runs and stores 1600.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect, System.currentTimeMillis());

            try {
                // Any Throwable from the body is printed and swallowed, so it never propagates
                // into the view's click dispatch.
                onClickBody(listener, view, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

            private static final void onClickBody(RecommendGoodsClickListener listener, View view, JoinPoint point) {
                // The activity opens only when ButtonUtils.isFastDoubleClick() returns true, on
                // top of the aspect's time check.
                if (ButtonUtils.isFastDoubleClick()){
                    // The check is on the adapter's current list; bean still comes from bind time
                    // even if the list has changed since.
                    if (listener.adapter.list != null && listener.adapter.list.size() > 0) {
                        listener.adapter.context.startActivity(new Intent(listener.adapter.context, GoodsDetailsActivity.class).putExtra("goodsId", listener.bean.getId()).putExtra("image", listener.bean.getGoods_image()));

                    }
                }
            }

}
