/*
 * Connects an order-confirmation screen's layout to its target activity. Each named view is looked
 * up under the source root and stored in one of the target's fields. Clicks on ll_adds, ic_adds
 * and shopCartContinue all go through debounced listeners to the target's single onClick. unbind
 * must run at most once after construction: it nulls the target's fields, detaches the listeners
 * and then calls the parent unbind.
 */
package com.valbevik.xdy.agency.ui.confirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.SizeAdjustingTextView;

public class ClientConfirmOrderActivity_ViewBinding extends FxActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ClientConfirmOrderActivity target;

  private View llAddsView;

  private View icAddsView;

  private View shopCartContinueView;

  /**
   * Uses the activity window's decor view as the root under which every id is looked up.
   */
  public ClientConfirmOrderActivity_ViewBinding(ClientConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientConfirmOrderActivity_ViewBinding(final ClientConfirmOrderActivity target,
      View source) {
    // The parent binding runs first so its own views are bound before this screen's.
    super(target, source);

    this.target = target;

    View view;
    // ll_adds is both stored in llAdds and used as a click source, so it is found once and then
    // cast. The description string names both uses in the failure message if the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.ll_adds, "field 'llAdds' and method 'onClick'");
    target.llAdds = Utils.castView(view, R.id.ll_adds, "field 'llAdds'", LinearLayout.class);
    llAddsView = view;
    // Every click source forwards to the same onClick, which tells the views apart by id.
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.storeGroup = Utils.findRequiredViewAsType(source, R.id.store_group, "field 'storeGroup'", LinearLayout.class);
    target.shopCartSumMoney = Utils.findRequiredViewAsType(source, R.id.shopCartSumMoney, "field 'shopCartSumMoney'", SizeAdjustingTextView.class);
    // ic_adds and shopCartContinue have no target field; the view is kept locally only so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.ic_adds, "method 'onClick'");
    icAddsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopCartContinue, "method 'onClick'");
    shopCartContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientConfirmOrderActivity target = this.target;
    // A second unbind call fails here instead of dereferencing already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdds = null;
    target.person = null;
    target.contactPerson = null;
    target.location = null;
    target.storeGroup = null;
    target.shopCartSumMoney = null;

    // Detaching the listeners stops the views from keeping the released activity reachable through
    // the anonymous classes.
    llAddsView.setOnClickListener(null);
    llAddsView = null;
    icAddsView.setOnClickListener(null);
    icAddsView = null;
    shopCartContinueView.setOnClickListener(null);
    shopCartContinueView = null;

    super.unbind();
  }
}
