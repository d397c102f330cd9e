/*
 * Staggered grid manager that reports it cannot scroll vertically; span count and orientation pass
 * straight to the parent.
 */
package com.norvaren.zhengbaooncloud.view;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流布局，列表放在外层可滚动的容器里：自己不滚，全部条目铺开，由外层滚动
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
