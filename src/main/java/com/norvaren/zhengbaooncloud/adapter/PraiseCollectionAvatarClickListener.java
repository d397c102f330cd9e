/*
 * Handles a tap on a row's avatar by opening PersonDataActivity for the bean's user_id. Each click
 * is wrapped in a join point and sent through the advice method, which runs the body only after
 * the AspectTest filter time has passed since the last accepted click. The join point's static
 * description is built once, when the class is loaded. The listener keeps the adapter to reach its
 * context, and the bean captured when the row was bound.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.bean.MyPraiseAndCollectionBean1;
import com.norvaren.zhengbaooncloud.ui.activity.PersonDataActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PraiseCollectionAvatarClickListener implements android.view.View.OnClickListener {
    /**
     * Static and shared by every instance of this listener. It is set by initJoinPoint before any
     * click can arrive and passed to Factory.makeJP on each click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final PraiseAndCollectionListAdapter adapter;
    final MyPraiseAndCollectionBean1 bean;

    PraiseCollectionAvatarClickListener(PraiseAndCollectionListAdapter adapter, MyPraiseAndCollectionBean1 bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PraiseAndCollectionListAdapter.java", PraiseCollectionAvatarClickListener.class);
        // Describes the intercepted method as an onClick that takes one View named v and returns
        // void.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.PraiseAndCollectionListAdapter$1", "android.view.View", "v", "", "void"), 112);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        // The time of the last accepted click is kept in the AspectTest object returned by
        // aspectOf, not in this listener.
        onClickAdvice(this, v, AspectTest.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Runs the click only when the aspect's filter time has passed since the last accepted click
    private static final void onClickAdvice(PraiseCollectionAvatarClickListener me, View v, AspectTest aspect, ProceedingJoinPoint joinPoint) {
        // For example, with a filter time of 500 ms, a tap 300 ms after an accepted one is dropped
        // without resetting the stored time. A tap 600 ms after it passes.
        if (System.currentTimeMillis() - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // The time is stored before the body runs, so a click whose body throws still counts
            // as accepted.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect, System.currentTimeMillis());
            try {
                onClickBody(me, v, joinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static final void onClickBody(PraiseCollectionAvatarClickListener me, View v, JoinPoint joinPoint) {
        me.adapter.context.startActivity(new Intent(me.adapter.context, PersonDataActivity.class).putExtra("s_id", me.bean.getUser_id()));
    }
}
