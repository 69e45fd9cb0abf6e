/*
 * Lists an agency member's trade records page by page. The memberId from the bundle's _ids goes to
 * the presenter with the current mPageNum. Pull to refresh resets to page 1, load more advances
 * the page, and httpSucceedList merges each reply into stores. Tapping a row's shop name opens
 * that shop, and tapping elsewhere opens TradingOrderDetailActivity for the row's order.
 */
package com.valbevik.xdy.agency.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.BaseListActivity;
import com.valbevik.xdy.agency.presenter.TradingRecordPresenter;
import com.valbevik.xdy.agency.ui.adapter.RecodeOrderAdapter;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TradingRecordActivity extends BaseListActivity {

    public boolean isDirect;
    private List<BeOrderList> stores = new ArrayList<>();
    private RecodeOrderAdapter adapter;
    private TradingRecordPresenter presenter;
    private String memberId;

    /**
     * position indexes stores, the same list the adapter renders.
     */
    OnRecyclerOnItemClick itemClick = new OnRecyclerOnItemClick() {
        @Override
        protected void onItemClick(View v, int position) {
            BeOrderList platform = stores.get(position);
            if (v.getId() == R.id.store_name) {
                ZpJumpUtil.getInstance().startShopActivity(context, platform.getShopId());
                return;
            }
            // Adds the order id to this activity's own bundle, which still holds _ids, so the
            // detail screen receives both keys it reads.
            bundle.putString("_orderId", platform.getId());
            goToPage(TradingOrderDetailActivity.class, bundle);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDirect = bundle.getBoolean("_type");
        memberId = bundle.getString("_ids");
        presenter = new TradingRecordPresenter(this);
        setTitle("交易记录");
        adapter = new RecodeOrderAdapter(context, stores);
        adapter.setOnItemClick(itemClick);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        // Starts the first load through onRefresh, so page 1 is requested without calling httpData
        // directly.
        refreshLayout.autoRefresh();
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.getAgencyOrderList(memberId,mPageNum);
    }

    @Override
    public void httpSucceedList(int flag, List data, int totalCount) {
        super.httpSucceedList(flag, data, totalCount);
        dismissFxDialog();
        refreshSmartView(totalCount);
        // Page 1 replaces the list and higher pages append. A null reply adds nothing but still
        // updates the empty view.
        if (mPageNum == 1) stores.clear();
        if (data != null) stores.addAll(data);
        tvNull.setVisibility(stores.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            mPageNum = 1;
            httpData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // Advances before the request. Only onRefresh resets the page to 1.
            mPageNum++;
            httpData();
        }
    };

}
