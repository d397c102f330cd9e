/*
 * Dismisses the update dialog when its cancel view is tapped, but only if enough time has passed
 * since the last accepted click. The last-click time and the interval live on the
 * AspectTest.aspectOf() instance, which DownloadClickListener also reads and writes, so a tap on
 * either button can throttle the other.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Dialog;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CancelClickListener implements View.OnClickListener {
    final Dialog dialog;

    CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        onClickWithAspect(this, v, AspectTest.aspectOf(), Factory.makeJP(joinPoint, this, this, v));
    }

    // 防止重复点击：距上次点击超过间隔时间才执行
    private static final void onClickWithAspect(final CancelClickListener cancelClickListener, View v, AspectTest aspectTest, final JoinPoint joinPoint) {
        // Runs only when the gap since the stored click is at least the interval. For example,
        // with an interval of 1000 ms and a last click at 5000, a tap at 5600 is ignored and one
        // at 6000 goes through.
        if (System.currentTimeMillis()
                - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest)
                >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest)) {
            // The time is stored before dismissing, so the interval still applies even if the
            // dismissal throws.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest,
                    System.currentTimeMillis());
            try {
                doDismiss(cancelClickListener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static JoinPoint.StaticPart joinPoint;

    private static final void doDismiss(CancelClickListener cancelClickListener, View v, JoinPoint joinPoint) {
        cancelClickListener.dialog.dismiss();
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("UpdateAppUtils.java", CancelClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.utils.UpdateAppUtils$3", "android.view.View", "v", "", "void"), 157);
    }
}
