// Stand-in for cjt2325 cameralibrary's JCameraListener (plain: no real camera), the capture result callback.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

/**
 * Told by {@link com.cjt2325.cameralibrary.JCameraView} when a picture has been taken.
 */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);
}
