/*
 * Provides a bottom shopping-cart bar with item count, total price, a continue button and a
 * slide-up panel that lists cart stores in an ExpandableListView. All figures come from the
 * StoreCartInfo singleton. After the cart changes, setViewDate refreshes the bar and
 * notifyDataSetChanged refreshes the list. One OnFxClick handler takes every tap: it opens or
 * closes the panel, asks before clearing the cart, or moves on to login or the main screen. The
 * GoodsOperateInterface passed to setParams receives clear requests and is also given to the
 * adapter.
 */
package com.valbevik.xdy.agency.custom.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.anim.AnimUtil;
import com.valbevik.xdy.agency.contants.StoreCartInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.cart.adapter.ShopCartViewAdapter;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.OnFxClick;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

public class ShopCartView extends RelativeLayout {
    private ShopCartViewAdapter adapter;
    private StoreCartInfo shopCartInfo;
    /**
     * Slide time in milliseconds for the cart icon; the money label uses its own fixed 450.
     */
    private int duration = 450;
    private ExpandableListView shopListView;
    private Button shopContinue;
    private TextView shopMoney;
    private View shopDetails;
    private LinearLayout shopCartImg;
    private TextView shopNumber;
    private View shopBg;
    /**
     * Icon width from R.dimen.shopcat_im, used as the start offset when the money label slides in
     * on opening and on closing the panel.
     */
    private int ImgWidth;
    // 是否展开
    private boolean isShopCart;
    private GoodsOperateInterface listener;
    // 购物车内容高度
    private int detailsHeight;

    public ShopCartView(Context context) {
        super(context);
        initView(context);
    }

