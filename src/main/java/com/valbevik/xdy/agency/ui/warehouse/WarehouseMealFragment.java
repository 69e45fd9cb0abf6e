/*
 * Lists warehouse combos page by page and opens WarehouseDetailsActivity for the tapped one.
 * Loading follows the same path as the goods list: httpData asks a lazily created
 * MyWarehousePresenter for pageNum, and the presenter is unsubscribed when the view is destroyed.
 * Unlike the goods list, this fragment has no EventBus subscription.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import android.os.Bundle;
import android.view.View;

import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.BaseListFragment;
import com.valbevik.xdy.agency.bean.WarehouseMealBean;
import com.valbevik.xdy.agency.presenter.MyWarehousePresenter;
import com.valbevik.xdy.agency.ui.adapter.WarehouseMealAdapter;

public class WarehouseMealFragment extends BaseListFragment<WarehouseMealBean, WarehouseMealAdapter>{

    private MyWarehousePresenter presenter;

    /**
     * The loader does not use this value; it is only forwarded to the details screen.
     */
    private String cartType;

    public WarehouseMealFragment() {
    }

    public WarehouseMealFragment(String cartType) {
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
    protected WarehouseMealAdapter newAdapter() {
        WarehouseMealAdapter adapter =  new WarehouseMealAdapter(getContext(),list);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int posetion) {
                WarehouseMealBean bean = list.get(posetion);
                Bundle bundle = new Bundle();
                // The details screen receives the combo id under "_ids" and the cart type under
                // "_type".
                bundle.putString("_ids",bean.id);
                bundle.putString("_type",cartType);
                goToPage(WarehouseDetailsActivity.class,bundle);
            }
        });
        return adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void refreshData() {
        pageNum = 1;
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        if (null == presenter) {
            presenter = new MyWarehousePresenter(this);
        }
        // The combo request takes only the page number, so every cart type loads the same list.
        presenter.httpGetWarehouseComboList(pageNum);
    }

    @Override
    public void onDestroyView() {
        if (null != presenter) {
            presenter.onUnsubscribe();
        }
        super.onDestroyView();
    }
}
