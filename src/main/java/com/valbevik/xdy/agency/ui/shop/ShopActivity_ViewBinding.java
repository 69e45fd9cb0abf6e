/*
 * Binds the view fields and click handlers of ShopActivity. The constructor finds each required
 * view in source by id, casts it, and stores it in the activity. Five click targets each get a
 * debouncing listener that forwards to target.onClick. unbind clears the fields and listeners and
 * then calls the base unbind, after which the binding cannot be used again.
 */
package com.valbevik.xdy.agency.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.cart.ShopCartView;
import com.valbevik.xdy.agency.custom.textview.TextViewAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ShopActivity_ViewBinding extends FxActivity_ViewBinding {

    /**
     * Non-null from construction until unbind, which sets it to null to detect a second call.
     */
    private ShopActivity target;

    /**
     * The click views are kept only so that unbind can remove their listeners.
     */
    private View tvShareClick;

    private View tvAddCollaborateClick;

    private View addCartClick;

    private View buyBtnClick;

    private View tvAiShopingClick;

    /**
     * Binds against the window's decor view, so every id is looked up across the whole activity
     * window.
     */
    public ShopActivity_ViewBinding(ShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopActivity_ViewBinding(final ShopActivity target, View source) {
        // The base binding runs first and binds the fields it declares before this class binds its
        // own.
        super(target, source);

        this.target = target;

        target.storeImg = Utils.findRequiredViewAsType(source, R.id.store_img, "field 'storeImg'", ImageView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.zyTv = Utils.findRequiredViewAsType(source, R.id.zy_tv, "field 'zyTv'", TextView.class);
        target.tv_collectCount = Utils.findRequiredViewAsType(source, R.id.tv_collectCount, "field 'tv_collectCount'", TextView.class);
        target.tv_viewNum = Utils.findRequiredViewAsType(source, R.id.tv_viewNum, "field 'tv_viewNum'", TextView.class);
        // tv_share is both a field and a click target, so it is looked up once as a View, then
        // cast to TextView, and also gets the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareClick = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, then passes the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textAd = Utils.findRequiredViewAsType(source, R.id.textAd, "field 'textAd'", TextViewAd.class);
        target.zedScrollTitleBar = Utils.findRequiredViewAsType(source, R.id.zed_scrollTitleBar, "field 'zedScrollTitleBar'", TabLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", AppBarLayout.class);
        target.contentPager = Utils.findRequiredViewAsType(source, R.id.content_pager, "field 'contentPager'", ViewPager.class);
        target.shopcartView = Utils.findRequiredViewAsType(source, R.id.shopcartView, "field 'shopcartView'", ShopCartView.class);
        target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomLayout'", LinearLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // These views are only click targets and have no field in the activity, so only
        // their listeners are kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_addCollaborate, "method 'onClick'");
        tvAddCollaborateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_cart, "method 'onClick'");
        addCartClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_btn, "method 'onClick'");
        buyBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ai_shoping, "method 'onClick'");
        tvAiShopingClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final ShopActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity with no references to the views of its layout.
        target.storeImg = null;
        target.storeAddress = null;
        target.zyTv = null;
        target.tv_collectCount = null;
        target.tv_viewNum = null;
        target.tvShare = null;
        target.textAd = null;
        target.zedScrollTitleBar = null;
        target.topLayout = null;
        target.contentPager = null;
        target.shopcartView = null;
        target.buttomLayout = null;
        target.coordinatorLayout = null;

        // Each listener captures target, so removing it stops the views from keeping the activity
        // reachable.
        tvShareClick.setOnClickListener(null);
        tvShareClick = null;
        tvAddCollaborateClick.setOnClickListener(null);
        tvAddCollaborateClick = null;
        addCartClick.setOnClickListener(null);
        addCartClick = null;
        buyBtnClick.setOnClickListener(null);
        buyBtnClick = null;
        tvAiShopingClick.setOnClickListener(null);
        tvAiShopingClick = null;

        // The base unbind runs last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
