package com.valbevik.xdy.agency.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 下拉刷新 + 上拉加载容器（基于 SmartRefreshLayout，头部/底部用应用里设置的默认样式）
 */
public class MaterialRefreshLayout extends SmartRefreshLayout {

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置刷新、加载监听
     */
    public void setMaterialRefreshListener(final MaterialRefreshListener listener) {
        setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                listener.onRefresh(MaterialRefreshLayout.this);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                listener.onRefreshLoadMore(MaterialRefreshLayout.this);
            }
        });
    }

    /**
     * 是否可以上拉加载更多
     */
    public void setLoadMore(boolean isLoadMore) {
        setEnableLoadMore(isLoadMore);
    }

    /**
     * 结束加载更多
     */
    public void finishRefreshLoadMore() {
        finishLoadMore();
    }

    /**
     * 结束刷新或加载中的状态
     */
    public void finishRefreshing() {
        finishRefresh();
        finishLoadMore();
    }
}
