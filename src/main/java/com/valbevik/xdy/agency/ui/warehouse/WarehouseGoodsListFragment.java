/*
 * Shows pages of warehouse goods for one cart type and reloads them when another screen reports a
 * warehouse change. Paging state (pageNum, list, refreshLayout) lives in BaseListFragment.
 * httpData asks a lazily made MyWarehousePresenter for the current page, and tapping a row opens
 * that item's goods detail page. The fragment subscribes to EventBus once its view exists, and it
 * unsubscribes, along with the presenter, when the view is destroyed.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import android.os.Bundle;
import android.view.View;

import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.BaseListFragment;
import com.valbevik.xdy.agency.bean.BeEventWarehouse;
import com.valbevik.xdy.agency.presenter.MyWarehousePresenter;
import com.valbevik.xdy.agency.ui.adapter.WarehouseGoodsAdapter;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarehouseGoodsListFragment extends BaseListFragment<BeGoods, WarehouseGoodsAdapter> {

    private MyWarehousePresenter presenter;

    /**
     * Passed both to the presenter request and to the adapter, so one instance lists only one cart
     * type.
     */
    private String cartType;

    public WarehouseGoodsListFragment() {
    }

    public WarehouseGoodsListFragment(String cartType) {
        this.cartType = cartType;
        Bundle args = new Bundle();
        args.putString("cartType", cartType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartType = bundle.getString("cartType");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check keeps a recreated view from registering the same instance twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void refreshData() {
        pageNum = 1;
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        // The presenter is made on the first load and reused for later pages.
        if (null == presenter) {
            presenter = new MyWarehousePresenter(this);
        }
        presenter.httpGetWarehouseGoodsList(cartType, pageNum);
    }

    @Override
    protected WarehouseGoodsAdapter newAdapter() {
        WarehouseGoodsAdapter adapter = new WarehouseGoodsAdapter(getContext(), list, this, cartType);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int posetion) {
                // posetion indexes the shared list, so the list must match what the adapter
                // currently shows.
                BeGoods beGoods = list.get(posetion);
                ZpJumpUtil.getInstance().startGoodsDetailsPage(getContext(), beGoods.getGoodsId(), beGoods.getShopId());
            }
        });
        return adapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventWarehouse event) {
        // Only pageType 2 or 3 triggers a reload; the order confirmation screen posts 3 after a
        // pickup or exchange order is placed.
        if (event.pageType == 2 || event.pageType == 3) {
            // pageNum is reset before autoRefresh, so any reload it starts fetches page 1 rather
            // than the last page reached.
            pageNum = 1;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the view goes away stops pending requests from calling back into a
        // fragment without a view.
        if (null != presenter) {
            presenter.onUnsubscribe();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
