/*
 * Connects RebateOrderDetailActivity's view fields to the views in its layout and attaches its
 * click handler. Each field is looked up by id under a root view, with a type check. The store
 * name view is the only one that also gets a listener, and it is kept so unbind can detach it.
 * unbind reverses every step and can run only once.
 */
package com.valbevik.xdy.agency.ui.rebate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.layout.CustomRightToLiftView;
import com.valbevik.xdy.agency.custom.listview.NoScrollListView;

public class RebateOrderDetailActivity_ViewBinding extends FxActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private RebateOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View storeNameView;

  public RebateOrderDetailActivity_ViewBinding(RebateOrderDetailActivity target) {
    // When no root is given, the activity window's decor view is the root, so the whole content
    // hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RebateOrderDetailActivity_ViewBinding(final RebateOrderDetailActivity target,
      View source) {
    // The base binding is set up first, before this class fills its own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout change shows up as an error when binding rather than as a later null.
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // The view is found once and used both for the field and for the listener, so the click
    // handler and storeName refer to the same widget.
    view = Utils.findRequiredView(source, R.id.store_name, "field 'storeName' and method 'onClick'");
    target.storeName = Utils.castView(view, R.id.store_name, "field 'storeName'", TextView.class);
    storeNameView = view;
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, then forwards it to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", NoScrollListView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.orderTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_time_layout, "field 'orderTimeLayout'", LinearLayout.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", CustomRightToLiftView.class);
    target.erasePrice = Utils.findRequiredViewAsType(source, R.id.erase_price, "field 'erasePrice'", TextView.class);
    target.selfDeliveryUserName = Utils.findRequiredViewAsType(source, R.id.selfDeliveryUserName, "field 'selfDeliveryUserName'", TextView.class);
    target.pledgePhonece = Utils.findRequiredViewAsType(source, R.id.pledgePhonece, "field 'pledgePhonece'", TextView.class);
    target.selfDeliveryName = Utils.findRequiredViewAsType(source, R.id.selfDeliveryName, "field 'selfDeliveryName'", TextView.class);
    target.selfDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.selfDeliveryPhone, "field 'selfDeliveryPhone'", TextView.class);
    target.deli_address = Utils.findRequiredViewAsType(source, R.id.deli_address, "field 'deli_address'", TextView.class);
    target.pay_commissionPrice = Utils.findRequiredViewAsType(source, R.id.pay_commissionPrice, "field 'pay_commissionPrice'", TextView.class);
    target.deliAdds = Utils.findRequiredViewAsType(source, R.id.ic_deli_adds, "field 'deliAdds'", RelativeLayout.class);
    target.adds = Utils.findRequiredViewAsType(source, R.id.ic_adds, "field 'adds'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RebateOrderDetailActivity target = this.target;
    // A second unbind fails at once instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail at the check above.
    this.target = null;

    target.orderStatus = null;
    target.person = null;
    target.contactPerson = null;
    target.location = null;
    target.imageView2 = null;
    target.message = null;
    target.storeName = null;
    target.goodsList = null;
    target.payMoney = null;
    target.orderTimeLayout = null;
    target.btnStatus = null;
    target.erasePrice = null;
    target.selfDeliveryUserName = null;
    target.pledgePhonece = null;
    target.selfDeliveryName = null;
    target.selfDeliveryPhone = null;
    target.deli_address = null;
    target.pay_commissionPrice = null;
    target.deliAdds = null;
    target.adds = null;

    // Detaching the listener stops the view from keeping a reference back to the activity.
    storeNameView.setOnClickListener(null);
    storeNameView = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
