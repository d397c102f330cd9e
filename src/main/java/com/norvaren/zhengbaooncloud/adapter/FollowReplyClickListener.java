/*
 * Opens the full comment list when a row's reply preview is tapped, once AspectTest's
 * click-interval filter lets the tap through. The body starts FollowEvaluateListActivity from the
 * adapter's context, passing the captured bean's id as "id" and its comment count as "num". It
 * checks no uid, and it does not branch on the count as the comment-count listener does. The
 * adapter creates one of these per bind.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.bean.FollowBean;
import com.norvaren.zhengbaooncloud.ui.activity.FollowEvaluateListActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowReplyClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FollowListAdapter2 adapter;
    final FollowBean.FollowlistBean bean;

    static {
        // Sets ajc$tjp_0 once, when the class loads.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowListAdapter2.java", FollowReplyClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter2$6",
                        "android.view.View", "v", "", "void"), 266);
    }

    FollowReplyClickListener(FollowListAdapter2 adapter, FollowBean.FollowlistBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    private static final void onClick_aroundBody0(FollowReplyClickListener listener, View view, JoinPoint joinPoint) {
        // Example: a bean with id 42 and 3 comments starts the list with id 42 and num 3. The
        // values are read from the bean when the tap is handled.
        listener.adapter.context.startActivity(new Intent(listener.adapter.context, FollowEvaluateListActivity.class).putExtra("id", listener.bean.getId()).putExtra("num", listener.bean.getComments_num()));
    }

    // Ignores clicks that follow the previous one within the aspect's filter interval
    private static final void onClick_aroundBody1$advice(FollowReplyClickListener listener, View view, JoinPoint joinPoint,
            AspectTest aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The gap since the last accepted click stored on the shared aspect must be at least
        // FILTER_TIMEM for the body to run.
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // Writing the time first makes rapid repeat taps inside the interval do nothing, even
            // if this start fails.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                // Printed and swallowed, so a failed activity start does not escape the click
                // callback.
                e.printStackTrace();
            }
        }
    }

    public void onClick(View view) {
        // Each tap gets a new join point, with this listener as this and target and the view as
        // its argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
