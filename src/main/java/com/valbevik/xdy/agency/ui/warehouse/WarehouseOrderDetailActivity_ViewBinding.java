/*
 * Binds the WarehouseOrderDetailActivity views through ButterKnife's Utils. The constructor finds
 * each required view in source and assigns it to the matching activity field. Only store_name gets
 * a click listener, which forwards to the activity's onClick. view7f0902f3 keeps that view so that
 * unbind can detach the listener. unbind nulls every bound field, so the activity must not use
 * them afterwards, and a second unbind throws.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.listview.NoScrollListView;

public class WarehouseOrderDetailActivity_ViewBinding extends FxActivity_ViewBinding {
  private WarehouseOrderDetailActivity target;

  private View view7f0902f3;

  /**
   * Uses the window's decor view as source, so the activity's layout must already be set when this
   * constructor runs.
   */
  public WarehouseOrderDetailActivity_ViewBinding(WarehouseOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseOrderDetailActivity_ViewBinding(final WarehouseOrderDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // its message. One bad layout entry aborts the whole binding.
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    View view;
    // store_name is both a field and a click target, so it is found untyped, cast separately and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.store_name, "field 'storeName' and method 'onClick'");
    target.storeName = Utils.castView(view, R.id.store_name, "field 'storeName'", TextView.class);
    view7f0902f3 = view;
    // Debounced, so rapid repeat taps on the shop name are dropped instead of each reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", NoScrollListView.class);
    target.sendPrice = Utils.findRequiredViewAsType(source, R.id.send_price, "field 'sendPrice'", TextView.class);
    target.orderTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_time_layout, "field 'orderTimeLayout'", LinearLayout.class);
    // fee_layout and reaseline are held as plain View, so these lookups need no cast.
    target.fee_layout = Utils.findRequiredView(source, R.id.fee_layout, "field 'fee_layout'");
    target.tv_pay_money_hint = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_hint, "field 'tv_pay_money_hint'", TextView.class);
    target.tvEraseMsg = Utils.findRequiredViewAsType(source, R.id.tvEraseMsg, "field 'tvEraseMsg'", TextView.class);
    target.reaseline = Utils.findRequiredView(source, R.id.reaseline, "field 'reaseline'");
    target.selfDeliveryUserName = Utils.findRequiredViewAsType(source, R.id.selfDeliveryUserName, "field 'selfDeliveryUserName'", TextView.class);
    target.pledgePhonece = Utils.findRequiredViewAsType(source, R.id.pledgePhonece, "field 'pledgePhonece'", TextView.class);
    target.selfDeliveryName = Utils.findRequiredViewAsType(source, R.id.selfDeliveryName, "field 'selfDeliveryName'", TextView.class);
    target.selfDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.selfDeliveryPhone, "field 'selfDeliveryPhone'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    // The ids ic_deli_adds and ic_adds back the fields deliAdds and adds, the two address blocks
    // the activity switches between.
    target.deliAdds = Utils.findRequiredViewAsType(source, R.id.ic_deli_adds, "field 'deliAdds'", RelativeLayout.class);
    target.adds = Utils.findRequiredViewAsType(source, R.id.ic_adds, "field 'adds'", RelativeLayout.class);
    target.pay_money_layout = Utils.findRequiredViewAsType(source, R.id.pay_money_layout, "field 'pay_money_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WarehouseOrderDetailActivity target = this.target;
    // Clearing target first makes a repeat unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStatus = null;
    target.person = null;
    target.contactPerson = null;
    target.location = null;
    target.imageView2 = null;
    target.message = null;
    target.storeName = null;
    target.goodsList = null;
    target.sendPrice = null;
    target.orderTimeLayout = null;
    target.fee_layout = null;
    target.tv_pay_money_hint = null;
    target.tvEraseMsg = null;
    target.reaseline = null;
    target.selfDeliveryUserName = null;
    target.pledgePhonece = null;
    target.selfDeliveryName = null;
    target.selfDeliveryPhone = null;
    target.pay_money = null;
    target.deliAdds = null;
    target.adds = null;
    target.pay_money_layout = null;

    // store_name was the only view given a listener, so it is the only one detached.
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
