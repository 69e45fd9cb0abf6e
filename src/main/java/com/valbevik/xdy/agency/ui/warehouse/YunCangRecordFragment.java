/*
 * Lists cloud-warehouse order records page by page. httpData asks WarehouseRecodePresenter for
 * page pageNum, and results come back through httpSucceed.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import com.valbevik.xdy.agency.base.BaseListFragment;
import com.valbevik.xdy.agency.presenter.WarehouseRecodePresenter;
import com.valbevik.xdy.agency.ui.adapter.YunCangRecordAdapter;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;

public class YunCangRecordFragment extends BaseListFragment<BeOrderList, YunCangRecordAdapter> {

    private WarehouseRecodePresenter presenter;

    @Override
    protected YunCangRecordAdapter newAdapter() {
        if (presenter == null) {
            presenter = new WarehouseRecodePresenter(this);
        }
        return new YunCangRecordAdapter(getContext(), list, presenter);
    }

    @Override
    public void httpData() {
        super.httpData();
        // The presenter is created with the adapter (or on the first fetch) and reused afterwards.
        if (presenter == null) {
            presenter = new WarehouseRecodePresenter(this);
        }
        presenter.getCloudOrderList(pageNum);
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before any fetch created the presenter.
        if (presenter != null) presenter.onUnsubscribe();
        super.onDestroyView();
    }

    @Override
    public void httpSucceed(int flag, Object result) {
        super.httpSucceed(flag, result);
        // presenter flags: 203 reloads the list, 208 refreshes the adapter
        if (flag == 203) {
            // Resetting to page 1 makes the refetch start the list over rather than continue
            // paging.
            pageNum = 1;
            httpData();
        } else if (flag == 208) {
            adapter.notifyDataSetChanged();
        }
    }
}
