/*
 * Handles a tap on a row's like area, passing it through AspectTest's click-interval filter first.
 * When the stored "uid" is non-empty, the adapter's findPraiseListener receives the row's like
 * icon and the position, and the icon then plays the scale animation. An empty uid opens
 * LoginActivity instead, with no animation. The holder is captured whole, so the icon it reaches
 * is the one that holder owns at tap time.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowPraiseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FollowListAdapter2 adapter;
    /**
     * Holds the whole row holder instead of only the clicked view, because the callback and the
     * animation both act on ivFabulous.
     */
    final FollowListAdapter2.VHolder vHolder;
    final int position;

    static {
        // Class initialization sets ajc$tjp_0 before any instance runs onClick.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowListAdapter2.java", FollowPraiseClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter2$1",
                        "android.view.View", "v", "", "void"), 205);
    }

    FollowPraiseClickListener(FollowListAdapter2 adapter, FollowListAdapter2.VHolder vHolder, int position) {
        this.adapter = adapter;
        this.vHolder = vHolder;
        this.position = position;
    }

    private static final void onClick_aroundBody0(FollowPraiseClickListener listener, View view, JoinPoint joinPoint) {
        if (!SharedPreferencesUtils.getString(listener.adapter.context, "uid", "").equals("")) {
            // The like icon, not the clicked layout, goes to the listener, so the handler can
            // change that icon directly.
            listener.adapter.findPraiseListener.praise(listener.vHolder.ivFabulous, listener.position);
            // The animation starts after the listener returns and runs even if the handler has not
            // yet changed the icon.
            listener.vHolder.ivFabulous.startAnimation(AnimationUtils.loadAnimation(listener.adapter.context, R.anim.scale_anim));
        } else {
            listener.adapter.context.startActivity(new Intent(listener.adapter.context, LoginActivity.class));
        }
    }

    // Ignores clicks that follow the previous one within the aspect's filter interval
    private static final void onClick_aroundBody1$advice(FollowPraiseClickListener listener, View view, JoinPoint joinPoint,
            AspectTest aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Clicks closer together than FILTER_TIMEM, measured from the last accepted one on the
        // shared aspect, are dropped.
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // The timestamp is set before the body, so a second tap during a slow praise call is
            // still filtered.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                // Errors from the praise callback or the animation are printed and not passed on.
                e.printStackTrace();
            }
        }
    }

    public void onClick(View view) {
        // The join point records this listener as this and target, with the clicked view as its
        // argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
