/*
 * Single-method callback that hands over a Bitmap for WeChat sharing.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.graphics.Bitmap;

public interface WXShareListener {
    void WXShare(Bitmap bitmap);
}
