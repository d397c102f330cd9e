/*
 * Handles a tap on a feed row's add-comment view. onClick builds a join point, and AspectTest's
 * click-interval check decides whether the body runs. The body reads the "uid" preference through
 * the adapter's context. A non-empty uid passes the view and the captured row position to the
 * adapter's findEvaluateListener; an empty one opens LoginActivity.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowAddEvaluateClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FollowListAdapter2 adapter;
    final int position;

    static {
        // Runs when the class initializes, so ajc$tjp_0 is filled in before any instance's onClick
        // builds a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowListAdapter2.java", FollowAddEvaluateClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter2$4",
                        "android.view.View", "v", "", "void"), 243);
    }

    FollowAddEvaluateClickListener(FollowListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static final void onClick_aroundBody0(FollowAddEvaluateClickListener listener, View view, JoinPoint joinPoint) {
        // Any non-empty uid goes to the evaluate listener. Only an empty string leads to
        // LoginActivity.
        if (!SharedPreferencesUtils.getString(listener.adapter.context, "uid", "").equals(""))
            listener.adapter.findEvaluateListener.evaluate(view, listener.position);
        else
            listener.adapter.context.startActivity(new Intent(listener.adapter.context, LoginActivity.class));
    }

    // Ignores clicks that follow the previous one within the aspect's filter interval
    private static final void onClick_aroundBody1$advice(FollowAddEvaluateClickListener listener, View view, JoinPoint joinPoint,
            AspectTest aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Example: if the interval held 500 ms and the last accepted click was at 10,000, a click
        // at 10,300 gives 300 < 500 and is dropped, while one at 10,600 runs.
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // The timestamp is stored before the body runs, so a body that throws still starts a
            // new interval.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                // A Throwable from the body is printed and not rethrown, so onClick returns
                // normally.
                e.printStackTrace();
            }
        }
    }

    public void onClick(View view) {
        // The listener is both the this and the target of the join point, and the clicked view is
        // its single argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // aspectOf() with no arguments gives the aspect's single instance, so this interval
        // timestamp is shared with every other listener here.
        onClick_aroundBody1$advice(this, view, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
