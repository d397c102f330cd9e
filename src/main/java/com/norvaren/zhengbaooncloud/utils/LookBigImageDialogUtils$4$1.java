package com.norvaren.zhengbaooncloud.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Passes the decoded bitmap to the share dialog on the main thread. It is not called if the load
 * fails.
 */
class LookBigImageDialogUtils$4$1 extends SimpleTarget<Bitmap> {
  final LookBigImageDialogUtils$4 listener;

  LookBigImageDialogUtils$4$1(LookBigImageDialogUtils$4 listener) {
    this.listener = listener;
  }

  @Override
  public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
    ShareDialogUtils.showDialog(this.listener.activity, bitmap, 2, 1);
  }
}
