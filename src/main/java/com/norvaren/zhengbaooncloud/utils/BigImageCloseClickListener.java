/*
 * Dismisses a dialog on click, but only once the last-click time stored on AspectTest is at least
 * its filter interval old. onClick builds a join point from the static part prepared when the
 * class loads. It then passes that join point and the AspectTest instance to the advice method,
 * which checks and updates the time before running the dismiss body.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Dialog;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Closes the big-image dialog. The click passes through AspectTest's throttle first.
 */
final class BigImageCloseClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final Dialog dialog;

  static {
    // The static part must exist before any onClick builds a join point, so it is made during
    // class initialisation.
    ajc$preClinit();
  }

  BigImageCloseClickListener(Dialog dialog) {
    this.dialog = dialog;
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("LookBigImageDialogUtils.java", BigImageCloseClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.utils.LookBigImageDialogUtils$1", "android.view.View", "v", "", "void"), 81);
  }
  
  /**
   * The join point is not used; this is only the plain click body.
   */
  private static void onClick_aroundBody0(BigImageCloseClickListener listener, View view, JoinPoint joinPoint) {
    listener.dialog.dismiss();
  }
  
  //防止重复点击：距上次点击超过间隔时间才执行
  private static void onClick_aroundBody1$advice(BigImageCloseClickListener listener, View view, JoinPoint joinPoint, AspectTest aspect, ProceedingJoinPoint proceedingJoinPoint) {
    // Say the filter time is 1000 ms and the last click was at t=5000: a tap at 5600 is ignored
    // and leaves the time unchanged, while a tap at 6000 passes.
    if (System.currentTimeMillis() - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
      // The time is recorded before the body runs, so a dismiss that throws still starts a new
      // interval.
      AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect, System.currentTimeMillis());
      try {
        onClick_aroundBody0(listener, view, proceedingJoinPoint);
      } catch (Throwable throwable) {
        // Anything thrown by the body is printed and swallowed, so the click never throws back
        // into the view.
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
