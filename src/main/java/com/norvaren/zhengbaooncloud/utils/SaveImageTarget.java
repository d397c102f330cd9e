/*
 * Glide target that hands the loaded bitmap to SaveBitmapUtils with the owning listener's
 * activity, so saving starts only once Glide has decoded the image.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class SaveImageTarget extends SimpleTarget<Bitmap> {
  final SaveImageClickListener listener;

  SaveImageTarget(SaveImageClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
    SaveBitmapUtils.saveImageToGallery(this.listener.activity, bitmap);
  }
}
