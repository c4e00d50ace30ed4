/* Stand-in for SmartRefreshLayout 1.x (not served): the refresh layout as seen by its listeners. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    void finishLoadMore(int delayed);

    void finishLoadMoreWithNoMoreData();

    void resetNoMoreData();

    void setNoMoreData(boolean noMoreData);
}
