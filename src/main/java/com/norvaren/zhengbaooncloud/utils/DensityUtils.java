/*
 * Converts between dp and pixels and reads screen and status-bar sizes. getWith and screenHeigh
 * read the application's resources; the other methods use the context or activity passed in.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.norvaren.zhengbaooncloud.MyApplication;

/**
 * Sizes in pixels: dp conversion, the screen and the status bar; screen width and px to dp, for
 * sizing the ad banner.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
        // 0.5, which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getWith() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int screenHeigh() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the platform has no dimension resource by that name.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static float px2dip(Context context, float px) {
        // Unlike dp2px this does not round: 28 px at density 2.75 gives about 10.18.
        return px / context.getResources().getDisplayMetrics().density;
    }
}
