package com.norvaren.zhengbaooncloud.view.ratingbar;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

/**
 * Supplies one star view per index of a rating bar. A rating becomes a per-index state, and each
 * state becomes a drawable.
 */
public interface IRatingView {
    /**
     * These three values are what getCurrentState returns and what getStateRes is given.
     */
    int STATE_NONE = 0;
    int STATE_HALF = 1;
    int STATE_FULL = 2;

    /**
     * 获取数值控件
     */
    ImageView getRatingView(Context context, int rating, int index);

    /**
     * 获取当前的状态
     * 状态参照{@link IRatingView#STATE_NONE}等
     *
     * @param rating 分值
     * @param index  第几个控件
     * @return 当前的状态
     */
    int getCurrentState(float rating, int index, int state);

    /**
     * 获取当前状态的资源
     *
     * @param rating 分值
     * @param state  当前的状态
     * @return 当前状态的资源
     */
    @DrawableRes
    int getStateRes(int rating, int state);
}
