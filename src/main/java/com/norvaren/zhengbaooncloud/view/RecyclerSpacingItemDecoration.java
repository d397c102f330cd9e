/*
 * Adds a gap after every item of a linear RecyclerView except the last, and fills the gap with a
 * solid colour. getItemOffsets reserves the space below the item (vertical) or to its right
 * (horizontal), and onDraw paints a rectangle of dividerSize in that direction. Both methods read
 * the same orientation and dividerSize.
 */
package com.norvaren.zhengbaooncloud.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的分割线：条目之间留 dividerSize（px）并画成 dividerColor，
 * 纵向列表的线两头各缩进 startMargin / endMargin（px）
 */
public class RecyclerSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private int orientation;
    private int dividerSize;
    /**
     * startMargin and endMargin shorten only the lines of vertical lists; horizontal lines span
     * the parent's padded height.
     */
    private int startMargin;
    private int endMargin;
    private Paint mPaint;

    /**
     * @param orientation LinearLayoutManager.VERTICAL 或 HORIZONTAL
     * @param color       分割线颜色（按 ARGB 使用）
     */
    public RecyclerSpacingItemDecoration(Context context, int orientation, int dividerSize, int startMargin, int endMargin, int color) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 最后一条后面不留
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            // The last item is found through the state's item count and ends flush, with no gap
            // after it.
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Only attached children are visited, so lines are drawn just for items currently laid
        // out. onDraw paints before the items, so an item that covers the gap hides the line.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                int left = parent.getPaddingLeft() + startMargin;
                // For example, a 1080 px wide list with no padding and margins of 30 and 30 draws
                // from x = 30 to x = 1050.
                int right = parent.getWidth() - parent.getPaddingRight() - endMargin;
                // For example, a child ending at y = 300 with no bottom margin and a dividerSize
                // of 2 gets a line from 300 to 302.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + dividerSize, mPaint);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, top, left + dividerSize, bottom, mPaint);
            }
        }
    }
}
