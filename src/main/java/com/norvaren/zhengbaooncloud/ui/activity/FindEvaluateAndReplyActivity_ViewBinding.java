/*
 * Butter Knife binding for the evaluate-and-reply screen. The constructor fills the activity's
 * view fields by id from the given root, and every lookup is required, so a missing id or a wrong
 * type throws at bind time. Four views (the head image, like row, evaluate icon and send button)
 * are wired through debouncing listeners to the activity's one onViewClicked. unbind clears the
 * fields, then detaches those four listeners through references kept in this object, and must run
 * at most once.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyListView;

public class FindEvaluateAndReplyActivity_ViewBinding implements Unbinder {
    private FindEvaluateAndReplyActivity target;
    /**
     * References to the four clickable views, held only so unbind can remove their listeners after
     * the activity's fields are cleared.
     */
    private View view2131296593;
    private View view2131297581;
    private View view2131296583;
    private View view2131298231;

    public FindEvaluateAndReplyActivity_ViewBinding(FindEvaluateAndReplyActivity findEvaluateAndReplyActivity) {
        // Binds against the window's decor view, so setContentView must have run before this
        // constructor.
        this(findEvaluateAndReplyActivity, findEvaluateAndReplyActivity.getWindow().getDecorView());
    }

    public FindEvaluateAndReplyActivity_ViewBinding(final FindEvaluateAndReplyActivity findEvaluateAndReplyActivity, View view) {
        this.target = findEvaluateAndReplyActivity;
        // The third argument is only the text Butter Knife uses in the exception if the view is
        // missing, and it does not affect the lookup.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_head_image, "field 'ivHeadImage' and method 'onViewClicked'");
        findEvaluateAndReplyActivity.ivHeadImage = Utils.castView(findRequiredView, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
        this.view2131296593 = findRequiredView;
        // Every listener calls the same onViewClicked, so that method picks its action from the
        // clicked view. The debouncing base class lets a quick repeat tap through only after the
        // main thread has re-enabled clicks.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                findEvaluateAndReplyActivity.onViewClicked(view);
            }
        });
        findEvaluateAndReplyActivity.tvNickName = Utils.findRequiredViewAsType(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        findEvaluateAndReplyActivity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        findEvaluateAndReplyActivity.ivFabulous = Utils.findRequiredViewAsType(view, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
        findEvaluateAndReplyActivity.tvFabulousNum = Utils.findRequiredViewAsType(view, R.id.tv_fabulous_num, "field 'tvFabulousNum'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ll_fabulous, "field 'llFabulous' and method 'onViewClicked'");
        // castView checks that the view already found is a LinearLayout, and throws with the given
        // description if it is not.
        findEvaluateAndReplyActivity.llFabulous = Utils.castView(findRequiredView2, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
        this.view2131297581 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                findEvaluateAndReplyActivity.onViewClicked(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_evaluate, "field 'ivEvaluate' and method 'onViewClicked'");
        findEvaluateAndReplyActivity.ivEvaluate = Utils.castView(findRequiredView3, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
        this.view2131296583 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                findEvaluateAndReplyActivity.onViewClicked(view);
            }
        });
        findEvaluateAndReplyActivity.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        findEvaluateAndReplyActivity.listView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'listView'", MyListView.class);
        // etContent is bound as an EditText with no listener, and nothing here reads its text.
        findEvaluateAndReplyActivity.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        findEvaluateAndReplyActivity.tvSend = Utils.castView(findRequiredView4, R.id.tv_send, "field 'tvSend'", TextView.class);
        this.view2131298231 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                findEvaluateAndReplyActivity.onViewClicked(view);
            }
        });
        // constraint and refreshScroll are plain fields with no listener, so unbind only nulls
        // them.
        findEvaluateAndReplyActivity.constraint = Utils.findRequiredViewAsType(view, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
        findEvaluateAndReplyActivity.refreshScroll = Utils.findRequiredViewAsType(view, R.id.refresh_scroll, "field 'refreshScroll'", PullToRefreshScrollView.class);
    }

    @Override
    public void unbind() {
        FindEvaluateAndReplyActivity findEvaluateAndReplyActivity = this.target;
        // A null target means unbind already ran, and that case falls through to the exception.
        if (findEvaluateAndReplyActivity != null) {
            this.target = null;
            findEvaluateAndReplyActivity.ivHeadImage = null;
            findEvaluateAndReplyActivity.tvNickName = null;
            findEvaluateAndReplyActivity.tvTime = null;
            findEvaluateAndReplyActivity.ivFabulous = null;
            findEvaluateAndReplyActivity.tvFabulousNum = null;
            findEvaluateAndReplyActivity.llFabulous = null;
            findEvaluateAndReplyActivity.ivEvaluate = null;
            findEvaluateAndReplyActivity.tvContent = null;
            findEvaluateAndReplyActivity.listView = null;
            findEvaluateAndReplyActivity.etContent = null;
            findEvaluateAndReplyActivity.tvSend = null;
            findEvaluateAndReplyActivity.constraint = null;
            findEvaluateAndReplyActivity.refreshScroll = null;
            // The activity fields are already null here, so these saved references are the only
            // way left to reach the views and drop listeners that hold the activity.
            this.view2131296593.setOnClickListener(null);
            this.view2131296593 = null;
            this.view2131297581.setOnClickListener(null);
            this.view2131297581 = null;
            this.view2131296583.setOnClickListener(null);
            this.view2131296583 = null;
            this.view2131298231.setOnClickListener(null);
            this.view2131298231 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
