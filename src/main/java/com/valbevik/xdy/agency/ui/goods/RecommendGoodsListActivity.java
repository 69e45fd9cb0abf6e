/*
 * Shows a paged one-column list of recommended goods for the shop and id passed in the bundle.
 * onCreate reads "_ids" and "_shopId", wires the adapter and its clicks, and loads the first page.
 * httpData sends shopId, page and id to the presenter. httpSucceedList replaces the list on page 1
 * and appends on later pages. Cart success flags reload from page 1.
 */
package com.valbevik.xdy.agency.ui.goods;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.BaseListActivity;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.presenter.RecommendGoodsListPresenter;
import com.valbevik.xdy.agency.presenter.goods.ShoppingCartPresenter;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.adapter.ApClientGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐商品列表
 */
public class RecommendGoodsListActivity extends BaseListActivity {
    RecommendGoodsListPresenter presenter;
    private ShoppingCartPresenter cartPresenter;//购物车
    private String id;
    private String shopId;
    private ApClientGoods adapter;
    private List<BeGoods> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("推荐");
        presenter = new RecommendGoodsListPresenter(this);
        cartPresenter = new ShoppingCartPresenter(this);
        // The bundle comes from BaseListActivity and must carry both keys for the request to be
        // scoped.
        id = bundle.getString("_ids");
        shopId = bundle.getString("_shopId");
        adapter = new ApClientGoods(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                BeGoods goods = list.get(position);
                // The cart icon needs a logged-in user, else the login page opens; it bumps the
                // local cart-add count and redraws the row before the server call, and other views
                // open the detail page.
                if (view.getId() == R.id.img_car) {
                    if (StringUtil.isEmpty(UserInfo.getInstance().getUserId())) {
                        goToPage(LoginActivity.class);
                        return;
                    }
                    goods.setGoodsCartAddNum();
                    adapter.notifyItemChanged(position);
                    cartPresenter.addCartGoods(goods.getShopId(), goods.getObjectId(), context);
                } else {
                    ZpJumpUtil.getInstance().startGoodsDetailsPage(context, goods.getObjectId(), goods.getShopId());
                }
            }
        });
        // The loading dialog shows until httpSucceedList dismisses it.
        showFxDialog();
        httpData();
    }


    @Override
    public void httpData() {
        super.httpData();
        presenter.httpGetRecommendGoodsList(shopId,mPageNum, id);
    }


    @Override
    public void httpSucceedList(int flag, List object, int isLastPage) {
        // Does not call super, so it dismisses the dialog and ends refresh itself, and it handles
        // every flag the same way.
        dismissFxDialog();
        refreshSmartView(isLastPage);
        if (mPageNum == 1) {
            list.clear();
        }
        // A null page leaves the list as is. The empty view follows the final size, so an empty
        // page 1 gives size 0 and shows tvNull.
        if (object != null) {
            list.addAll(object);
        }
        tvNull.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // 206 shows the message and reloads from page 1; 201 also reloads from page 1.
        if (flag == 206) {
            showToast((String) object);
            mPageNum = 1;
            httpData();
        } else if (flag == 201) {
            mPageNum = 1;
            httpData();
        }
    }
}
