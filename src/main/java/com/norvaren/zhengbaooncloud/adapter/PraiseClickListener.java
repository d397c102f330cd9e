package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles taps on the praise area. The tap reaches findPraiseListener only when AspectTest's click
 * interval allows it.
 */
class PraiseClickListener implements View.OnClickListener {
    final int position;
    final FollowListAdapter3 adapter;

    PraiseClickListener(FollowListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v,joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Set by the static block when the class loads, before any onClick can run.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FollowListAdapter3.java", PraiseClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter3$1", "android.view.View",
                "v", "", "void"), 204);
    }

    /**
     * The last-click time lives in the single AspectTest instance shared by all these listeners. A
     * tap here is therefore also dropped if any other listener accepted a tap within FILTER_TIMEM.
     * The time is stored before the action runs, so a failing action still counts as a click.
     */
    private static final void onClickAdvice(PraiseClickListener praiseClickListener, View v, JoinPoint point, AspectTest aspect, ProceedingJoinPoint joinPoint) {
        // ignore clicks that come within the aspect's filter interval
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                performClick(praiseClickListener,v,joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void performClick(PraiseClickListener praiseClickListener, View v, JoinPoint point) {
        // If setFindPraiseListener was never called, the NullPointerException is caught in
        // onClickAdvice and only printed.
        praiseClickListener.adapter.findPraiseListener.praise(v, praiseClickListener.position);
    }
}
