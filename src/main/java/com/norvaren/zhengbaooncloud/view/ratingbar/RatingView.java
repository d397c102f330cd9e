/*
 * Supplies MyRatingBar's stars: plain fit-centre ImageViews, a state for each star worked out from
 * the rating, and a drawable for each state.
 */
package com.norvaren.zhengbaooncloud.view.ratingbar;

import android.content.Context;
import android.widget.ImageView;

import com.norvaren.zhengbaooncloud.R;

/**
 * 评价用的星：够一整分是亮星，差半分以内算半星，其余为灰星
 */
public class RatingView implements IRatingView {

    @Override
    public ImageView getRatingView(Context context, int rating, int index) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER keeps the picture's proportions inside the square the bar gives each star.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public int getCurrentState(float rating, int index, int state) {
        // 例如 3.5 分：第 0-2 颗整星，第 3 颗半星，第 4 颗灰星
        float count = rating - index;
        // For example, at rating 2.7, index 2 gives 0.7, a half star, and index 3 gives −0.3, a
        // grey star.
        if (count >= 1) {
            return IRatingView.STATE_FULL;
        } else if (count >= 0.5f) {
            return IRatingView.STATE_HALF;
        }
        return IRatingView.STATE_NONE;
    }

    @Override
    public int getStateRes(int rating, int state) {
        // 没有半星图，半星也用亮星
        switch (state) {
            case IRatingView.STATE_HALF:
            case IRatingView.STATE_FULL:
                return R.drawable.ic_start_check;
            default:
                return R.drawable.ic_start_gray;
        }
    }
}
