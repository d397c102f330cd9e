/*
 * Single-method callback that hands over a Bitmap for WeChat Moments sharing.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.graphics.Bitmap;

public interface WXCircleShareListener {
    void WXCircleShare(Bitmap bitmap);
}
