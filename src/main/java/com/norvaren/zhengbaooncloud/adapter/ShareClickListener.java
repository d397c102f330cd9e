/*
 * Forwards a tap on a feed row's share area to the adapter's findShareListener, along with the row
 * position. onClick builds a join point from the static part created at class load. onClickAdvice
 * lets performClick run only when AspectTest's shared click interval has passed since the last
 * accepted tap.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareClickListener implements View.OnClickListener {
    final FollowListAdapter3 adapter;
    /**
     * Position of the row at bind time, passed unchanged as the share callback's second argument.
     */
    final int position;

    ShareClickListener(FollowListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FollowListAdapter3.java", ShareClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter3$5", "android.view.View",
                "v", "", "void"), 235);
    }

    /**
     * Compares the time elapsed since the aspect's sLastclick with FILTER_TIMEM. With FILTER_TIMEM
     * at 500, a tap 499 ms after the last accepted one is ignored and one 500 ms after runs, since
     * the test is >=.
     */
    private static final void onClickAdvice(ShareClickListener shareClickListener, View v, JoinPoint point, AspectTest aspect, ProceedingJoinPoint joinPoint) {
        // ignore clicks that come within the aspect's filter interval
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                performClick(shareClickListener,v,joinPoint);
            } catch (Throwable throwable) {
                // A throw from findShareListener, including a NullPointerException when it was
                // never set, is printed here and does not reach the view.
                throwable.printStackTrace();
            }
        }
    }

    private static final void performClick(ShareClickListener shareClickListener, View v, JoinPoint point) {
        shareClickListener.adapter.findShareListener.share(v, shareClickListener.position);
    }
}
