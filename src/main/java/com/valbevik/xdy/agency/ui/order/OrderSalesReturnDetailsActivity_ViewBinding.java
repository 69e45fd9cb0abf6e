/*
 * Wires the return-details screen to its layout. Each bound field is looked up by id in the root
 * view and cast to its declared type. The look-order view gets a click listener that forwards to
 * the activity's onClick. unbind reverses this by clearing the fields and detaching the listener,
 * and it may run only once.
 */
package com.valbevik.xdy.agency.ui.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class OrderSalesReturnDetailsActivity_ViewBinding extends FxActivity_ViewBinding {
  private OrderSalesReturnDetailsActivity target;

  /**
   * This view is kept only so unbind can detach the click listener; it is not stored on the
   * activity.
   */
  private View lookOrderView;

  public OrderSalesReturnDetailsActivity_ViewBinding(OrderSalesReturnDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public OrderSalesReturnDetailsActivity_ViewBinding(final OrderSalesReturnDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, with the quoted field name in the
    // message.
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.deliAdds = Utils.findRequiredViewAsType(source, R.id.ic_deli_adds, "field 'deliAdds'", RelativeLayout.class);
    target.adds = Utils.findRequiredViewAsType(source, R.id.ic_adds, "field 'adds'", RelativeLayout.class);
    target.selfDeliveryUserName = Utils.findRequiredViewAsType(source, R.id.selfDeliveryUserName, "field 'selfDeliveryUserName'", TextView.class);
    target.pledgePhonece = Utils.findRequiredViewAsType(source, R.id.pledgePhonece, "field 'pledgePhonece'", TextView.class);
    target.selfDeliveryName = Utils.findRequiredViewAsType(source, R.id.selfDeliveryName, "field 'selfDeliveryName'", TextView.class);
    target.deli_address = Utils.findRequiredViewAsType(source, R.id.deli_address, "field 'deli_address'", TextView.class);
    target.selfDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.selfDeliveryPhone, "field 'selfDeliveryPhone'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.tv_newGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_newGoodsAmount, "field 'tv_newGoodsAmount'", TextView.class);
    // The description names the handler method, so a missing tv_lookOrder view is reported against
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_lookOrder, "method 'onClick'");
    lookOrderView = view;
    // The debouncing listener ignores a rapid second tap, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSalesReturnDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStatus = null;
    target.deliAdds = null;
    target.adds = null;
    target.selfDeliveryUserName = null;
    target.pledgePhonece = null;
    target.selfDeliveryName = null;
    target.deli_address = null;
    target.selfDeliveryPhone = null;
    target.person = null;
    target.contactPerson = null;
    target.location = null;
    target.tv_newGoodsAmount = null;

    // Removing the listener drops the view's reference to the captured activity.
    lookOrderView.setOnClickListener(null);
    lookOrderView = null;

    super.unbind();
  }
}
