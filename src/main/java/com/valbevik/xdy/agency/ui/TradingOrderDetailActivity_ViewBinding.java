/*
 * Binds TradingOrderDetailActivity's views after the base class binds its own. Seven fields are
 * filled by required lookups, and the store_name view serves both as the storeName field and as
 * the click target, forwarding to onClick through a debouncing listener. A missing view makes a
 * required lookup throw, with the quoted field text in the message. unbind nulls all seven fields,
 * removes the click listener, then lets the base class unbind; calling it twice throws.
 */
package com.valbevik.xdy.agency.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.listview.NoScrollListView;

public class TradingOrderDetailActivity_ViewBinding extends FxActivity_ViewBinding {
    private TradingOrderDetailActivity target;

    /**
     * Kept only so unbind can remove the listener from the store_name view.
     */
    private View view7f0902f3;

    public TradingOrderDetailActivity_ViewBinding(TradingOrderDetailActivity target) {
        // Lookups start from the window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    public TradingOrderDetailActivity_ViewBinding(final TradingOrderDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.store_name, "field 'storeName' and method 'onClick'");
        // castView checks that the view already found is a TextView instead of searching again.
        target.storeName = Utils.castView(view, R.id.store_name, "field 'storeName'", TextView.class);
        view7f0902f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", NoScrollListView.class);
        target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
        target.pay_commissionPrice = Utils.findRequiredViewAsType(source, R.id.pay_commissionPrice, "field 'pay_commissionPrice'", TextView.class);
        target.orderTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_time_layout, "field 'orderTimeLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TradingOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderStatus = null;
        target.message = null;
        target.storeName = null;
        target.goodsList = null;
        target.payMoney = null;
        target.pay_commissionPrice = null;
        target.orderTimeLayout = null;

        // Removing the listener keeps the view from calling back into a target whose fields are
        // gone.
        view7f0902f3.setOnClickListener(null);
        view7f0902f3 = null;

        super.unbind();
    }
}
