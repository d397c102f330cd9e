/*
 * Looks up each view of the person-profile screen by resource id and stores it in the matching
 * field of PersonDataActivity. It then attaches debounced click listeners to the follow button,
 * the follow-count row and the fans-count row, and all three forward to the activity's single
 * onViewClicked handler. The constructor must run after the activity's layout is set. unbind may
 * run once only; after it, the activity's view fields are null and those three views no longer
 * call back into it.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.view.MyViewPager;

/**
 * Binds PersonDataActivity's profile header, counters and note/collection tabs. Follow,
 * the follow count and the fans count route to onViewClicked.
 */
public class PersonDataActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private PersonDataActivity target;

    /**
     * Kept so unbind can detach the listener from the exact view it was set on, because unbind
     * nulls the activity's tvAddCare field before it removes listeners.
     */
    private View viewTvAddCare;
    private View viewLlFollowNum;
    private View viewLlFansNum;

    @UiThread
    public PersonDataActivity_ViewBinding(PersonDataActivity target) {
        // Lookups start at the window's decor view, so the content view must already be set or the
        // first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view is not an ImageView, so a layout change fails here rather than as a
        // later null.
        target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
        // One lookup serves both the field and the click listener; the description string names
        // both uses so a missing id reports each of them.
        view = Utils.findRequiredView(source, R.id.tv_add_care, "field 'tvAddCare' and method 'onViewClicked'");
        target.tvAddCare = Utils.castView(view, R.id.tv_add_care, "field 'tvAddCare'", TextView.class);
        viewTvAddCare = view;
        // A DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread runs a posted re-enable, so a double tap reaches onViewClicked once; the handler
        // must tell the three views apart by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_follow_num, "field 'llFollowNum' and method 'onViewClicked'");
        target.llFollowNum = Utils.castView(view, R.id.ll_follow_num, "field 'llFollowNum'", LinearLayout.class);
        viewLlFollowNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_fans_num, "field 'llFansNum' and method 'onViewClicked'");
        target.llFansNum = Utils.castView(view, R.id.ll_fans_num, "field 'llFansNum'", LinearLayout.class);
        viewLlFansNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
        // The praise row is bound only as a field; unlike the follow and fans rows, it gets no
        // click listener here.
        target.llPraiseNum = Utils.findRequiredViewAsType(source, R.id.ll_praise_num, "field 'llPraiseNum'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
        target.refreshScroll = Utils.findRequiredViewAsType(source, R.id.refresh_scroll, "field 'refreshScroll'", PullToRefreshScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonDataActivity target = this.target;
        // Guards against a second unbind: target is cleared on the first call, so calling again
        // throws instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no view reference through its bound fields,
        // and activity code that runs after unbind sees null.
        target.ivHeadImage = null;
        target.tvAddCare = null;
        target.tvFollowNum = null;
        target.llFollowNum = null;
        target.tvFansNum = null;
        target.llFansNum = null;
        target.tvPraiseNum = null;
        target.llPraiseNum = null;
        target.ll = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.ivOther = null;
        target.llTab = null;
        target.tab = null;
        target.viewPager = null;
        target.refreshScroll = null;

        // Each listener captured the activity, so removing them stops a late click from reaching
        // it once its fields are cleared.
        viewTvAddCare.setOnClickListener(null);
        viewTvAddCare = null;
        viewLlFollowNum.setOnClickListener(null);
        viewLlFollowNum = null;
        viewLlFansNum.setOnClickListener(null);
        viewLlFansNum = null;
    }
}
