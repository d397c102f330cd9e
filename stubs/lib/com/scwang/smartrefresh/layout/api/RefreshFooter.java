// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The view shown below the content while it is pulled up or loading more.
 */
public interface RefreshFooter {

    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /**
     * Tells the footer whether all data is loaded. Returns whether the footer shows that state.
     */
    boolean setNoMoreData(boolean noMoreData);
}
