/*
 * Bitmap share callback with the same shape as WXShareListener, but a distinct type.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.graphics.Bitmap;

public interface WXShareMaterialListener {
    void WXShare(Bitmap bitmap);
}
