/*
 * Lists combination goods for one category in a paged list, using the base list fragment's loading
 * flow. The category id goes into the fragment arguments so it comes back after the fragment is
 * recreated. Paging requests go through a presenter that is created once. Tapping a row opens that
 * combination's detail page.
 */
package com.valbevik.xdy.agency.ui.combination;

import android.os.Bundle;
import android.view.View;

import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.BaseListFragment;
import com.valbevik.xdy.agency.bean.CombinationGoodsBean;
import com.valbevik.xdy.agency.presenter.GoodsCombinationPresenter;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

public class GoodsCombinationFragment extends BaseListFragment<CombinationGoodsBean, GoodsCombinationAdapter> {
    public String catId;
    GoodsCombinationPresenter presenter;

    /**
     * No-argument constructor used when the fragment is recreated; catId is then restored in
     * onCreate.
     */
    public GoodsCombinationFragment() {
    }

    public GoodsCombinationFragment(String type) {
        // Category "0" is sent as an empty id, so "0" becomes "" while "12" stays "12".
        catId = StringUtil.sameStr(type, "0") ? "" : type;
        Bundle args = new Bundle();
        args.putString("catId", catId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads catId back from the base class's bundle, so the value survives recreation through
        // the no-argument constructor.
        catId = bundle.getString("catId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected GoodsCombinationAdapter newAdapter() {
        GoodsCombinationAdapter mAdapter = new GoodsCombinationAdapter(getContext(), list);
        mAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int p) {
                // The clicked position p indexes the shared list that backs the adapter.
                CombinationGoodsBean bean = list.get(p);
                ZpJumpUtil.getInstance().startGoodsCombinationDetailsPage(getContext(), bean.getId(), bean.getShopId());
            }
        });
        return mAdapter;
    }

    @Override
    public void httpData() {
        super.httpData();
        // The presenter is made on the first request and reused for later pages.
        if (presenter == null) {
            presenter = new GoodsCombinationPresenter(this);
        }
        // The first argument is always empty; pageNum comes from the base list fragment.
        presenter.goodsCombinationList("", catId, pageNum);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Cancels pending requests before the view is torn down, so responses do not reach a
            // destroyed view.
            presenter.onUnsubscribe();
        }
        super.onDestroyView();
    }
}
