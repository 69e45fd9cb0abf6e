/*
 * Binds the withdrawal-only views on top of the fields the parent binding fills for the shared
 * transfer form, and routes taps on tv_withdraw to onClickWithdraw. unbind clears these fields,
 * detaches the listener and then calls the parent's unbind.
 */
package com.valbevik.xdy.agency.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;

public class WithdrawActivity_ViewBinding extends BaseTransferAccountsActivity_ViewBinding {
  private WithdrawActivity target;

  /**
   * tv_withdraw has no field on the activity; this reference exists only so unbind can remove its
   * listener.
   */
  private View tvWithdrawView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    // The parent runs first, so the shared form fields exist before the withdrawal fields are set.
    super(target, source);

    this.target = target;

    target.llWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    // If the id is missing, ButterKnife throws, naming onClickWithdraw as the method that needs
    // it.
    View view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClickWithdraw'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithdraw(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Calling unbind a second time throws here instead of clearing an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWallet = null;
    target.tvWallet = null;

    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;

    super.unbind();
  }
}
