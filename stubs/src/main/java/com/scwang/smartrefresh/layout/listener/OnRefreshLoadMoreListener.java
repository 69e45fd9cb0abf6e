/* Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener, which is not served: the two callbacks the app implements, with the 1.x RefreshLayout. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新与上拉加载的回调；{@link com.scwang.smartrefresh.layout.SmartRefreshLayout} 把 2.x 的回调转到这里。
 */
public interface OnRefreshLoadMoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
