/*
 * Connects the video row's views to the fields of FindVedioAdapter.VHolder when the holder binds,
 * and releases them once on unbind.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class FindVedioAdapter$VHolder_ViewBinding implements Unbinder {
    private FindVedioAdapter.VHolder target;

    /**
     * Three views are found by id and cast. Binding fails with an exception if rl_item_vedio lacks
     * one of them or has the wrong view class.
     */
    public FindVedioAdapter$VHolder_ViewBinding(FindVedioAdapter.VHolder target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FindVedioAdapter.VHolder target = this.target;
        // Clearing target first makes any repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.imgThumb = null;
        target.rootView = null;
    }
}
