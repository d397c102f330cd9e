/*
 * Passes a tap on a feed row's add-comment text to the adapter's findEvaluateListener, along with
 * the row position. onClick wraps the tap in a join point built from the static part made at class
 * load. onClickAdvice then runs performClick only once AspectTest's click interval has passed.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddEvaluateClickListener implements View.OnClickListener {
    final FollowListAdapter3 adapter;
    /**
     * Row position captured at bind time and reported unchanged at tap time.
     */
    final int position;

    AddEvaluateClickListener(FollowListAdapter3 adapter, int position) {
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
        // Runs once at class load, so clickJoinPoint is set before the first onClick.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FollowListAdapter3.java", AddEvaluateClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter3$4", "android.view.View",
                "v", "", "void"), 229);
    }

    /**
     * Accepts the tap when now minus the aspect's sLastclick is at least FILTER_TIMEM. Say
     * FILTER_TIMEM is 500 and the last accepted tap was at 1000 ms: a tap at 1300 is dropped and
     * one at 1500 runs.
     */
    private static final void onClickAdvice(AddEvaluateClickListener addEvaluateClickListener, View v, JoinPoint point, AspectTest aspect, ProceedingJoinPoint joinPoint) {
        // ignore clicks that come within the aspect's filter interval
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // The time is stamped before performClick, so a tap whose handler throws still starts
            // a new interval.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                performClick(addEvaluateClickListener,v,joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void performClick(AddEvaluateClickListener addEvaluateClickListener, View v, JoinPoint point) {
        addEvaluateClickListener.adapter.findEvaluateListener.evaluate(v, addEvaluateClickListener.position);
    }
}
