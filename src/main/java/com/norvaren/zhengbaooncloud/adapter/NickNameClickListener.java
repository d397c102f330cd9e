/*
 * Opens PersonDataActivity for a feed row's author when the nickname area is tapped, passing the
 * bean's user id under "s_id". onClick builds a join point from the static part created at class
 * load and hands it to onClickAdvice. onClickAdvice applies AspectTest's shared click interval
 * before performClick starts the activity.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.bean.FollowBean;
import com.norvaren.zhengbaooncloud.ui.activity.PersonDataActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NickNameClickListener implements View.OnClickListener {
    final FollowListAdapter3 adapter;
    /**
     * Row data captured at bind time; only its user id is read on tap.
     */
    final FollowBean.RecommendlistBean bean;

    NickNameClickListener(FollowListAdapter3 adapter, FollowBean.RecommendlistBean bean) {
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
        // Class initialization fills clickJoinPoint before any instance's onClick can run.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FollowListAdapter3.java", NickNameClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter3$7", "android.view.View",
                "v", "", "void"), 251);
    }

    /**
     * The interval test subtracts the aspect's sLastclick from the current time. For instance,
     * with FILTER_TIMEM at 1000 and a previous accepted tap 400 ms ago, this tap is ignored and no
     * activity starts.
     */
    private static final void onClickAdvice(NickNameClickListener nickNameClickListener, View v, JoinPoint point, AspectTest aspect, ProceedingJoinPoint joinPoint) {
        // ignore clicks that come within the aspect's filter interval
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                performClick(nickNameClickListener,v,joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void performClick(NickNameClickListener nickNameClickListener, View v, JoinPoint point) {
        // Starts the activity from the adapter's context rather than from v's context.
        nickNameClickListener.adapter.context.startActivity(new Intent(nickNameClickListener.adapter.context, PersonDataActivity.class)
                .putExtra("s_id", nickNameClickListener.bean.getUser_id()));
    }
}
