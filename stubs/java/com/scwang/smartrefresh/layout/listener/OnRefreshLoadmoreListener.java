// Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener (SmartRefreshLayout's listener), as the app implements it.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener {

    /** 下拉刷新触发 */
    void onRefresh(RefreshLayout refreshlayout);

    /** 上拉加载更多触发 */
    void onLoadmore(RefreshLayout refreshlayout);
}
