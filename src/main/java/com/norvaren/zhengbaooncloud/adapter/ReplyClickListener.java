/*
 * Opens the full comment list for a post when its first-comment preview is tapped. The activity
 * receives the post id under "id" and the comment count under "num", the same extras
 * EvaluateClickListener sends when a post has comments. onClick builds a join point from the
 * class-load static part, and onClickAdvice applies AspectTest's shared click interval before
 * performClick.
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

class ReplyClickListener implements View.OnClickListener {
    final FollowListAdapter3 adapter;
    /**
     * Bean captured at bind time; its id and comment count are read when the tap is handled.
     */
    final FollowBean.RecommendlistBean bean;

    ReplyClickListener(FollowListAdapter3 adapter, FollowBean.RecommendlistBean bean) {
        this.adapter = adapter;
        this.bean = bean;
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
        Factory factory = new Factory("FollowListAdapter3.java", ReplyClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter3$6", "android.view.View",
                "v", "", "void"), 243);
    }

    /**
     * With FILTER_TIMEM at 300, a tap 200 ms after any accepted tap sharing this aspect is
     * ignored, and one 300 ms after runs. The accepted time is saved before the activity starts.
     */
    private static final void onClickAdvice(ReplyClickListener replyClickListener, View v, JoinPoint point, AspectTest aspect, ProceedingJoinPoint joinPoint) {
        // ignore clicks that come within the aspect's filter interval
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                performClick(replyClickListener,v,joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void performClick(ReplyClickListener replyClickListener, View v, JoinPoint point) {
        // The intent carries no flags, so the launch depends on the adapter's context being one
        // that may start activities.
        replyClickListener.adapter.context.startActivity(new Intent(replyClickListener.adapter.context, FollowEvaluateListActivity.class)
                .putExtra("id", replyClickListener.bean.getId())
                .putExtra("num", replyClickListener.bean.getComments_num()));
    }
}
