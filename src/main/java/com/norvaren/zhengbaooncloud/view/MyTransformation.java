/*
 * Scales ViewPager pages by their distance from the centre: the centred page at full size, its
 * neighbours shrinking linearly down to MIN_SCALE.
 */
package com.norvaren.zhengbaooncloud.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊式翻页：当前页原大，两边露出的页缩小
 */
public class MyTransformation implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // position 为 0 时在正中，-1 / 1 时在左右两侧
        float scale = MIN_SCALE;
        if (position >= -1 && position <= 1) {
            // For example, position 0.5 gives 0.85 + 0.15 × 0.5 = 0.925, while a page beyond ±1
            // stays at 0.85.
            scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
