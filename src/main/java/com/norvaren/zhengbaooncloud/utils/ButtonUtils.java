package com.norvaren.zhengbaooncloud.utils;

/**
 * Guards item clicks against a quick second tap.
 */
public class ButtonUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * True when the click may go ahead: the last accepted one is at least 500 ms ago.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = time;
        return true;
    }
}
