// Stand-in for the app's fork of youth Banner 1.4 (com.youth.banner): only the members this app calls.
package com.youth.banner;

/**
 * Indicator styles (setBannerStyle) and indicator positions (setIndicatorGravity).
 */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
