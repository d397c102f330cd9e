/*
 * Wires a VideoEditActivity's video view and three text views into its fields and sends clicks on
 * the three text views to one handler. The constructor finds each required view under the given
 * root, casts it and assigns it to the activity. It also keeps the clickable views in private
 * fields so that unbind can detach their listeners later. unbind nulls the activity's fields and
 * listeners and may run only once per binding.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.view.MyVideoView;

public class VideoEditActivity_ViewBinding implements Unbinder {
    private VideoEditActivity target;
    /**
     * view2131298027, view2131298249 and view2131298243 keep the tv_beautify, tv_tag and
     * tv_sticker views after the activity's fields are nulled, so unbind can still reach them to
     * remove their click listeners.
     */
    private View view2131298027;
    private View view2131298249;
    private View view2131298243;

    public VideoEditActivity_ViewBinding(VideoEditActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public VideoEditActivity_ViewBinding(final VideoEditActivity target, View source) {
        this.target = target;

        View view;
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", MyVideoView.class);
        // findRequiredView throws if the id is absent; the description string names both the field
        // and the method, for use in the error message.
        view = Utils.findRequiredView(source, R.id.tv_beautify, "field 'tvBeautify' and method 'onViewClicked'");
        target.tvBeautify = Utils.castView(view, R.id.tv_beautify, "field 'tvBeautify'", TextView.class);
        view2131298027 = view;
        // All three listeners call the same onViewClicked, which must tell the views apart by v's
        // id; ButterKnife's debouncing listener drops a click that follows too quickly after
        // another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onViewClicked'");
        target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
        view2131298249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sticker, "field 'tvSticker' and method 'onViewClicked'");
        target.tvSticker = Utils.castView(view, R.id.tv_sticker, "field 'tvSticker'", TextView.class);
        view2131298243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoEditActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.tvBeautify = null;
        target.tvTag = null;
        target.tvSticker = null;

        view2131298027.setOnClickListener(null);
        view2131298027 = null;
        view2131298249.setOnClickListener(null);
        view2131298249 = null;
        view2131298243.setOnClickListener(null);
        view2131298243 = null;
    }
}
