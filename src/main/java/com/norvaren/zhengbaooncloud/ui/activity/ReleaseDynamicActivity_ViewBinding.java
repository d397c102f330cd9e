/*
 * Fills ReleaseDynamicActivity's fields for the post text, topic row, location views, video
 * preview, photo grid and a text label. It attaches debounced listeners to the location text, the
 * topic row and the delete icon, and all three call onViewClicked. The three clickable views are
 * also kept in this object, so unbind can detach their listeners after it has nulled all twelve
 * activity fields.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyGridView;

/**
 * Binds ReleaseDynamicActivity's text, topic, location, video and photo views; topic,
 * location and video delete route to onViewClicked.
 */
public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
    private ReleaseDynamicActivity target;

    /**
     * Raw click targets, one per listener; unbind uses these instead of the activity fields, which
     * it has already cleared by then.
     */
    private View viewRlTopic;
    private View viewTvLocation;
    private View viewIvDelete;

    @UiThread
    public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity target, View source) {
        this.target = target;

        View view;
        // Every required lookup throws IllegalStateException naming the field if the id is absent
        // or has the wrong type, so the layout must contain all twelve ids.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.ivTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'ivTopic'", ImageView.class);
        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        // tv_location is both a field and a click target, while ivLocation is bound without a
        // listener, so taps on that icon are not routed here.
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        viewTvLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        // The whole topic row is clickable, while ivTopic and tvTopic are plain fields.
        view = Utils.findRequiredView(source, R.id.rl_topic, "field 'rlTopic' and method 'onViewClicked'");
        target.rlTopic = Utils.castView(view, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
        viewRlTopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RecyclerView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.gvImages = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gvImages'", MyGridView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewIvDelete = view;
        // All three click targets share onViewClicked, which must tell them apart by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseDynamicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above rather than nulling
        // the fields again.
        this.target = null;

        target.etContent = null;
        target.ivTopic = null;
        target.tvTopic = null;
        target.tvLocation = null;
        target.ivLocation = null;
        target.rlTopic = null;
        target.rlLocation = null;
        target.rlVideo = null;
        target.ivVideo = null;
        target.gvImages = null;
        target.tvText = null;
        target.ivDelete = null;

        // Each listener captured the activity, so removing them means no click reaches it after
        // unbind.
        viewRlTopic.setOnClickListener(null);
        viewRlTopic = null;
        viewTvLocation.setOnClickListener(null);
        viewTvLocation = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
    }
}
