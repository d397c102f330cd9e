// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * What listeners and callers may do with a refresh layout.
 */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Scroll the content by the footer's height once a load ends, so the new rows show. */
    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    /** Once all data is loaded, the footer still follows the content to show so. */
    RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout resetNoMoreData();

    RefreshLayout closeHeaderOrFooter();

    /** Shows the header and starts a refresh as if pulled; false if the layout is busy. */
    boolean autoRefresh();
}
