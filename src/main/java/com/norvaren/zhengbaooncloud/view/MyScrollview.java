/*
 * Passes each new vertical scroll offset of a ScrollView to one registered listener, so a screen
 * can react to how far its content has moved. The listener is set through setOnScrollListener and
 * may stay null, in which case scrolling is handled by ScrollView alone.
 */
package com.norvaren.zhengbaooncloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时回调当前的纵向滚动距离，页面据此吸顶 tab 或显示回到顶部
 */
public class MyScrollview extends ScrollView {

    /**
     * Only one listener is kept: a later call replaces it, and null stops the callbacks.
     */
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        /**
         * @param scrollY 纵向滚动距离
         */
        void onScroll(int scrollY);
    }

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // ScrollView's own handling runs first, then the listener gets t, the new top offset in
        // pixels.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }
}
