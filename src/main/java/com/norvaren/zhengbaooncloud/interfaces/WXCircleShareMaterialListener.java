/*
 * Same Bitmap callback shape as WXCircleShareListener, kept as a distinct type.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.graphics.Bitmap;

/**
 * 素材朋友圈分享
 */

public interface WXCircleShareMaterialListener {
    void WXCircleShare(Bitmap bitmap);
}
