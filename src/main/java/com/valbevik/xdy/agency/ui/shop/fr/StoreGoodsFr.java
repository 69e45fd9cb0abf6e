/*
 * Shows one shop's goods page: a category menu on one side and a paged goods list on the other,
 * with the activity's shopping-cart view kept in step. Picking a category, a visibility change or
 * a resume resets pageNum to 1 and calls httpData, which asks the StorePresenter for goods.
 * Results come back through refreshGoodsList, and cart ids come back through httpSucceed. Cart
 * edits from the adapter flow back through countEditCallback and clearAllGoods, which change the
 * local list first and then tell the presenter. Scroll listeners record whether each list is at
 * its top or bottom in static flags, which the touch-intercept callbacks copy into the isIntercept
 * pair.
 */
package com.valbevik.xdy.agency.ui.shop.fr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.custom.cart.GoodsOperateInterface;
import com.valbevik.xdy.agency.custom.cart.ShopCartView;
import com.valbevik.xdy.agency.custom.listview.CustomInterceptListView;
import com.valbevik.xdy.agency.custom.listview.ListNestedScrollView;
import com.valbevik.xdy.agency.presenter.StorePresenter;
import com.valbevik.xdy.agency.ui.shop.ShopActivity;
import com.valbevik.xdy.agency.ui.shop.adapter.ApScList;
import com.valbevik.xdy.agency.ui.shop.adapter.OnceMenuAdapter;
import com.valbevik.xdy.agency.ui.shop.bean.BeCate;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.view.StoreView;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsFr extends FxFragment implements StoreView, GoodsOperateInterface {

    @BindView(R.id.nestedScrollView)
    ListNestedScrollView nestedScrollView;

    @BindView(R.id.scList)
    CustomInterceptListView scList;

    /**
     * 分类菜单。
     */
    @BindView(R.id.secondMenuList)
    CustomInterceptListView secondMenuList;

    @BindView(R.id.layout_null)
    TextView layoutNull;

    @BindView(R.id.content_layout)
    View contentLayout;

    /**
     * Static, so all instances share these flags. Each list's scroll listener sets its Top and
     * Buttom pair, and a down touch on a list copies that list's pair into isInterceptTop and
     * isInterceptButtom. isInterceptTop starts true before any touch.
     */
    public static boolean isGoodsListTop, isGoodsListButtom, isMeunListTop, isMeunListButtom, isInterceptTop = true, isInterceptButtom;

    public StorePresenter presenter;

    private ApScList apScList;

    private OnceMenuAdapter onceMenuAdapter;

    private List<BeCate> cate = new ArrayList<>();

    private List<BeGoods> goodss = new ArrayList<>();

    /**
     * catId is the category sent with each goods request, and searchKey is passed along unchanged.
     * Both start null.
     */
    private String catId, searchKey;

    /**
     * 临时记录点击的位置。
     */
    private int positionTemp;

    private ShopCartView shopcartView;

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return LayoutInflater.from(activity).inflate(R.layout.fr_goods,
                null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only built if absent, so a view recreated while the fragment lives keeps the same
        // presenter and its subscriptions.
        if (presenter == null) {
            presenter = new StorePresenter(this, this);
        }
        // Assumes the host is a ShopActivity; any other host fails with a ClassCastException here
        // and in the other shop lookups.
        shopcartView = ((ShopActivity) getActivity()).getShopCartView();
        shopcartView.setViewDate();
        shopcartView.setParams(this);
        initRefresh();
        TextView tvNull = (TextView) getView(R.id.tv_null);
        scList.setEmptyView(tvNull);
        // The adapter holds the same goodss list object, so clearing or filling goodss and calling
        // notifyDataSetChanged is enough to redraw it.
        apScList = new ApScList(activity, goodss, ((ShopActivity) getActivity()).shop, shopcartView, this);
        scList.setAdapter(apScList);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) secondMenuList
                .getLayoutParams();
        // Makes the menu the screen height less 175 dp, so on a 1920 px screen at 3x density it is
        // 1920 - 525 = 1395 px tall.
        layoutParams.height = BaseUtil.getHeightPixels(getActivity())
                - BaseUtil.dpToPx(activity, 175);
        secondMenuList.setLayoutParams(layoutParams);
        if (onceMenuAdapter == null) {
            onceMenuAdapter = new OnceMenuAdapter(activity, cate);
        }
        secondMenuList.setAdapter(onceMenuAdapter);
        secondMenuList.setOnItemClickListener(listener);
        scList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // canScrollVertically with -1 tests upward scroll and with 1 tests downward, so
                // each flag is true when the list is at that edge.
                isGoodsListTop = !ViewCompat.canScrollVertically(scList, -1);
                isGoodsListButtom = !ViewCompat.canScrollVertically(scList, 1);
            }
        });
        secondMenuList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                isMeunListTop = !ViewCompat.canScrollVertically(secondMenuList, -1);
                isMeunListButtom = !ViewCompat.canScrollVertically(secondMenuList, 1);
            }
        });
        scList.setInterceptInterface(new CustomInterceptListView.InterceptInterface() {
            @Override
            public void interceptDown() {
                // Run on a down touch, this records which list the gesture began on by copying
                // that list's edge flags.
                isInterceptTop = isGoodsListTop;
                isInterceptButtom = isGoodsListButtom;
            }
        });
        secondMenuList.setInterceptInterface(new CustomInterceptListView.InterceptInterface() {
            @Override
            public void interceptDown() {
                isInterceptTop = isMeunListTop;
                isInterceptButtom = isMeunListButtom;
            }
        });
        initReceiver();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads page 1 on every visibility change, whether hidden is true or false.
        pageNum = 1;
        httpData();
    }

    @Override
    public void httpData() {
        presenter.getGoodsList(((ShopActivity) getActivity()).shop.getId(), pageNum, searchKey, catId);
    }

    AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Re-tapping the selected category only redraws the menu, with no new request and no
            // page reset.
            if (positionTemp != position) {
                onceMenuAdapter.setOneSelectImte(position);
            }
            onceMenuAdapter.notifyDataSetChanged();
            catId = cate.get(position).getId();
            // The last category also moves the menu with setSelection.
            if (position == cate.size() - 1) {
                secondMenuList.setSelection(130);
            }
            if (positionTemp != position) {
                pageNum = 1;
                showFxDialog();
                httpData();
            }
            positionTemp = position;
        }

    };

    /**
     * Called with the category list for the shop. An empty or null list hides the content and
     * shows the empty layout, and no request is made. Otherwise the stored categories are replaced
     * and a first category is chosen and loaded.
     */
    public void init(List<BeCate> cate) {
        apScList.setShop(((ShopActivity) getActivity()).shop);
        this.cate.clear();
        if (cate == null || cate.size() <= 0) {
            contentLayout.setVisibility(View.GONE);
            layoutNull.setVisibility(View.VISIBLE);
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        layoutNull.setVisibility(View.GONE);
        this.cate.addAll(cate);
        // A shop whose collect count parses below 1 starts on index 1, so a count of "0" selects
        // the second category. Any higher count starts on index 0. catId is only set from index 1
        // when there are at least two categories.
        if (ParseUtil.parseInt(((ShopActivity) getActivity()).shop.getCollectNum()) < 1) {
            onceMenuAdapter.setOneSelectImte(1);
            positionTemp = 1;
            if (cate.size() > 1) {
                catId = cate.get(1).getId();
            }
        } else {
            onceMenuAdapter.setOneSelectImte(0);
            positionTemp = 0;
            catId = cate.get(0).getId();
        }
        onceMenuAdapter.notifyDataSetChanged();
        showFxDialog();
        httpData();
    }

    @Override
    public void refreshGoodsList(List<BeGoods> GoodsList, int loadEndType) {
        // loadEndType is passed on to the base class to end the refresh or load-more state.
        finishRefreshAndLoadMoer(loadEndType);
        // Page 1 replaces the list and later pages append; load-more advances pageNum.
        if (pageNum == 1) {
            goodss.clear();
        }
        if (GoodsList != null && GoodsList.size() > 0) {
            goodss.addAll(GoodsList);
        }
        apScList.notifyDataSetChanged();
    }


    @Override
    public void requestError(int flag, String msg) {
        super.requestError(flag, msg);
        // Only flag 1 ends the refresh state here, using end type 1. Other flags are left to the
        // base class.
        if (flag == 1) {
            finishRefreshAndLoadMoer(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until the activity has a shop, since httpData reads the shop's id.
        if (((ShopActivity) getActivity()).shop != null) {
            showFxDialog();
            pageNum = 1;
            httpData();
        }
    }

    private BroadcastReceiver shopCartBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both the view data and the adapter are refreshed, so the cart matches changes
            // broadcast from other screens.
            if (StringUtil.sameStr(intent.getAction(), "cn.tianbao.yg.client.shopcart.refresh")) {
                shopcartView.setViewDate();
                shopcartView.notifyDataSetChanged();
            }
        }
    };


    private void initReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();  // 创建IntentFilter对象
        myIntentFilter.addAction("cn.tianbao.yg.client.shopcart.refresh");
        // Registered on the activity in onViewCreated and removed in onDestroyView, so each view
        // creation pairs with one unregister.
        activity.registerReceiver(shopCartBroadcast, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(shopCartBroadcast);
    }

    /**
     * 修改商品数量并同步到购物车
     */
    @Override
    public void countEditCallback(String companyId, String goodsId, String cartId, String count) {
        // Only the first goods whose object id matches is updated. The presenter is still called
        // when none match.
        for (int i = 0; i < goodss.size(); i++) {
            BeGoods beGoods = goodss.get(i);
            if (StringUtil.sameStr(beGoods.getObjectId(), goodsId)) {
                beGoods.setCartGoodsAmount(count);
                apScList.notifyDataSetChanged();
                break;
            }
        }
        presenter.addCartGoods(companyId, goodsId, count, cartId, getActivity());
    }

    @Override
    public void clearAllGoods() {
        // Sets every loaded goods to "0" locally before asking the presenter to clear the cart.
        for (BeGoods beGoods : goodss) {
            beGoods.setCartGoodsAmount("0");
        }
        apScList.notifyDataSetChanged();
        presenter.clearCart(getActivity());
    }

    /**
     * 添加商品返回购物车id
     */
    BeGoods beGoods;

    @Override
    public void goodsEditNum(BeGoods beGoods) {
        this.beGoods = beGoods;
        beGoods.setEdit(true);
    }

    @Override
    public void httpSucceed(int flag, Object params) {
        super.httpSucceed(flag, params);
        // Flag 1 carries a cart id string, which goes to the goods last set by goodsEditNum.
        // Nothing is done if none was set.
        if (flag == 1) {
            String cartId = (String) params;
            if (beGoods == null) {
                return;
            }
            beGoods.setCartId(cartId, false);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onUnsubscribe();
        }
        // Set to null after unsubscribing, so a later onViewCreated would build a new presenter.
        presenter = null;
        super.onDestroy();
    }

}
