/*
 * Serves the praise area of rows in both FollowListAdapter3 and NotListAdapter, choosing its path
 * by which constructor made it. Each constructor leaves the other adapter's fields null. onClick
 * tests notListAdapter to pick either praiseNote, which never goes through the AspectTest
 * interval, or the join-point path ending in performClick.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.NearbyDynamicBean;
import com.norvaren.zhengbaooncloud.ui.activity.LoginActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles taps on the praise area. The tap reaches findPraiseListener only when AspectTest's click
 * interval allows it.
 * Built by NotListAdapter instead, it checks the login and marks the bean's like or unlike before
 * calling that adapter's findPraiseListener.
 */
class PraiseClickListener implements View.OnClickListener {
    /**
     * Reported to whichever adapter's findPraiseListener handles the tap.
     */
    final int position;
    final FollowListAdapter3 adapter;
    /**
     * bean and vHolder are set only for NotListAdapter rows and stay null otherwise.
     */
    final NearbyDynamicBean bean;
    final NotListAdapter.VHolder vHolder;
    final NotListAdapter notListAdapter;

    PraiseClickListener(FollowListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.bean = null;
        this.vHolder = null;
        this.notListAdapter = null;
    }

    PraiseClickListener(NotListAdapter adapter, NearbyDynamicBean bean, NotListAdapter.VHolder vHolder, int position) {
        this.adapter = null;
        this.notListAdapter = adapter;
        this.bean = bean;
        this.vHolder = vHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The NotListAdapter path returns here, before any join point is made, so repeated quick
        // taps each reach praiseNote.
        if (notListAdapter != null) {
            praiseNote(v);
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v,joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FollowListAdapter3.java", PraiseClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.norvaren.zhengbaooncloud.adapter.FollowListAdapter3$1", "android.view.View",
                "v", "", "void"), 204);
    }

    /**
     * Runs performClick only if at least FILTER_TIMEM ms have passed since the aspect's
     * sLastclick, which is updated first. Exceptions from the callback are printed, not thrown.
     */
    private static final void onClickAdvice(PraiseClickListener praiseClickListener, View v, JoinPoint point, AspectTest aspect, ProceedingJoinPoint joinPoint) {
        // ignore clicks that come within the aspect's filter interval
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect,
                    System.currentTimeMillis());
            try {
                performClick(praiseClickListener,v,joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void performClick(PraiseClickListener praiseClickListener, View v, JoinPoint point) {
        // Reached only for FollowListAdapter3 rows, since onClick routes the other kind to
        // praiseNote; adapter is null for those.
        praiseClickListener.adapter.findPraiseListener.praise(v, praiseClickListener.position);
    }

    private void praiseNote(View view) {
        // A uid in SharedPreferences other than the empty default counts as signed in. Otherwise
        // LoginActivity opens and no callback runs.
        if (!SharedPreferencesUtils.getString(notListAdapter.context, "uid", "").equals("")) {
            // For likestatus 0 the icon is animated with scale_anim and tag becomes 1; for 1, tag
            // becomes 2 without animation. Any other status does nothing, and in both handled
            // cases the tag is written before findPraiseListener is called.
            if (bean.getLikestatus() == 0) {
                vHolder.ivFabulous.startAnimation(AnimationUtils.loadAnimation(notListAdapter.context, R.anim.scale_anim));
                bean.setTag(1);
                notListAdapter.findPraiseListener.praise(view, position);
            } else if (bean.getLikestatus() == 1) {
                bean.setTag(2);
                notListAdapter.findPraiseListener.praise(view, position);
            }
        } else notListAdapter.context.startActivity(new Intent(notListAdapter.context, LoginActivity.class));

    }
}
