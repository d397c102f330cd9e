/*
 * Lays out mNumStars star images in a row and keeps their pictures matching mRating. Stars exist
 * only once an IRatingView is set. Setting the view, the star count, the size or the margin
 * rebuilds every star through initStars, while setRating and clicks only swap pictures through
 * refreshStars. A click on star i, while the bar is enabled, sets the rating to i + 1, redraws the
 * stars and tells the listener.
 */
package com.norvaren.zhengbaooncloud.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 横排的星级评分条。每颗星由 {@link IRatingView} 生成并决定图片；可用时点第 n 颗星评 n 分。
 */
public class MyRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        /**
         * @param ratingCount 新的分值
         * @param position    点的是第几颗星（从 0 开始）
         */
        void onChange(float ratingCount, int position);
    }

    /**
     * Defaults to five stars; zero or less gives an empty row.
     */
    private int mNumStars = 5;
    /**
     * 每颗星的宽高（px）
     */
    private int mStarsWidth;
    /**
     * 星与星之间的距离（px）
     */
    private int mMargin;
    /**
     * Kept as a float so half ratings such as 3.5 reach getCurrentState; getRatingView and
     * getStateRes receive it truncated, so 3.5 becomes 3.
     */
    private float mRating;
    private IRatingView mRatingView;
    private OnRatingChangeListener mOnRatingChangeListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setNumStars(int numStars) {
        this.mNumStars = numStars;
        initStars();
    }

    public void setmStarsWidth(int starsWidth) {
        this.mStarsWidth = starsWidth;
        initStars();
    }

    public void setMargin(int margin) {
        this.mMargin = margin;
        initStars();
    }

    public void setRating(float rating) {
        // Before an IRatingView is set, the value is only stored, and initStars uses it when it
        // builds the stars.
        this.mRating = rating;
        refreshStars();
    }

    public void setRatingView(IRatingView ratingView) {
        this.mRatingView = ratingView;
        initStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.mOnRatingChangeListener = onRatingChangeListener;
    }

    // 星要等 IRatingView 设好后才生成
    private void initStars() {
        if (mRatingView == null) {
            return;
        }
        // Every rebuild discards the previous stars and their click listeners, so the row never
        // holds more than mNumStars stars.
        removeAllViews();
        for (int i = 0; i < mNumStars; i++) {
            ImageView star = mRatingView.getRatingView(getContext(), (int) mRating, i);
            // A size of 0 or less leaves each star at its own picture's size.
            int size = mStarsWidth > 0 ? mStarsWidth : LayoutParams.WRAP_CONTENT;
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // The margin goes only before the second and later stars, so n stars take n × size
                // + (n − 1) × margin; for example, 5 stars of 40 px with 8 px gaps need 232 px.
                params.leftMargin = mMargin;
            }
            final int position = i;
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setEnabled(false) 的评分条只用来显示
                    if (!isEnabled()) {
                        return;
                    }
                    // Clicks only give whole ratings; a half rating comes only from setRating.
                    mRating = position + 1;
                    refreshStars();
                    if (mOnRatingChangeListener != null) {
                        mOnRatingChangeListener.onChange(mRating, position);
                    }
                }
            });
            addView(star, params);
        }
        // Pictures are chosen here, after every star exists, rather than when each star is
        // created.
        refreshStars();
    }

    private void refreshStars() {
        if (mRatingView == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            // The last argument is always STATE_NONE; RatingView ignores it and derives the state
            // from the rating and the index.
            int state = mRatingView.getCurrentState(mRating, i, IRatingView.STATE_NONE);
            star.setImageResource(mRatingView.getStateRes((int) mRating, state));
        }
    }
}
