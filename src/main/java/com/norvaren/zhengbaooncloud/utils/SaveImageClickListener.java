/*
 * Handles taps on the big-image save button. onClick wraps the tap in an AspectJ join point and
 * passes it to AspectTest's throttle advice, which runs the real body only if enough time has
 * passed since the last recorded click. The body then calls ButtonUtils.isFastDoubleClick. When
 * that returns true, it loads the path in LookBigImageDialogUtils.imagePath as a bitmap through
 * Glide into a SaveImageTarget, which saves it to the gallery.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class SaveImageClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final Activity activity;

  static {
    // The static join-point description must exist before any onClick builds a join point from it.
    ajc$preClinit();
  }

  SaveImageClickListener(Activity activity) {
    this.activity = activity;
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("LookBigImageDialogUtils.java", SaveImageClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.utils.LookBigImageDialogUtils$3", "android.view.View", "v", "", "void"), 106);
  }
  
  private static void onClick_aroundBody0(SaveImageClickListener listener, View view, JoinPoint joinPoint) {
    if (ButtonUtils.isFastDoubleClick()) {
      try {
        Glide.with((Activity) listener.activity)
          .load(LookBigImageDialogUtils.imagePath)
          .asBitmap()
          .into(new SaveImageTarget(listener));
      } catch (Exception exception) {
        exception.printStackTrace();
      } 
    }
  }
  
  //防止重复点击：距上次点击超过间隔时间才执行
  private static void onClick_aroundBody1$advice(SaveImageClickListener listener, View view, JoinPoint joinPoint, AspectTest aspect, ProceedingJoinPoint proceedingJoinPoint) {
    // Example: with the last click at time T and a filter interval F, a tap at T+F-1 is dropped,
    // while a tap at T+F proceeds and stores the new time. The last-click time lives in the aspect
    // instance returned by aspectOf, not in this listener.
    if (System.currentTimeMillis() - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
      AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect, System.currentTimeMillis());
      try {
        onClick_aroundBody0(listener, view, proceedingJoinPoint);
      } catch (Throwable throwable) {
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
