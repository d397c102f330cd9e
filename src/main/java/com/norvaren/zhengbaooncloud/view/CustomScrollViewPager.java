/*
 * Makes the pager exactly as tall as the natural height of one registered page view, looked up by
 * the index last passed to resetHeight, which is 0 until the first call.
 */
package com.norvaren.zhengbaooncloud.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 放在 ScrollView 里的 ViewPager，高度跟随当前页。每页的 Fragment 在 onCreateView 里用
 * setObjectForPosition 登记自己的根 View，切页时 resetHeight 按新页重新量高。
 */
public class CustomScrollViewPager extends ViewPager {

    private int current;
    private Map<Integer, View> mChildrenViews = new HashMap<>();

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(current);
        // 还没登记的页按 ViewPager 自己的规则量
        if (child != null) {
            // Measuring the child with an UNSPECIFIED height lets it report its full content
            // height, which then becomes an EXACTLY spec for the pager itself.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 切到第 current 页后按这一页的内容重新量高
     */
    public void resetHeight(int current) {
        this.current = current;
        requestLayout();
    }

    /**
     * 登记第 position 页的根 View
     */
    public void setObjectForPosition(View view, int position) {
        // Registering the same position again replaces the earlier view.
        mChildrenViews.put(position, view);
    }
}
