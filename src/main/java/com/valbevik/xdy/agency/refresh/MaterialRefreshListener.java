package com.valbevik.xdy.agency.refresh;

/**
 * 下拉刷新、上拉加载监听
 */
public interface MaterialRefreshListener {

    /**
     * 下拉刷新
     */
    void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /**
     * 上拉加载更多
     */
    void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout);
}
