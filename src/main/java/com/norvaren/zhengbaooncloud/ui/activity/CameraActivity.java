/*
 * Registers itself as the camera view's listener in initData, so captureSuccess runs when a photo
 * is taken. iv_back closes the screen without capturing.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.utils.MyFileUtil;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 发布动态的拍照页。拍下的图片存成临时 JPEG，路径以 tag "image"、"path" 交给 PictureEditorActivity。
 */
public class CameraActivity extends Base1Activity implements JCameraListener {

    @BindView(R.id.camera_view)
    JCameraView cameraView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initData() {
        cameraView.setJCameraLisenter(this);
    }

    @Override
    public void captureSuccess(Bitmap bitmap) {
        String path;
        try {
            File file = MyFileUtil.createTmpFile(mInstance);
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 keeps the full detail of the capture for the editor.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            path = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(mInstance, getResources().getString(R.string.camera_save_failed));
            return;
        }
        // finish() so that Back from the editor returns to the feed, not to the camera.
        startActivity(new Intent(mInstance, PictureEditorActivity.class).putExtra("tag", "image").putExtra("path", path));
        finish();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
