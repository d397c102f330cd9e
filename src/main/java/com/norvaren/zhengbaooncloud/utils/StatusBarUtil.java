package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws the screen under a transparent status bar; the tab screens keep a view (statusTv) at the
 * top that is given the status bar's height.
 */
public class StatusBarUtil {

    /**
     * Transparent status bar with dark icons, for the white headers.
     */
    public static void setStatusBar(Activity activity, View statusView) {
        setTransparent(activity, true);
        fitStatusView(activity, statusView);
    }

    /**
     * Transparent status bar with light icons, for the home screen's coloured header.
     */
    public static void setStatusBar1(Activity activity, View statusView) {
        setTransparent(activity, false);
        fitStatusView(activity, statusView);
    }

    /**
     * 全屏透明状态栏（广告页）
     */
    public static void setTranslucentStatus(Activity activity) {
        setTransparent(activity, false);
    }

    private static void setTransparent(Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private static void fitStatusView(Activity activity, View statusView) {
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = DensityUtils.getStatusHeight(activity);
        statusView.setLayoutParams(params);
    }
}
