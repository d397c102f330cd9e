/*
 * Lets a ListView sit inside a scrolling parent by measuring it tall enough for all its rows, so
 * the parent scrolls instead of the list.
 */
package com.norvaren.zhengbaooncloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的 ListView：不自己滚动，高度撑开显示全部条目
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度用 AT_MOST 的最大值，ListView 就会量出全部条目的高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The shift keeps the size within the bits a MeasureSpec can hold for a size; a plain
        // Integer.MAX_VALUE would spill into the mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
