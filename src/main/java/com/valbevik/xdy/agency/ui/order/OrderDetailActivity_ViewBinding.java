/*
 * Connects OrderDetailActivity to its layout. The constructor finds each view by id under the
 * source view and stores it in the activity's matching field. It also gives store_name,
 * ll_logistics, contace_server and callPerson click listeners that forward to target.onClick.
 * Those four views are kept here so unbind can remove their listeners. unbind must run at most
 * once; it clears every field it set, then lets the base binding clear its own.
 */
package com.valbevik.xdy.agency.ui.order;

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

public class OrderDetailActivity_ViewBinding extends FxActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners; contace_server and callPerson
   * have no field in the activity.
   */
  private View storeNameView;

  private View logisticsView;

  private View contaceServerView;

  private View callPersonView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The base binding binds its own part of the target first, before this class fills the
    // activity's fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type; the description string names the
    // field in the error raised when it does not.
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // store_name is both a field and a click target, so it is found once, cast to TextView,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.store_name, "field 'storeName' and method 'onClick'");
    target.storeName = Utils.castView(view, R.id.store_name, "field 'storeName'", TextView.class);
    storeNameView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, then passes the clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", NoScrollListView.class);
    target.sendPrice = Utils.findRequiredViewAsType(source, R.id.send_price, "field 'sendPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_couponAmount, "field 'tvCouponAmount'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payMoneyLayout = Utils.findRequiredViewAsType(source, R.id.pay_money_layout, "field 'payMoneyLayout'", RelativeLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", RelativeLayout.class);
    target.llCouponAmount = Utils.findRequiredViewAsType(source, R.id.ll_couponAmount, "field 'llCouponAmount'", RelativeLayout.class);
    target.orderTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_time_layout, "field 'orderTimeLayout'", LinearLayout.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", CustomRightToLiftView.class);
    // Fields declared as plain View need no cast, so the untyped lookup is used.
    target.fee_layout = Utils.findRequiredView(source, R.id.fee_layout, "field 'fee_layout'");
    target.erasePrice = Utils.findRequiredViewAsType(source, R.id.erase_price, "field 'erasePrice'", TextView.class);
    target.vErase = Utils.findRequiredView(source, R.id.eraseView, "field 'vErase'");
    target.tvEraseMsg = Utils.findRequiredViewAsType(source, R.id.tvEraseMsg, "field 'tvEraseMsg'", TextView.class);
    target.reaseline = Utils.findRequiredView(source, R.id.reaseline, "field 'reaseline'");
    target.pledgePrice = Utils.findRequiredViewAsType(source, R.id.pledge_price, "field 'pledgePrice'", TextView.class);
    target.selfDeliveryUserName = Utils.findRequiredViewAsType(source, R.id.selfDeliveryUserName, "field 'selfDeliveryUserName'", TextView.class);
    target.pledgePhonece = Utils.findRequiredViewAsType(source, R.id.pledgePhonece, "field 'pledgePhonece'", TextView.class);
    target.selfDeliveryName = Utils.findRequiredViewAsType(source, R.id.selfDeliveryName, "field 'selfDeliveryName'", TextView.class);
    target.selfDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.selfDeliveryPhone, "field 'selfDeliveryPhone'", TextView.class);
    target.deli_address = Utils.findRequiredViewAsType(source, R.id.deli_address, "field 'deli_address'", TextView.class);
    target.pledgeView = Utils.findRequiredViewAsType(source, R.id.pledgeView, "field 'pledgeView'", RelativeLayout.class);
    target.deliAdds = Utils.findRequiredViewAsType(source, R.id.ic_deli_adds, "field 'deliAdds'", RelativeLayout.class);
    target.adds = Utils.findRequiredViewAsType(source, R.id.ic_adds, "field 'adds'", RelativeLayout.class);
    // Same pattern as store_name: the logistics row is kept as a field and also forwards its
    // clicks to onClick.
    view = Utils.findRequiredView(source, R.id.ll_logistics, "field 'll_logistics' and method 'onClick'");
    target.ll_logistics = Utils.castView(view, R.id.ll_logistics, "field 'll_logistics'", LinearLayout.class);
    logisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_logistics_Status = Utils.findRequiredViewAsType(source, R.id.tv_logistics_Status, "field 'tv_logistics_Status'", TextView.class);
    target.tv_logistics_Context = Utils.findRequiredViewAsType(source, R.id.tv_logistics_Context, "field 'tv_logistics_Context'", TextView.class);
    target.tv_spread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'tv_spread'", TextView.class);
    // contace_server and callPerson are bound only for their click, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.contace_server, "method 'onClick'");
    contaceServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callPerson, "method 'onClick'");
    callPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is nulled, so the rest of unbind can still
    // clear the activity; a second call finds null and throws.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbinding.
    target.orderStatus = null;
    target.person = null;
    target.contactPerson = null;
    target.location = null;
    target.imageView2 = null;
    target.message = null;
    target.storeName = null;
    target.goodsList = null;
    target.sendPrice = null;
    target.tvCoupon = null;
    target.tvCouponAmount = null;
    target.payMoney = null;
    target.payMoneyLayout = null;
    target.llCoupon = null;
    target.llCouponAmount = null;
    target.orderTimeLayout = null;
    target.btnStatus = null;
    target.fee_layout = null;
    target.erasePrice = null;
    target.vErase = null;
    target.tvEraseMsg = null;
    target.reaseline = null;
    target.pledgePrice = null;
    target.selfDeliveryUserName = null;
    target.pledgePhonece = null;
    target.selfDeliveryName = null;
    target.selfDeliveryPhone = null;
    target.deli_address = null;
    target.pledgeView = null;
    target.deliAdds = null;
    target.adds = null;
    target.ll_logistics = null;
    target.tv_logistics_Status = null;
    target.tv_logistics_Context = null;
    target.tv_spread = null;

    // Listeners are removed so these views no longer call back into the activity, then the
    // references are dropped.
    storeNameView.setOnClickListener(null);
    storeNameView = null;
    logisticsView.setOnClickListener(null);
    logisticsView = null;
    contaceServerView.setOnClickListener(null);
    contaceServerView = null;
    callPersonView.setOnClickListener(null);
    callPersonView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
