/*
 * Paged list of goods-pickup order records. Each httpData call asks the presenter for page
 * pageNum, and PutForwardRecodeAdapter shows the rows from the base class's list.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import com.valbevik.xdy.agency.base.BaseListFragment;
import com.valbevik.xdy.agency.presenter.WarehouseRecodePresenter;
import com.valbevik.xdy.agency.ui.adapter.PutForwardRecodeAdapter;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;

public class PutForwardRecodeFragment extends BaseListFragment<BeOrderList, PutForwardRecodeAdapter> {

    private WarehouseRecodePresenter presenter;

    @Override
    protected PutForwardRecodeAdapter newAdapter() {
        return new PutForwardRecodeAdapter(getContext(), list);
    }

    @Override
    public void httpData() {
        super.httpData();
        // Created on the first load and reused for later pages.
        if (presenter == null)
            presenter = new WarehouseRecodePresenter(this);
        presenter.getCloudTakeGoodsOrderList(pageNum);
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before any load ran.
        if (null != presenter)
            presenter.onUnsubscribe();
        super.onDestroyView();
    }
}
