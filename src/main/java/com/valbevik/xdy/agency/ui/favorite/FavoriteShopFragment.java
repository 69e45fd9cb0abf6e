/*
 * Paged list of favourite shops shown through BazaarAdapter. httpData creates a
 * MyFavoritePresenter on first use and requests the inherited pageNum, and onDestroyView releases
 * the presenter's subscriptions.
 */
package com.valbevik.xdy.agency.ui.favorite;

import com.valbevik.xdy.agency.base.BaseListFragment;
import com.valbevik.xdy.agency.presenter.MyFavoritePresenter;
import com.valbevik.xdy.agency.ui.bazaar.bean.BeMarketsShop;
import com.valbevik.xdy.agency.ui.main.adapter.BazaarAdapter;

/***
 * 收藏——店铺
 */
public class FavoriteShopFragment extends BaseListFragment<BeMarketsShop, BazaarAdapter> {
    private MyFavoritePresenter presenter;

    @Override
    protected BazaarAdapter newAdapter() {
        return new BazaarAdapter(getContext(), list);
    }

    @Override
    public void httpData() {
        super.httpData();
        if (presenter == null) {
            presenter = new MyFavoritePresenter(this);
        }
        presenter.httpGetMyFavoriteShopList(pageNum);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onUnsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void httpSucceed(int type, Object obj) {
        super.httpSucceed(type, obj);
        // A delete result resets paging to page 1 and reloads, because the removed shop may sit on
        // any loaded page; an add result only refreshes the adapter.
        if (type == presenter.FLAG.FLAG203_DELETE_COLLECT) {
            pageNum = 1;
            httpData();
        }else if (type == presenter.FLAG.FLAG208_ADD_COLLECT) {
            adapter.notifyDataSetChanged();
        }
    }
}
