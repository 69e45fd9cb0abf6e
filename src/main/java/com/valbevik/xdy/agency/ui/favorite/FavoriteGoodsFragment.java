/*
 * Paged list of favourite goods. BaseListFragment supplies pageNum and calls httpData, which
 * creates a MyFavoritePresenter bound to this fragment once and requests that page. Results return
 * through httpSucceed, and the presenter's subscriptions are released in onDestroyView.
 */
package com.valbevik.xdy.agency.ui.favorite;

import com.valbevik.xdy.agency.base.BaseListFragment;
import com.valbevik.xdy.agency.presenter.MyFavoritePresenter;
import com.valbevik.xdy.agency.ui.main.adapter.ApCollectGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;

/***
 * 收藏——商品
 */
public class FavoriteGoodsFragment extends BaseListFragment<BeGoods, ApCollectGoods> {
    private MyFavoritePresenter presenter;

    @Override
    protected ApCollectGoods newAdapter() {
        return new ApCollectGoods(getContext(), list);
    }

    @Override
    public void httpData() {
        super.httpData();
        if (presenter == null) {
            presenter = new MyFavoritePresenter(this);
        }
        presenter.httpGetMyFavoriteGoodsList(pageNum);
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
        // Removing a favourite resets to page 1 and refetches so the deleted item disappears,
        // while adding one only redraws the items already loaded.
        if (type == presenter.FLAG.FLAG203_DELETE_COLLECT) {
            pageNum = 1;
            httpData();
        }else if (type == presenter.FLAG.FLAG208_ADD_COLLECT) {
            adapter.notifyDataSetChanged();
        }
    }
}
