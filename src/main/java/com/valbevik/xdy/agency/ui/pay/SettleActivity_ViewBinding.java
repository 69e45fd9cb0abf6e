/*
 * Finds the payment screen's views by id under a root view, stores them in SettleActivity's
 * fields, and sends their clicks to the activity's onClick, onImgClicked and onImgLongClicked.
 * Every lookup is required, so ButterKnife throws if an id is absent from the layout, and the
 * activity's content must be set before this runs. unbind undoes the work in reverse: it clears
 * the activity fields, removes every listener, drops its reference and then lets the parent class
 * clear its own bindings.
 */
package com.valbevik.xdy.agency.ui.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.MenuItemView;

public class SettleActivity_ViewBinding extends FxActivity_ViewBinding {
  /**
   * Stays set until unbind; null marks the bindings as cleared and makes a second unbind throw.
   */
  private SettleActivity target;

  /**
   * The clickable views are kept here as well, so unbind can remove their listeners even for views
   * the activity has no field for.
   */
  private View itemZfb;

  private View itemWx;

  private View itemYuE;

  private View btnOrder;

  private View toolTitle;

  public SettleActivity_ViewBinding(SettleActivity target) {
    // Searches from the window's decor view, so any view in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettleActivity_ViewBinding(final SettleActivity target, View source) {
    // The parent binds its own views first, before this class looks up the activity's views.
    super(target, source);

    this.target = target;

    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPriceTv'", TextView.class);
    target.sendPrice = Utils.findRequiredViewAsType(source, R.id.send_price, "field 'sendPrice'", TextView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_SumMoney, "field 'tvSumMoney'", TextView.class);
    target.tvSumMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_SumMoney1, "field 'tvSumMoney1'", TextView.class);
    // The description names both the field and the method, so a missing view fails with a message
    // that says what needed it.
    View view = Utils.findRequiredView(source, R.id.item_zfb, "field 'itemZfb' and method 'onClick'");
    target.itemZfb = Utils.castView(view, R.id.item_zfb, "field 'itemZfb'", MenuItemView.class);
    itemZfb = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_wx, "field 'itemWx' and method 'onClick'");
    target.itemWx = Utils.castView(view, R.id.item_wx, "field 'itemWx'", MenuItemView.class);
    itemWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // item_yl is bound only as a field and gets no listener, so unbind only nulls the field.
    target.itemYl = Utils.findRequiredViewAsType(source, R.id.item_yl, "field 'itemYl'", MenuItemView.class);
    view = Utils.findRequiredView(source, R.id.item_ye, "field 'itemYuE' and method 'onClick'");
    target.itemYuE = Utils.castView(view, R.id.item_ye, "field 'itemYuE'", MenuItemView.class);
    itemYuE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_order has no activity field; the view is kept only so its click listener can be removed
    // later.
    btnOrder = Utils.findRequiredView(source, R.id.btn_order, "method 'onClick'");
    btnOrder.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_title, "method 'onImgClicked' and method 'onImgLongClicked'");
    toolTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgClicked(p0);
      }
    });
    // The activity's boolean is passed back as the result, so the activity decides whether the
    // long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onImgLongClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsPriceTv = null;
    target.sendPrice = null;
    target.tvSumMoney = null;
    target.tvSumMoney1 = null;
    target.itemZfb = null;
    target.itemWx = null;
    target.itemYl = null;
    target.itemYuE = null;

    // Removing the listeners breaks the views' link, through the anonymous listeners, to the
    // activity captured when they were set.
    itemZfb.setOnClickListener(null);
    itemZfb = null;
    itemWx.setOnClickListener(null);
    itemWx = null;
    itemYuE.setOnClickListener(null);
    itemYuE = null;
    btnOrder.setOnClickListener(null);
    btnOrder = null;
    toolTitle.setOnClickListener(null);
    toolTitle.setOnLongClickListener(null);
    toolTitle = null;

    // The parent clears its bindings last, after this class's own fields and listeners are
    // released.
    super.unbind();
  }
}
