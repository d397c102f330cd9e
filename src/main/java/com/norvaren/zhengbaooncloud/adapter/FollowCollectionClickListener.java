/*
 * Handles a tap on a feed row's collection area by sending the click through AspectTest's time
 * filter and then checking the stored "uid". When the uid is non-empty, the adapter's
 * findCollectionListener gets the view and the position captured at bind time; otherwise
 * LoginActivity is started from the adapter's context. The adapter builds a fresh instance on
 * every bind, which replaces the earlier listener on that view.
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

class FollowCollectionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FollowListAdapter2 adapter;
    final int position;

    static {
        // Fills the static join point part once per class load, ahead of any click.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowListAdapter2.java", FollowCollectionClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter2$2",
                        "android.view.View", "v", "", "void"), 219);
    }

    FollowCollectionClickListener(FollowListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static final void onClick_aroundBody0(FollowCollectionClickListener listener, View view, JoinPoint joinPoint) {
        // The login check runs on every accepted click, not once at bind time, so signing in or
        // out takes effect on the next tap.
        if (!SharedPreferencesUtils.getString(listener.adapter.context, "uid", "").equals(""))
            listener.adapter.findCollectionListener.collection(view, listener.position);
        else
            listener.adapter.context.startActivity(new Intent(listener.adapter.context, LoginActivity.class));
    }

    // Ignores clicks that follow the previous one within the aspect's filter interval
    private static final void onClick_aroundBody1$advice(FollowCollectionClickListener listener, View view, JoinPoint joinPoint,
            AspectTest aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The elapsed time since the last accepted click on the shared aspect must reach
        // FILTER_TIMEM. Otherwise the tap is silently ignored.
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // Recording the time first means a quick second tap is filtered even while the first
            // tap's body is still running or has failed.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                // Errors from the collection handler are logged here instead of escaping the click
                // callback.
                e.printStackTrace();
            }
        }
    }

    public void onClick(View view) {
        // The same object is then passed as both JoinPoint and ProceedingJoinPoint to the advice
        // method.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
