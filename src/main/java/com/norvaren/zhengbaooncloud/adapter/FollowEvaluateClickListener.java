/*
 * Handles a tap on a row's comment-count area, again gated by AspectTest's click-interval check.
 * With no comments on the bound item, it behaves like add-comment and calls the adapter's
 * findEvaluateListener with the view and position. With one or more comments, it opens
 * FollowEvaluateListActivity, passing the item id as "id" and the count as "num". The bean is the
 * one captured when the row was bound, so later changes to the adapter's list do not reach this
 * listener.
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

class FollowEvaluateClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FollowListAdapter2 adapter;
    final FollowBean.FollowlistBean bean;
    final int position;

    static {
        // Class initialization fills ajc$tjp_0 before onClick can use it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowListAdapter2.java", FollowEvaluateClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter2$3",
                        "android.view.View", "v", "", "void"), 230);
    }

    FollowEvaluateClickListener(FollowListAdapter2 adapter, FollowBean.FollowlistBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    private static final void onClick_aroundBody0(FollowEvaluateClickListener listener, View view, JoinPoint joinPoint) {
        // Example: comments_num 0 calls evaluate and returns early. A count of 3 skips the early
        // return and starts the list screen with num = 3. Unlike the add-comment listener, this
        // path reads no uid first.
        if (listener.bean.getComments_num() == 0) {
            listener.adapter.findEvaluateListener.evaluate(view, listener.position);
            return;
        }
        // Extras are read from the captured bean at click time, not copied at bind time.
        listener.adapter.context.startActivity(new Intent(listener.adapter.context, FollowEvaluateListActivity.class).putExtra("id", listener.bean.getId()).putExtra("num", listener.bean.getComments_num()));
    }

    // Ignores clicks that follow the previous one within the aspect's filter interval
    private static final void onClick_aroundBody1$advice(FollowEvaluateClickListener listener, View view, JoinPoint joinPoint,
            AspectTest aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Drops the tap when less than FILTER_TIMEM has passed since the last accepted click
        // recorded on the shared aspect.
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // Stamped before the body runs, so the interval starts even if the body throws.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                // Failures are printed, so onClick itself never throws.
                e.printStackTrace();
            }
        }
    }

    public void onClick(View view) {
        // The join point names this listener as this and target and the view as its argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
