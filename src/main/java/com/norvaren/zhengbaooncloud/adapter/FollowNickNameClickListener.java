/*
 * Opens the profile screen of a feed item's author when the row's nickname area is tapped. The
 * click first passes through AspectTest's interval filter. The accepted body starts
 * PersonDataActivity from the adapter's context with the captured bean's user_id under "s_id". It
 * checks no stored uid, so it runs whether or not a user is signed in. The bean comes from the
 * bind that created this listener.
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

class FollowNickNameClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FollowListAdapter2 adapter;
    final FollowBean.FollowlistBean bean;

    static {
        // Prepares the static join point part when the class loads, before any click.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowListAdapter2.java", FollowNickNameClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter2$7",
                        "android.view.View", "v", "", "void"), 275);
    }

    FollowNickNameClickListener(FollowListAdapter2 adapter, FollowBean.FollowlistBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    private static final void onClick_aroundBody0(FollowNickNameClickListener listener, View view, JoinPoint joinPoint) {
        // user_id is read from the bean at click time, not copied when the listener was made.
        listener.adapter.context.startActivity(new Intent(listener.adapter.context, PersonDataActivity.class).putExtra("s_id", listener.bean.getUser_id()));
    }

    // Ignores clicks that follow the previous one within the aspect's filter interval
    private static final void onClick_aroundBody1$advice(FollowNickNameClickListener listener, View view, JoinPoint joinPoint,
            AspectTest aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The subtraction uses the last accepted click time kept on the shared aspect. A tap that
        // comes sooner than FILTER_TIMEM after it never reaches the body.
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // Updated before the body runs, so a failed start of the activity still counts as the
            // latest click.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                // A Throwable, for example from starting the activity, is printed and kept from
                // leaving onClick.
                e.printStackTrace();
            }
        }
    }

    public void onClick(View view) {
        // Built for each tap, with this listener as this and target and the view as its argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
