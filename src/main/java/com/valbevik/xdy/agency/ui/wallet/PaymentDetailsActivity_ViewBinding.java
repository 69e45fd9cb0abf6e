/*
 * Binds PaymentDetailsActivity's view fields to views found under a root view and routes taps on
 * the explanation-details text to the activity's onClick. The constructor fills every field, and
 * unbind later clears the same set, detaches the listener and then lets the parent binding release
 * its own views. Construct once and unbind once, in that order.
 */
package com.valbevik.xdy.agency.ui.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class PaymentDetailsActivity_ViewBinding extends FxActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; set to null on unbind, which marks the binding as
   * spent.
   */
  private PaymentDetailsActivity target;

  /**
   * The one view given a listener, kept so unbind can remove it.
   */
  private View tvExplainDetailsView;

  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentDetailsActivity_ViewBinding(final PaymentDetailsActivity target, View source) {
    // The parent binding runs first, so base-class fields are set before this class's own.
    super(target, source);

    this.target = target;

    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_explain_hint = Utils.findRequiredViewAsType(source, R.id.tv_explain_hint, "field 'tv_explain_hint'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    // Found as a plain View because it is both a field and a click source; if the id is missing,
    // ButterKnife throws with the quoted description.
    View view = Utils.findRequiredView(source, R.id.tv_explain_details, "field 'tv_explain_details' and method 'onClick'");
    target.tv_explain_details = Utils.castView(view, R.id.tv_explain_details, "field 'tv_explain_details'", TextView.class);
    tvExplainDetailsView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_account = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.rl_payment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rl_payment'", RelativeLayout.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_addTime = Utils.findRequiredViewAsType(source, R.id.tv_addTime, "field 'tv_addTime'", TextView.class);
    target.tv_odd = Utils.findRequiredViewAsType(source, R.id.tv_odd, "field 'tv_odd'", TextView.class);
    target.rl_odd = Utils.findRequiredViewAsType(source, R.id.rl_odd, "field 'rl_odd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaymentDetailsActivity target = this.target;
    // A second unbind fails here instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amount = null;
    target.tv_status = null;
    target.tv_explain_hint = null;
    target.tv_explain = null;
    target.tv_explain_details = null;
    target.rl_account = null;
    target.tv_account = null;
    target.rl_payment = null;
    target.tv_payment = null;
    target.tv_addTime = null;
    target.tv_odd = null;
    target.rl_odd = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    tvExplainDetailsView.setOnClickListener(null);
    tvExplainDetailsView = null;

    super.unbind();
  }
}
