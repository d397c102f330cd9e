/*
 * Opens GoodsDetailsActivity for the product row tapped in HomeRecommendAdapter2, and ignores taps
 * that come too soon after an accepted one. onClick builds an AspectJ join point from ajc$tjp_0
 * and passes it to onClickAdvice along with the AspectTest aspect. onClickAdvice checks the time
 * since the aspect's sLastclick against FILTER_TIMEM, stores the current time, and only then calls
 * onClickBody. onClickBody reads the adapter's context and list, which are package-private fields
 * of the adapter. The static initializer must set ajc$tjp_0 before the first click.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.bean.HomeClassifyDataBean;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassifyRecommendGoodsClickListener implements View.OnClickListener {
    /**
     * Join point static part for onClick. It is filled once in ajc$preClinit and shared by all
     * listeners of this class.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final HomeRecommendAdapter2 adapter;

    /**
     * Position given at bind time. The goods bean is looked up in the adapter's list at click time
     * using this index, so the result follows whatever the list holds then.
     */
    final int position;

    ClassifyRecommendGoodsClickListener(HomeRecommendAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClickAdvice(this, v, localJoinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) localJoinPoint);
    }

    private static final void onClickBody(ClassifyRecommendGoodsClickListener listener, View view, JoinPoint joinPoint) {
        // Reads the GoodInfoBean at the stored position twice, once for its id as "goodsId" and
        // once for its goods_image as "image". An index past the list's end throws, and
        // onClickAdvice catches and prints the error.
        listener.adapter.context.startActivity(new Intent(listener.adapter.context, GoodsDetailsActivity.class).putExtra("goodsId", ((HomeClassifyDataBean.GoodsBean.GoodInfoBean) listener.adapter.list.get(listener.position)).getId()).putExtra("image", ((HomeClassifyDataBean.GoodsBean.GoodInfoBean) listener.adapter.list.get(listener.position)).getGoods_image()));
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory localFactory = new Factory("HomeRecommendAdapter2.java",
                ClassifyRecommendGoodsClickListener.class);
        // The method signature strings give the name, declaring type, parameter and return type
        // that the join point reports.
        ajc$tjp_0 = localFactory.makeSJP("method-execution",
                localFactory.makeMethodSig("1", "onClick",
                        "com.norvaren.zhengbaooncloud.adapter.HomeRecommendAdapter2$2", "android.view.View",
                        "v", "", "void"),

                95);
    }

    // Ignores clicks that follow the previous one within the aspect's filter interval
    private static final void onClickAdvice(
            ClassifyRecommendGoodsClickListener listener,
            View view,
            JoinPoint joinPoint,
            AspectTest aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        // Example: two taps 100 ms apart with a filter interval of 500 ms. Only the first tap
        // passes, because 100 is less than 500.
        if (System.currentTimeMillis() -
                AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect) >=
                AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // The timestamp is stored before onClickBody, so a failing body still blocks clicks
            // for the next interval.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(
                    aspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
