package com.norvaren.zhengbaooncloud.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {

    /**
     * Scrolls a vertical list so the row at position sits in the middle of the list.
     */
    public static void moveToMiddle(RecyclerView recyclerView, int position) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View child = manager.findViewByPosition(position);
        if (child == null) {
            // Not on screen yet: bring it in first.
            recyclerView.scrollToPosition(position);
            return;
        }
        int childCenter = (child.getTop() + child.getBottom()) / 2;
        recyclerView.smoothScrollBy(0, childCenter - recyclerView.getHeight() / 2);
    }
}
