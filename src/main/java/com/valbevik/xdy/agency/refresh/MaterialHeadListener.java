package com.valbevik.xdy.agency.refresh;

/**
 * 刷新接口
 **/
public interface MaterialHeadListener {

    /**
     * 刷新开始时调用
     */
    void onBegin(MaterialRefreshLayout materialRefreshLayout);

    /**
     * 拉动过程中调用 @param fraction 刷新一个周期中的进度，0~1
     */
    void onPull(MaterialRefreshLayout materialRefreshLayout, float fraction);

    /**
     * 刷新中调用
     *
     * @param materialRefreshLayout
     */
    void onRefreshing(MaterialRefreshLayout materialRefreshLayout);

    /**
     * 刷新完成时调用
     *
     * @param materialRefreshLayout
     */
    void onComlete(MaterialRefreshLayout materialRefreshLayout);

}
