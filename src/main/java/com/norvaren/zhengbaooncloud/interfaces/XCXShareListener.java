/*
 * Single-method callback that receives a Bitmap to share.
 */
package com.norvaren.zhengbaooncloud.interfaces;

import android.graphics.Bitmap;

public interface XCXShareListener {
    void XCXShare(Bitmap bitmap);
}
