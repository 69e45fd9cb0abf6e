/*
 * Binds the confirm-order activity's store container and total label, and routes the continue
 * button's clicks to the activity's onClick. Binding runs on construction; unbind reverses it,
 * clearing the fields and the listener. The single-argument constructor binds against the window's
 * decor view.
 */
package com.valbevik.xdy.agency.ui.confirm;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.SizeAdjustingTextView;

public class AgencyConfirmOrderActivity_ViewBinding extends FxActivity_ViewBinding {
  private AgencyConfirmOrderActivity target;

  private View shopCartContinueView;

  public AgencyConfirmOrderActivity_ViewBinding(AgencyConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgencyConfirmOrderActivity_ViewBinding(final AgencyConfirmOrderActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.storeGroup = Utils.findRequiredViewAsType(source, R.id.store_group, "field 'storeGroup'", LinearLayout.class);
    target.shopCartSumMoney = Utils.findRequiredViewAsType(source, R.id.shopCartSumMoney, "field 'shopCartSumMoney'", SizeAdjustingTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shopCartContinue, "method 'onClick'");
    shopCartContinueView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgencyConfirmOrderActivity target = this.target;
    // A second unbind fails because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeGroup = null;
    target.shopCartSumMoney = null;

    // The listener is removed so the view no longer refers back to the activity.
    shopCartContinueView.setOnClickListener(null);
    shopCartContinueView = null;

    super.unbind();
  }
}
