/*
 * Binds the views of a FindVideoActivity layout into the activity's fields with ButterKnife
 * helpers, and sends clicks on ten of them to the activity's single onViewClicked(View) method.
 * The constructor looks up each id under the source view. It fails at once when a required view is
 * missing or is not of the requested class. It keeps each view that gets a listener in a ViewRef
 * field. unbind may run only once: it nulls every bound field on the activity and then detaches
 * each listener through those kept references.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class FindVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which reads it to refuse a second call.
     */
    private FindVideoActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set; otherwise the required ids are not found and the first lookup throws.
     */
    public FindVideoActivity_ViewBinding(FindVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A clickable view is found once as a plain View, cast into its activity field, stored in its
     * ViewRef field and given a listener. A view without a click handler is bound in one step by
     * findRequiredViewAsType. The quoted strings only name the field and method in the exception
     * raised when an id is absent or a cast fails.
     */
    public FindVideoActivity_ViewBinding(final FindVideoActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // Reused for each clickable view in turn; only the ViewRef fields keep those views for
        // unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackViewRef = view;
        // The debouncing listener drops a repeat click that arrives before its posted re-enable
        // runs, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The anonymous listener captures target, so while it stays attached the view
                // holds a reference to the activity until unbind removes it.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_volume, "field 'ivVolume' and method 'onViewClicked'");
        target.ivVolume = Utils.castView(view, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
        this.ivVolumeViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All ten handlers call the same method with the clicked view, and passing that
                // view is what lets onViewClicked tell the ten sources apart, for example by id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        this.ivShareViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onViewClicked'");
        target.ivHeadImage = Utils.castView(view, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
        this.ivHeadImageViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvNickname takes no clicks, so it is bound directly and gets no ViewRef; unbind only
        // nulls the field.
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        this.tvFollowViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
        target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        this.tvContentViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_evaluate, "field 'tvAddEvaluate' and method 'onViewClicked'");
        target.tvAddEvaluate = Utils.castView(view, R.id.tv_add_evaluate, "field 'tvAddEvaluate'", TextView.class);
        this.tvAddEvaluateViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // In the fabulous, collection and evaluate groups, the icon and count views are bound for
        // display only; just the enclosing LinearLayout of each group takes clicks.
        target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
        target.tvFabulousNum = Utils.findRequiredViewAsType(source, R.id.tv_fabulous_num, "field 'tvFabulousNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_fabulous, "field 'llFabulous' and method 'onViewClicked'");
        target.llFabulous = Utils.castView(view, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
        this.llFabulousViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
        target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        this.llCollectionViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
        target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate' and method 'onViewClicked'");
        target.llEvaluate = Utils.castView(view, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
        this.llEvaluateViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FindVideoActivity target = this.target;
        // this.target is nulled before any field is touched, so a repeated unbind throws here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block, activity code that reads any of these eighteen fields gets null, so
        // such code must not run after unbind.
        target.recycler = null;
        target.ivBack = null;
        target.ivVolume = null;
        target.ivShare = null;
        target.ivHeadImage = null;
        target.tvNickname = null;
        target.tvFollow = null;
        target.tvContent = null;
        target.tvAddEvaluate = null;
        target.ivFabulous = null;
        target.tvFabulousNum = null;
        target.llFabulous = null;
        target.ivCollection = null;
        target.tvCollectionNum = null;
        target.llCollection = null;
        target.ivEvaluate = null;
        target.tvEvaluateNum = null;
        target.llEvaluate = null;

        // Each ViewRef is non-null here, because an instance exists only if the constructor set
        // all ten. Removing the listener drops its captured reference to the activity before the
        // ref itself is cleared.
        this.ivBackViewRef.setOnClickListener(null);
        this.ivBackViewRef = null;
        this.ivVolumeViewRef.setOnClickListener(null);
        this.ivVolumeViewRef = null;
        this.ivShareViewRef.setOnClickListener(null);
        this.ivShareViewRef = null;
        this.ivHeadImageViewRef.setOnClickListener(null);
        this.ivHeadImageViewRef = null;
        this.tvFollowViewRef.setOnClickListener(null);
        this.tvFollowViewRef = null;
        this.tvContentViewRef.setOnClickListener(null);
        this.tvContentViewRef = null;
        this.tvAddEvaluateViewRef.setOnClickListener(null);
        this.tvAddEvaluateViewRef = null;
        this.llFabulousViewRef.setOnClickListener(null);
        this.llFabulousViewRef = null;
        this.llCollectionViewRef.setOnClickListener(null);
        this.llCollectionViewRef = null;
        this.llEvaluateViewRef.setOnClickListener(null);
        this.llEvaluateViewRef = null;
    }

    /**
     * Kept only for the ten views that received listeners; unbind needs them because the matching
     * activity fields are already null when the listeners are removed.
     */
    private View ivBackViewRef;
    private View ivVolumeViewRef;
    private View ivShareViewRef;
    private View ivHeadImageViewRef;
    private View tvFollowViewRef;
    private View tvContentViewRef;
    private View tvAddEvaluateViewRef;
    private View llFabulousViewRef;
    private View llCollectionViewRef;
    private View llEvaluateViewRef;
}
