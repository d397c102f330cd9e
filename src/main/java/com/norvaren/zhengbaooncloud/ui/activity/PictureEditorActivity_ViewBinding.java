/*
 * Binds PictureEditorActivity's pager and its sticker, beautify and tag buttons, storing each in
 * the activity and attaching debounced listeners that all forward to onViewClicked. The buttons
 * are kept both as activity fields and in this object's own fields. That is needed because unbind
 * nulls the activity's copies before it detaches the listeners through its own.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

/**
 * Binds PictureEditorActivity's image pager and its three tool buttons, which route to
 * onViewClicked.
 */
public class PictureEditorActivity_ViewBinding implements Unbinder {
    private PictureEditorActivity target;

    /**
     * One per clickable view, set in the constructor and used once in unbind to clear its
     * listener.
     */
    private View viewTvSticker;
    private View viewTvBeautify;
    private View viewTvTag;

    @UiThread
    public PictureEditorActivity_ViewBinding(PictureEditorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureEditorActivity_ViewBinding(final PictureEditorActivity target, View source) {
        this.target = target;

        View view;
        // Plain ViewPager lookup with no listener; throws IllegalStateException if view_pager is
        // missing or of another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_sticker, "field 'tvSticker' and method 'onViewClicked'");
        target.tvSticker = Utils.castView(view, R.id.tv_sticker, "field 'tvSticker'", TextView.class);
        viewTvSticker = view;
        // This listener is debounced together with every other one: after one click, the rest are
        // ignored until the main thread runs the posted re-enable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_beautify, "field 'tvBeautify' and method 'onViewClicked'");
        target.tvBeautify = Utils.castView(view, R.id.tv_beautify, "field 'tvBeautify'", TextView.class);
        viewTvBeautify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the two buttons above: find, cast to TextView into the field, keep the
        // raw view, then attach the listener.
        view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onViewClicked'");
        target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
        viewTvTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The three tools share this handler, so onViewClicked must pick the tool from
                // p0's id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureEditorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind throw at the check above.
        this.target = null;

        target.viewPager = null;
        target.tvSticker = null;
        target.tvBeautify = null;
        target.tvTag = null;

        // Listeners are removed through the stored views, since the activity's tvSticker,
        // tvBeautify and tvTag were nulled just before.
        viewTvSticker.setOnClickListener(null);
        viewTvSticker = null;
        viewTvBeautify.setOnClickListener(null);
        viewTvBeautify = null;
        viewTvTag.setOnClickListener(null);
        viewTvTag = null;
    }
}
