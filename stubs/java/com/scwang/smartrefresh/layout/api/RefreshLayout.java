// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout's interface), with the members the app uses on the layout.
package com.scwang.smartrefresh.layout.api;

/**
 * 可下拉刷新 / 上拉加载的布局
 */
public interface RefreshLayout {

    /** 结束刷新状态 */
    void finishRefresh();

    /** 结束加载更多状态 */
    void finishLoadmore();
}
