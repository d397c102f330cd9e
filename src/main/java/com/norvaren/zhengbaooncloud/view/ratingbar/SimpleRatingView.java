/*
 * Supplies one rating-bar policy: a bare ImageView for each slot, a state chosen from the gap
 * between the slot's one-based position and the score, and a drawable for each state.
 * getCurrentState ignores its state argument and getStateRes ignores its rating argument.
 */
package com.norvaren.zhengbaooncloud.view.ratingbar;

import android.content.Context;
import android.widget.ImageView;

import com.norvaren.zhengbaooncloud.R;

/**
 * 示例
 */
public class SimpleRatingView implements IRatingView {

    @Override
    public ImageView getRatingView(Context context, int rating, int index) {
        ImageView imageView = new ImageView(context);

        return imageView;
    }

    @Override
    public int getCurrentState(float rating, int index, int state) {
        // This is the gap between the slot's one-based position and the score. For example, rating
        // 3.5 gives 0 for index 2, which is full, 0.5 for index 3 and 1.5 for index 4.
        float count = index+1 - rating;
        if (count <= 0) {
            return IRatingView.STATE_FULL;
        } else {
            // Only an exact 0.5 gap gives half. Rating 3.7 at index 3 gives about 0.3, which falls
            // to none.
            if (count == 0.5) {
                return IRatingView.STATE_HALF;
            } else {
                return IRatingView.STATE_NONE;
            }
        }
    }

    @Override
    public int getStateRes(int rating, int state) {
        int res;
        switch (state) {
            case IRatingView.STATE_NONE:
                res = R.drawable.ic_start_gray;
                break;
            // Half and full both map to ic_start_check, so a half slot looks the same as a full
            // one.
            case IRatingView.STATE_HALF:
                res = R.drawable.ic_start_check;
                break;
            case IRatingView.STATE_FULL:
                res = R.drawable.ic_start_check;
                break;
            default:
                res = R.drawable.ic_start_gray;
                break;
        }
        return res;
    }
}
