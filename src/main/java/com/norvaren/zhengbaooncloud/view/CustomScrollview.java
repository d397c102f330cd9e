/*
 * Subclasses ScrollView only to forward the new vertical offset of each scroll change to one
 * optional listener; horizontal and previous offsets are not passed on.
 */
package com.norvaren.zhengbaooncloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把纵向滚动距离报出去的 ScrollView（商品详情用来显示回到顶部按钮）
 */
public class CustomScrollview extends ScrollView {

    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScroll(int y);
    }

    public CustomScrollview(Context context) {
        super(context);
    }

    public CustomScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // t is the top scroll position in pixels after the change, 0 when scrolled fully to
            // the top.
            onScrollListener.onScroll(t);
        }
    }
}
