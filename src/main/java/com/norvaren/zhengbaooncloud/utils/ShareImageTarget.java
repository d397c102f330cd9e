/*
 * Glide target that, once the bitmap has loaded, opens ShareDialogUtils' dialog for it on the
 * owning listener's activity, passing the fixed arguments 2 and 1.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class ShareImageTarget extends SimpleTarget<Bitmap> {
  final ShareImageClickListener listener;

  ShareImageTarget(ShareImageClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
    ShareDialogUtils.showDialog(this.listener.activity, bitmap, 2, 1);
  }
}
