// Stand-in for cjt2325 CameraLibrary (com.cjt2325.cameralibrary): only the members this app calls.
package com.cjt2325.cameralibrary.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
