/*
 * Handles a tap on a row's share area, passing it first through AspectTest's click-interval
 * filter. If the "uid" read through the adapter's context is non-empty, the clicked view and the
 * position captured at bind time go to the adapter's findShareListener, and the method returns
 * early. Otherwise control falls through to starting LoginActivity. A fresh instance is set on the
 * view at each bind.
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

class FollowShareClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FollowListAdapter2 adapter;
    final int position;

    static {
        // Fills the static join point part at class initialization, before the first click.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowListAdapter2.java", FollowShareClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter2$5",
                        "android.view.View", "v", "", "void"), 254);
    }

    FollowShareClickListener(FollowListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static final void onClick_aroundBody0(FollowShareClickListener listener, View view, JoinPoint joinPoint) {
        // Checked on each accepted tap, so the result follows the uid stored at that moment.
        if (!SharedPreferencesUtils.getString(listener.adapter.context, "uid", "").equals("")) {
            listener.adapter.findShareListener.share(view, listener.position);
            // The early return keeps a signed-in tap from also reaching the login screen below.
            return;
        }
        listener.adapter.context.startActivity(new Intent(listener.adapter.context, LoginActivity.class));
    }

    // Ignores clicks that follow the previous one within the aspect's filter interval
    private static final void onClick_aroundBody1$advice(FollowShareClickListener listener, View view, JoinPoint joinPoint,
            AspectTest aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // A tap arriving less than FILTER_TIMEM after the last accepted click on the shared aspect
        // is ignored.
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // The click time is saved before the share call, so the interval runs even if sharing
            // throws.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                // Any Throwable from sharing or from starting the login screen is printed and not
                // rethrown.
                e.printStackTrace();
            }
        }
    }

    public void onClick(View view) {
        // The join point carries this listener as this and target and the clicked view as its
        // argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
