/*
 * Handles a tap on a feed row's comment area. If the post has no comments, it asks the adapter's
 * findEvaluateListener to start one for the row position; otherwise it opens
 * FollowEvaluateListActivity for the post. The tap passes through onClickAdvice, which applies
 * AspectTest's shared click interval before performClick runs.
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

class EvaluateClickListener implements View.OnClickListener {
    final FollowListAdapter3 adapter;
    /**
     * Row data captured at bind time; its id and comment count are read when the tap is handled.
     */
    final FollowBean.RecommendlistBean bean;
    final int position;

    EvaluateClickListener(FollowListAdapter3 adapter, FollowBean.RecommendlistBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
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
        Factory factory = new Factory("FollowListAdapter3.java", EvaluateClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter3$3", "android.view.View",
                "v", "", "void"), 216);
    }

    /**
     * Drops the tap if fewer than FILTER_TIMEM milliseconds have passed since the aspect's
     * sLastclick. Otherwise it records the current time and runs performClick, printing anything
     * it throws.
     */
    private static final void onClickAdvice(EvaluateClickListener evaluateClickListener, View v, JoinPoint point, AspectTest aspect, ProceedingJoinPoint joinPoint) {
        // ignore clicks that come within the aspect's filter interval
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                performClick(evaluateClickListener,v,joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void performClick(EvaluateClickListener evaluateClickListener, View v, JoinPoint point) {
        // A count of 0 takes the same path as the add-comment text. A post with 3 comments instead
        // opens the list activity with num 3.
        if (evaluateClickListener.bean.getComments_num() == 0) {
            evaluateClickListener.adapter.findEvaluateListener.evaluate(v, evaluateClickListener.position);
        } else {
            // Starts the activity from the adapter's context, passing the post id under "id" and
            // the comment count under "num".
            evaluateClickListener.adapter.context.startActivity(new Intent(evaluateClickListener.adapter.context, FollowEvaluateListActivity.class)
                    .putExtra("id", evaluateClickListener.bean.getId())
                    .putExtra("num", evaluateClickListener.bean.getComments_num()));
        }
    }
}
