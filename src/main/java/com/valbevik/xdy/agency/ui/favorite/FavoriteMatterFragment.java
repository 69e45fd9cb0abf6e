/*
 * Paged list of favourite materials shown through MatterAdapter, which is given the activity
 * rather than the context. httpData creates the presenter once and requests the current pageNum,
 * and onDestroyView releases its subscriptions; no extra handling of delete or add results is done
 * here.
 */
package com.valbevik.xdy.agency.ui.favorite;

import com.valbevik.xdy.agency.base.BaseListFragment;
import com.valbevik.xdy.agency.bean.MatterItemBean;
import com.valbevik.xdy.agency.presenter.MyFavoritePresenter;
import com.valbevik.xdy.agency.ui.adapter.MatterAdapter;

/***
 * 收藏——素材
 */
public class FavoriteMatterFragment extends BaseListFragment<MatterItemBean, MatterAdapter> {
    private MyFavoritePresenter presenter;

    @Override
    protected MatterAdapter newAdapter() {
        return new MatterAdapter(getActivity(), list);
    }

    @Override
    public void httpData() {
        super.httpData();
        if (presenter == null) {
            presenter = new MyFavoritePresenter(this);
        }
        presenter.httpGetMyFavoriteMatterList(pageNum);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onUnsubscribe();
        }
        super.onDestroyView();
    }
}
