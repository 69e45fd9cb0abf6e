/*
 * Fragment base for a paged RecyclerView list under a pull-to-refresh layout: the subclass
 * supplies the adapter through newAdapter() and loads data in httpData(), reading pageNum. Once
 * the view exists, an automatic refresh sets pageNum to 1 and requests data. Each result comes
 * back through httpSucceedList, which stops the spinner, replaces or extends list, notifies the
 * adapter and toggles the empty view. httpSucceedList only changes list before notifying, so
 * newAdapter() needs to build the adapter over that list.
 */
package com.valbevik.xdy.agency.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表专用fragment
 */
public abstract class BaseListFragment<L,
        T extends RecyclerAdapter<L>> extends FxFragment {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public List<L> list = new ArrayList<>();//数组
    public T adapter;//适配器

    @Override
    protected View initLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // container.
        return inflater.inflate(R.layout.layout_base_smart_refresh, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        // autoRefresh triggers onRefresh, which sets pageNum to 1 and calls httpData(), so no
        // separate first request is needed.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
        initAdapter();
    }

    /**
     * 初始化列表数据
     */
    public void initAdapter() {
        /*实例化adapter*/
        adapter = newAdapter();
        // newAdapter() must not return null if list results will arrive, because httpSucceedList
        // calls the adapter without a check.
        if (adapter == null) {
            Log.i(getClass().getName(), "adapter Null");
            return;
        }

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
    }

    /**
     * 配置新的adapter
     * @return 返回新的adapter
     */
    protected abstract T newAdapter();


    /**
     * 刷新事件
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            pageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            pageNum++;
            httpData();
        }
    };

    /**
     * 列表数据请求成功后数据填充
     *
     * @param flag
     * @param data
     * @param isLastPage
     */
    @Override
    public void httpSucceedList(int flag, List data, int isLastPage) {
        super.httpSucceedList(flag, data, isLastPage);
        /*关闭刷新或者加载更多显示*/
        refreshSmartView(isLastPage);
        // Page 1 replaces the list and later pages append. For example, a refresh of 10 items
        // leaves 10, then a load-more of 10 leaves 20.
        if (pageNum == 1)
            list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // The empty view shows only when the whole accumulated list is empty, not when a single
        // later page is.
        tvNull.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * 关闭刷新或者加载更多显示
     */
    public void refreshSmartView(int isLastPage) {
        /*刷新完成*/
        if (pageNum == 1) {
            // First page: end the refresh after 500 ms and reset the no-more-data state so
            // load-more is possible again.
            this.refreshLayout.finishRefresh(500);
            /*重置没有更多数据状态*/
            this.refreshLayout.setNoMoreData(false);
        } else
            this.refreshLayout.finishLoadMore(true);

        /*isLastPage为1表示没有下一页*/
        if (isLastPage == 1)
            this.refreshLayout.finishLoadMoreWithNoMoreData();

    }

    /**
     * List requests report their failures here. A failed load-more gives its page back, so the
     * next load-more asks for the same page.
     */
    @Override
    public void requestError(int flag, String msg) {
        super.requestError(flag, msg);
        // Only a running load-more past page 1 is rolled back; a failed refresh leaves pageNum at
        // 1.
        if (refreshLayout.isLoading() && pageNum > 1)
            pageNum--;
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void httpRequestError(int flag, String msg) {
        super.httpRequestError(flag, msg);
        // Transport-level errors stop both spinners as failed but, unlike requestError, leave
        // pageNum as advanced.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }


}
