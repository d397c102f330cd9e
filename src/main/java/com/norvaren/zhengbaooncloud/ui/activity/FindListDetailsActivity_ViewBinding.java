/*
 * Butter Knife binding for the find-list details screen, which has banner, folding text, video
 * player, like, collect, comment, follow and send controls. The constructor looks up each view by
 * id in the given root as a required view of a stated type and stores it in the activity. Seven
 * views get a debouncing click listener that calls the activity's one onViewClicked. Six of those
 * also fill activity fields, while ll_nickName is kept only here. unbind nulls every activity
 * field, detaches the seven listeners through the saved references, and throws if called again.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyListView;
import com.norvaren.zhengbaooncloud.view.SpannableFoldTextView;
import com.youth.banner.Banner;

public class FindListDetailsActivity_ViewBinding implements Unbinder {
    private FindListDetailsActivity target;
    /**
     * Seven saved views, one per click listener, in the order the constructor wires them; unbind
     * removes their listeners in the same order.
     */
    private View view2131297645;
    private View view2131297581;
    private View view2131297565;
    private View view2131297579;
    private View view2131298102;
    private View view2131298231;
    private View view2131297610;

    public FindListDetailsActivity_ViewBinding(FindListDetailsActivity findListDetailsActivity) {
        // Searches the whole window's decor view, so the layout must be set before binding.
        this(findListDetailsActivity, findListDetailsActivity.getWindow().getDecorView());
    }

    public FindListDetailsActivity_ViewBinding(final FindListDetailsActivity findListDetailsActivity, View view) {
        this.target = findListDetailsActivity;
        // The field's type comes from the class argument. findRequiredViewAsType throws if the
        // view is missing or is not a Banner, and names 'banner' in the message.
        findListDetailsActivity.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        findListDetailsActivity.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
        findListDetailsActivity.tvShareNum = Utils.findRequiredViewAsType(view, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
        // Found once with findRequiredView, so the same instance goes into llTransmit and into
        // view2131297645 for later unbinding.
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_transmit, "field 'llTransmit' and method 'onViewClicked'");
        findListDetailsActivity.llTransmit = Utils.castView(findRequiredView, R.id.ll_transmit, "field 'llTransmit'", LinearLayout.class);
        this.view2131297645 = findRequiredView;
        // The debouncing base class lets one tap through and ignores further debounced taps until
        // the main thread re-enables them. A double tap on this row therefore calls onViewClicked
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                findListDetailsActivity.onViewClicked(view);
            }
        });
        findListDetailsActivity.ivFabulous = Utils.findRequiredViewAsType(view, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
        findListDetailsActivity.tvFabulousNum = Utils.findRequiredViewAsType(view, R.id.tv_fabulous_num, "field 'tvFabulousNum'", TextView.class);
        // The like, collection and evaluate rows follow the same pattern: the icon and count are
        // plain fields, and the row itself is clickable.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ll_fabulous, "field 'llFabulous' and method 'onViewClicked'");
        findListDetailsActivity.llFabulous = Utils.castView(findRequiredView2, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
        this.view2131297581 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                findListDetailsActivity.onViewClicked(view);
            }
        });
        findListDetailsActivity.ivCollection = Utils.findRequiredViewAsType(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        findListDetailsActivity.tvCollectionNum = Utils.findRequiredViewAsType(view, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
        findListDetailsActivity.llCollection = Utils.castView(findRequiredView3, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        this.view2131297565 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                findListDetailsActivity.onViewClicked(view);
            }
        });
        findListDetailsActivity.ivEvaluate = Utils.findRequiredViewAsType(view, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
        findListDetailsActivity.tvEvaluateNum = Utils.findRequiredViewAsType(view, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ll_evaluate, "field 'llEvaluate' and method 'onViewClicked'");
        findListDetailsActivity.llEvaluate = Utils.castView(findRequiredView4, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
        this.view2131297579 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                findListDetailsActivity.onViewClicked(view);
            }
        });
        findListDetailsActivity.tvEvaluateList = Utils.findRequiredViewAsType(view, R.id.tv_evaluate_list, "field 'tvEvaluateList'", TextView.class);
        // lvComment is a MyListView and tvContent a SpannableFoldTextView, both app widgets, and
        // only their types are checked here.
        findListDetailsActivity.lvComment = Utils.findRequiredViewAsType(view, R.id.lv_comment, "field 'lvComment'", MyListView.class);
        findListDetailsActivity.ivHeadImage = Utils.findRequiredViewAsType(view, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
        findListDetailsActivity.tvNickname = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        findListDetailsActivity.tvFollow = Utils.castView(findRequiredView5, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        this.view2131298102 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                findListDetailsActivity.onViewClicked(view);
            }
        });
        findListDetailsActivity.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        findListDetailsActivity.tvSend = Utils.castView(findRequiredView6, R.id.tv_send, "field 'tvSend'", TextView.class);
        this.view2131298231 = findRequiredView6;
        // Like the other listeners, tvSend's listener defers to onViewClicked, and the text in
        // etContent is not read here.
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                findListDetailsActivity.onViewClicked(view);
            }
        });
        // The JzvdStd video player and the pull-to-refresh scroll view are bound without
        // listeners.
        findListDetailsActivity.videoplayer = Utils.findRequiredViewAsType(view, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
        findListDetailsActivity.refreshScroll = Utils.findRequiredViewAsType(view, R.id.refresh_scroll, "field 'refreshScroll'", PullToRefreshScrollView.class);
        // ll_nickName has no activity field, only the click method, so view2131297610 is the only
        // reference unbind can use to clear its listener.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.ll_nickName, "method 'onViewClicked'");
        this.view2131297610 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                findListDetailsActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        FindListDetailsActivity findListDetailsActivity = this.target;
        // A non-null target means the bindings are live. Nulling it first makes a second unbind
        // fail fast with IllegalStateException.
        if (findListDetailsActivity != null) {
            this.target = null;
            // Every field set in the constructor is nulled here, including those without
            // listeners, so a field added to the constructor needs a matching line.
            findListDetailsActivity.banner = null;
            findListDetailsActivity.tvContent = null;
            findListDetailsActivity.tvShareNum = null;
            findListDetailsActivity.llTransmit = null;
            findListDetailsActivity.ivFabulous = null;
            findListDetailsActivity.tvFabulousNum = null;
            findListDetailsActivity.llFabulous = null;
            findListDetailsActivity.ivCollection = null;
            findListDetailsActivity.tvCollectionNum = null;
            findListDetailsActivity.llCollection = null;
            findListDetailsActivity.ivEvaluate = null;
            findListDetailsActivity.tvEvaluateNum = null;
            findListDetailsActivity.llEvaluate = null;
            findListDetailsActivity.tvEvaluateList = null;
            findListDetailsActivity.lvComment = null;
            findListDetailsActivity.ivHeadImage = null;
            findListDetailsActivity.tvNickname = null;
            findListDetailsActivity.tvFollow = null;
            findListDetailsActivity.etContent = null;
            findListDetailsActivity.tvSend = null;
            findListDetailsActivity.videoplayer = null;
            findListDetailsActivity.refreshScroll = null;
            // Each listener is an anonymous class holding the activity, so clearing them stops
            // these views from keeping the activity reachable.
            this.view2131297645.setOnClickListener(null);
            this.view2131297645 = null;
            this.view2131297581.setOnClickListener(null);
            this.view2131297581 = null;
            this.view2131297565.setOnClickListener(null);
            this.view2131297565 = null;
            this.view2131297579.setOnClickListener(null);
            this.view2131297579 = null;
            this.view2131298102.setOnClickListener(null);
            this.view2131298102 = null;
            this.view2131298231.setOnClickListener(null);
            this.view2131298231 = null;
            this.view2131297610.setOnClickListener(null);
            this.view2131297610 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
