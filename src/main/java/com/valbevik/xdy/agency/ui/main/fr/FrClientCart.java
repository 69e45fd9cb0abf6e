/*
 * Shows the customer's cart as an expandable list grouped by store, with a select-all toggle, a
 * total price and a button that either settles or deletes. Cart state lives in the shared
 * StoreCartInfo instance. CartPresenter loads it and calls refreshCart, which stores the list and
 * redraws through setSuccess and setRadio. The title bar toggles between normal and edit mode, and
 * both modes clear every selection. The cart reloads when the fragment is shown or resumed, after
 * a delete, and on any BeEventOrder posted to EventBus.
 */
package com.valbevik.xdy.agency.ui.main.fr;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.bean.BeEventOrder;
import com.valbevik.xdy.agency.contants.StoreCartInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.CartPresenter;
import com.valbevik.xdy.agency.ui.confirm.AgencyConfirmOrderActivity;
import com.valbevik.xdy.agency.ui.confirm.ClientConfirmOrderActivity;
import com.valbevik.xdy.agency.ui.main.adapter.ApClientCart;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.view.CartView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户 购物车
 */
public class FrClientCart extends FxFragment implements CartView, TitleBar.OnTitleBarClickListener {

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.mTitleBar)
    TitleBar titleBar;
    @BindView(R.id.relativelayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_allprice)
    TextView tvAllprice;
    @BindView(R.id.tv_radio)
    TextView tvRadio;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R.id.tv_null)
    TextView tvNull;
    private ApClientCart adapter;
    public CartPresenter presenter;

    private StoreCartInfo shop;
    /**
     * True in edit mode, where the bottom button deletes the selected goods instead of settling.
     */
    public boolean isEditCart = false;
    private FxDialog fxDialog;

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_client_cart, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();
        // Guarded because onViewCreated can run again when the view is recreated, and EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        shop = StoreCartInfo.getInstance(getContext());
        // Kept across view recreations; a presenter is created only when none exists.
        if (presenter == null) {
            presenter = new CartPresenter(this, this,getActivity().getBaseContext());
        }


        initRefresh();
        // The cart is a single list, so pull-to-refresh stays on but loading more is off.
        mRefresh.setLoadMore(false);
        adapter = new ApClientCart(getContext(), this);
        expandableListView.setAdapter(adapter);

        // Returning true consumes group clicks, so groups never collapse on a tap.
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            //防止父控件被点击
            return true;
        });
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> false);
        setHidePrice(true);
        setRadio();
        titleBar.setRight("编辑");
        titleBar.setTitleBarClick(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it reloads and leaves edit mode, so a tab switch
        // does not show stale data or a half-finished edit.
        if (!hidden) {
            httpData();
            finishEditCart();
            initStatusBar();
        }
    }

    @Override
    public void httpData() {
        presenter.refreshCartV1();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Same steps as onHiddenChanged, but only while the fragment is not hidden.
        if(!isHidden){
            httpData();
            finishEditCart();
            initStatusBar();
        }
    }

    @OnClick({R.id.tv_btn_ok, R.id.tv_null, R.id.tv_radio})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_ok:
                if (isEditCart) {
                    //确认删除选中商品
                    fxDialog = new FxDialog(getContext()) {
                        @Override
                        public void onRightBtn(int flag) {
                            presenter.deleteCartGoods();
                        }
                    };
                    fxDialog.setTitle(R.string.fx_dia_detele_cart);
                    fxDialog.show();
                } else {
                    orderAffirmIdentity();
                }
                break;
            case R.id.tv_null:
                // Tapping the empty-cart text retries the load.
                showFxDialog();
                httpData();
                break;
            case R.id.tv_radio:
                // Selects everything unless all items are already selected, in which case it
                // clears them all. setSuccess(1) then redraws without switching to the empty view.
                boolean selectAll = !shop.isAll();
                for (BeStore store : shop.getStores()) {
                    store.setSelect(selectAll, true);
                }
                setSuccess(1);
                break;
        }
    }

    /**
     * 下单身份确认
     */
    public void orderAffirmIdentity(){
        // Agency users branch on the selected shop type: 0 opens the agency confirm page, 1
        // fetches delivery fees, and any other value only shows a toast. Other users always fetch
        // delivery fees.
        if(UserInfo.getInstance().getUser().getAgencyFlag()){
            int type = StoreCartInfo.getInstance(getContext()).getSelectShopType();
            switch (type){
                case 0:
                    this.goToPage(AgencyConfirmOrderActivity.class);
                    break;
                case 1:
                    presenter.getSendPrice();
                    break;
                default:
                    showToast("自营店和商家店需要分开下单");
                    break;
            }
        }else {
            presenter.getSendPrice();
        }
    }


    /**
     * Hides the total, clears every selection so a delete starts from nothing selected, and
     * relabels the button with the delete count.
     */
    public void editCart() {
        isEditCart = true;
        titleBar.getRightText().setText("完成");

        setHidePrice(false);
        for (BeStore store : shop.getStores()) {
            store.setSelect(false, true);
        }
        setSuccess(1);
        tvBtnOk.setText(getString(R.string.fx_btn_detele, shop.getSelectGoodsNum()));
    }


    /**
     * Also clears all selections, so settling after an edit starts with nothing selected.
     */
    public void finishEditCart() {
        isEditCart = false;
        titleBar.getRightText().setText("编辑");
        setHidePrice(true);

        for (BeStore store : shop.getStores()) {
            store.setSelect(false, true);
        }
        setSuccess(1);
        tvBtnOk.setText(getString(R.string.fx_btn_settlement, shop.getSelectGoodsNum()));
    }

    /**
     * Redraws the footer from the shared cart: total, button state and label, and select-all icon.
     * With no selected goods the button is greyed out and not clickable. In edit mode the total is
     * hidden again after setHidePrice may have shown it.
     */
    private void setRadio() {
        double allPrice = shop.getSumPrice();
        tvAllprice.setText(Html.fromHtml(getContext().getString(R.string.fx_html_all_prie, allPrice)));
        setHidePrice(true);
        if (shop.getSelectGoodsNum() <= 0) {
            tvBtnOk.setBackgroundResource(R.color.fx_whilte_gray);
            tvBtnOk.setClickable(false);
        } else {
            tvBtnOk.setClickable(true);
            tvBtnOk.setBackgroundColor(getContext().getResources().getColor(R.color.fx_app_bg));
        }
        if (isEditCart) {
            tvAllprice.setVisibility(View.GONE);
            tvBtnOk.setText(getString(R.string.fx_btn_detele, shop.getSelectGoodsNum()));
        } else {
            tvBtnOk.setText(getString(R.string.fx_btn_settlement, shop.getSelectGoodsNum()));
        }

        if (shop.isAll()) {
            tvRadio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_choose_yes, 0, 0, 0);
        } else {
            tvRadio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_choose, 0, 0, 0);
        }
    }

    /**
     * v true shows the total only when it is above zero, so 0.0 hides it and 12.5 shows it; v
     * false always hides it.
     */
    public void setHidePrice(boolean v) {
        if (v) {
            if (shop.getSumPrice() <= 0) {
                tvAllprice.setVisibility(View.GONE);
            } else {
                tvAllprice.setVisibility(View.VISIBLE);
            }
        } else {
            tvAllprice.setVisibility(View.GONE);
        }
    }

    /**
     * Expands every group on each redraw, since group clicks are consumed and cannot expand them.
     */
    private void expandGroup() {
        if (adapter.getGroupCount() > 0) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }
        }
    }

    @Override
    public void refreshCart(List<BeStore> list) {
        finishRefreshAndLoadMoer(1);
        shop.refreshCart(list);
        // Leaving edit mode after each load resets all selections to none.
        finishEditCart();
        // A null or empty list switches to the empty view, which also hides the edit button.
        ifGone(list == null || list.size() <= 0);
        setSuccess(1);
    }

    /**
     * bool true shows only the empty text; false shows the list, the footer and the edit button.
     */
    private void ifGone(boolean bool) {
        tvNull.setVisibility(bool ? View.VISIBLE : View.GONE);
        mRefresh.setVisibility(bool ? View.GONE : View.VISIBLE);
        relativeLayout.setVisibility(bool ? View.GONE : View.VISIBLE);
        titleBar.getRightText().setVisibility(bool ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSuccess(int size) {
        // Nothing is redrawn while the footer is hidden, that is, while the empty view shows. That
        // is why refreshCart calls ifGone before this. A size of 0 switches to the empty view
        // after the redraw.
        if (relativeLayout.getVisibility() == View.VISIBLE) {
            adapter.notifyDataSetChanged();
            setRadio();
            expandGroup();
            if (size == 0) {
                ifGone(true);
            }
        }
    }

    @Override
    public void requestError(int flag, String err) {
        super.requestError(flag, err);
        // Ends the refresh state after a failed load, just as refreshCart does after a successful
        // one.
        finishRefreshAndLoadMoer(1);
    }

    @Override
    public void jumpConfirmOrder() {
        this.goToPage(ClientConfirmOrderActivity.class);
    }

    @Override
    public void deleteSuccess() {
        // Reloads from the server rather than editing the local list; refreshCart then leaves edit
        // mode.
        httpData();
    }

    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.onUnsubscribe();
        presenter = null;
        super.onDestroy();
    }

    public void basicSubmitOrder() {
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        // Ignored when isUser is false or when the cart has no stores.
        if (!UserInfo.getInstance().isUser()) {
            return;
        }
        if (shop.getStores() == null || shop.getStores().size() == 0) return;
        //已经在编辑选中商品状态
        if (isEditCart) {
            finishEditCart();
        } else {
            editCart();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventOrder eventData) {
        httpData();
    }

    @Override
    public void onDestroyView() {
        presenter.onUnsubscribe();
        // Pairs with the registration in onViewCreated, so events stop once the views are gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
