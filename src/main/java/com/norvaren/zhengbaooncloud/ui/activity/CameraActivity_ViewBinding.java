/*
 * Looks up camera_view and iv_back under a root view and stores them in CameraActivity's fields.
 * iv_back's clicks are routed to onViewClicked. unbind clears both fields and the listener.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.norvaren.zhengbaooncloud.R;

/**
 * Binds the camera view and wires iv_back to onViewClicked; unbind reverses both.
 */
public class CameraActivity_ViewBinding implements Unbinder {
    private CameraActivity target;

    /**
     * Holds iv_back's view so its listener can be removed after target.ivBack has been set to
     * null.
     */
    private View view2131427505;

    public CameraActivity_ViewBinding(CameraActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        this.target = target;

        View view;
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", JCameraView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131427505 = view;
        // Debounced, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CameraActivity target = this.target;
        // target is set to null next, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraView = null;
        target.ivBack = null;

        view2131427505.setOnClickListener(null);
        view2131427505 = null;
    }
}