    public ShopCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        shopCartInfo = StoreCartInfo.getInstance(context);
        inflate(context, R.layout.view_shopcart, this);
        ImgWidth = (int) getResources().getDimension(R.dimen.shopcat_im);
        shopCartImg = (LinearLayout) findViewById(R.id.shopCartImg);
        shopCartImg.setOnClickListener(onClick);
        shopNumber = (TextView) findViewById(R.id.shopCartCount);
        shopNumber.setOnClickListener(onClick);
        shopMoney = (TextView) findViewById(R.id.shopCartSumMoney);
        shopContinue = (Button) findViewById(R.id.shopCartContinue);
        shopContinue.setOnClickListener(onClick);
        findViewById(R.id.clearAll).setOnClickListener(onClick);
        shopBg = findViewById(R.id.shop_bg);
        shopBg.setOnClickListener(onClick);
        shopDetails = findViewById(R.id.shop_detaile);
        shopListView = (ExpandableListView) findViewById(R.id.shopCartList);
        // Removing the group indicator hides the default arrow; groups are expanded in code
        // whenever the panel opens.
        shopListView.setGroupIndicator(null);
        // The adapter reads the stores held by the StoreCartInfo singleton, so refreshes pick up
        // changes made anywhere through that shared object.
        adapter = new ShopCartViewAdapter(context, shopCartInfo.getStores());
        shopListView.setAdapter(adapter);
    }

    private OnFxClick onClick = new OnFxClick() {
        @Override
        public void onFxClick(View v) {
            super.onClick(v);
            switch (v.getId()) {
                case R.id.shopCartContinue:
                    // Guests are sent to login and stop here; signed-in users open
                    // MainClientActivity with "_index" set to 3.
                    if (!UserInfo.getInstance().isUser()) {
                        ZpJumpUtil.getInstance().startBaseActivity(getContext(), LoginActivity.class);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("_index", 3);
                    ZpJumpUtil.getInstance().startBaseActivity(getContext(), MainClientActivity.class, bundle, 0);
                    break;
                case R.id.shop_bg:
                    hiddenCartList();
                    break;
                case R.id.clearAll:
                    FxDialog dialog = new FxDialog(getContext()) {
                        @Override
                        public void onRightBtn(int pos) {
                            // listener must have been set through setParams before this dialog is
                            // confirmed; after the cart is cleared, the panel is closed.
                            ShopCartView.this.listener.clearAllGoods();
                            ShopCartView.this.hiddenCartList();
                            dismiss();
                        }

                        @Override
                        public void onLeftBtn(int pos) {
                            dismiss();
                        }
                    };
                    dialog.setTitle(getContext().getString(R.string.fx_wipe_car));
                    dialog.show();
                    break;
                case R.id.shopCartImg:
                    // The panel toggles only while the cart holds items; with a count of 0 the tap
                    // does nothing.
                    if (shopCartInfo.getSumCount() > 0) {
                        if (isShopCart)
                            hiddenCartList();
                        else
                            showCartList();
                    }
                    break;
            }
        }
    };

    /**
     * At the end of the fade-out this hides the dimmed background so it no longer takes taps;
     * animAdapter1 below makes it visible at the end of the fade-in.
     */
    private AnimatorListenerAdapter animAdapter = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            shopBg.setVisibility(GONE);
        }
    };
    private AnimatorListenerAdapter animAdapter1 = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            shopBg.setVisibility(VISIBLE);
        }
    };

    /**
     * 更新数据
     */
    public void setViewDate() {
        shopMoney.setText(shopCartInfo.getStrSumPrice());
        // The price label is hidden when the cart price is zero or negative.
        if (shopCartInfo.getCartPrice() <= 0) {
            shopMoney.setVisibility(GONE);
        } else {
            shopMoney.setVisibility(VISIBLE);
        }
        shopNumber.setText(shopCartInfo.getStrSumCount());

        // The count is parsed back from its display string; above 0 the button is enabled with the
        // red background, otherwise it shows the empty-cart text and cannot be clicked.
        if (ParseUtil.parseInt(shopCartInfo.getStrSumCount()) > 0) {
            shopContinue.setText(R.string.fx_continue_btn);
            shopContinue.setClickable(true);
            shopContinue.setBackgroundResource(R.drawable.sp_select_btn_red_bg);
        } else {
            shopContinue.setText("购物车是空的");
            shopContinue.setClickable(false);
            shopContinue.setBackgroundResource(R.color.text_cert_buttom);
        }
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 展开菜单
     */
    private void showCartList() {
        isShopCart = true;
        // The adapter is refreshed and every group expanded before the slide starts, so the panel
        // opens fully listed.
        adapter.notifyDataSetChanged();
        shopDetails.setVisibility(View.VISIBLE);
        shopBg.setVisibility(View.VISIBLE);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            shopListView.expandGroup(i);
        }
        shopBg.animate().alpha(0.6f).setDuration(300).setListener(animAdapter1);
        AnimUtil.slideView(shopMoney, -ImgWidth, 0, 450);
        // Lift distance is the icon's measured height plus what BaseUtil.dip2px returns for 300;
        // for example 120 + 600 = 720. It is kept in detailsHeight so hiddenCartList slides the
        // icon back by the same amount.
        detailsHeight = shopCartImg.getMeasuredHeight() + BaseUtil.dip2px(getContext(), 300);
        AnimUtil.slideView(shopCartImg, 0, -detailsHeight, duration);
        AnimUtil.moveToViewLocation(shopDetails);
    }

    /**
     * 关闭菜单
     */
    public void hiddenCartList() {
        // Called from the background tap and after clearing; until showCartList has run once,
        // detailsHeight is 0 and the icon slide covers no distance.
        isShopCart = false;
        shopDetails.setVisibility(View.GONE);
        shopBg.setVisibility(GONE);
        shopBg.animate().alpha(0.0f).setDuration(300).setListener(animAdapter);
        AnimUtil.slideView(shopMoney, ImgWidth, 0, 450);
        AnimUtil.slideView(shopCartImg, 0, detailsHeight, duration);
        AnimUtil.moveToViewBottom(shopDetails);
    }

    /**
     * The same listener handles clear requests here and is handed to the adapter as well, so it
     * should be set before the user interacts with the cart.
     */
    public void setParams(GoodsOperateInterface listener) {
        this.listener = listener;
        adapter.setInterface(listener);
    }
}
