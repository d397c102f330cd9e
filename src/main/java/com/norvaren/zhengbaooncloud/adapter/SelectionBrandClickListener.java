/*
 * Opens SelectionBigNamesActivity for the brand card tapped in HomeSelectionBrandsAdapter, and
 * ignores taps that come too soon after an accepted one. onClick builds an AspectJ join point from
 * the static part ajc$tjp_0 and passes it with the AspectTest aspect to onClickAdvice.
 * onClickAdvice compares the time since the aspect's sLastclick with FILTER_TIMEM, records the new
 * time, and then runs onClickBody. The body starts the activity through the adapter's context with
 * the brand_id of the bean captured at bind time. The static initializer sets ajc$tjp_0 when the
 * class loads, before any click.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.bean.HomeDataBean;
import com.norvaren.zhengbaooncloud.ui.activity.SelectionBigNamesActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectionBrandClickListener implements View.OnClickListener {
    /**
     * Static join point description for onClick. ajc$preClinit assigns it once per class.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final HomeSelectionBrandsAdapter adapter;

    /**
     * The bean captured at bind time. Unlike the position-based listeners, the click does not read
     * the adapter's list again.
     */
    final HomeDataBean.DelicateBean delicate;

    SelectionBrandClickListener(HomeSelectionBrandsAdapter adapter, HomeDataBean.DelicateBean delicate) {
        this.adapter = adapter;
        this.delicate = delicate;
    }

    @Override
    public void onClick(View v) {
        JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClickAdvice(this, v, localJoinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) localJoinPoint);
    }

    private static final void onClickBody(SelectionBrandClickListener listener, View view, JoinPoint joinPoint) {
        // The Intent carries the bean's brand id under "brand_id". Any Throwable thrown here is
        // caught and printed by onClickAdvice.
        listener.adapter.context.startActivity(new Intent(listener.adapter.context, SelectionBigNamesActivity.class).putExtra("brand_id", listener.delicate.getBrand_id()));
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory localFactory = new Factory("HomeSelectionBrandsAdapter.java",
                SelectionBrandClickListener.class);
        // The signature strings name onClick, its declaring type, its View parameter v and its
        // void return.
        ajc$tjp_0 = localFactory.makeSJP("method-execution",
                localFactory.makeMethodSig("1", "onClick",
                        "com.norvaren.zhengbaooncloud.adapter.HomeSelectionBrandsAdapter$1", "android.view.View",
                        "v", "", "void"),

                71);
    }

    // Ignores clicks that follow the previous one within the aspect's filter interval
    private static final void onClickAdvice(
            SelectionBrandClickListener listener,
            View view,
            JoinPoint joinPoint,
            AspectTest aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        // Example: a tap 200 ms after the last accepted one is skipped when FILTER_TIMEM is above
        // 200. A tap after the interval passes through.
        if (System.currentTimeMillis() -
                AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect) >=
                AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // The time is stored before the body runs, so a body that throws still resets the
            // interval.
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
