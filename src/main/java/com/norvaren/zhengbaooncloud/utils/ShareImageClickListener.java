/*
 * Shares the image at LookBigImageDialogUtils.imagePath. onClick wraps the click in an AspectJ
 * join point and hands it to the advice method. The advice drops the click if it falls within
 * AspectTest's filter time of the last accepted click. Otherwise it stamps the shared last-click
 * time and runs the body, which loads the image as a Bitmap through Glide for ShareImageTarget.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Shares the currently shown image. Unlike save, only the aspect throttle gates it.
 */
final class ShareImageClickListener implements View.OnClickListener {
  /**
   * The static block sets this through ajc$preClinit. The initializer comes first in the text, so
   * it runs before that block and does not clear the value.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final Activity activity;

  static {
    ajc$preClinit();
  }

  ShareImageClickListener(Activity activity) {
    this.activity = activity;
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("LookBigImageDialogUtils.java", ShareImageClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.utils.LookBigImageDialogUtils$4", "android.view.View", "v", "", "void"), 132);
  }
  
  /**
   * The image is loaded again as a bitmap, because the share dialog needs a Bitmap rather than a
   * path.
   */
  private static void onClick_aroundBody0(ShareImageClickListener listener, View view, JoinPoint joinPoint) {
    try {
      // Glide.with throws for a destroyed activity; the catch turns that into a click that does
      // nothing.
      Glide.with((Activity) listener.activity)
        .load(LookBigImageDialogUtils.imagePath)
        .asBitmap()
        .into(new ShareImageTarget(listener));
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
  }
  
  //防止重复点击：距上次点击超过间隔时间才执行
  private static void onClick_aroundBody1$advice(ShareImageClickListener listener, View view, JoinPoint joinPoint, AspectTest aspect, ProceedingJoinPoint proceedingJoinPoint) {
    // The shared timestamp means a share click right after closing or saving can be ignored.
    if (System.currentTimeMillis() - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
      // The time is stored before the body runs, so a failing load still restarts the filter
      // window.
      AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect, System.currentTimeMillis());
      try {
        onClick_aroundBody0(listener, view, proceedingJoinPoint);
      } catch (Throwable throwable) {
        // Throwables from the body are printed and never reach the view.
        throwable.printStackTrace();
      }
    }
  }
  
  @Override
  public void onClick(View view) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
    onClick_aroundBody1$advice(this, view, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }
}
