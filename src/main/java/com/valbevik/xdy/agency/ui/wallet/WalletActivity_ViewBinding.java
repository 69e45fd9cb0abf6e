package com.valbevik.xdy.agency.ui.wallet;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

/**
 * Binds the views of WalletActivity and wires its clicks, in the form ButterKnife generates.
 */
public class WalletActivity_ViewBinding extends FxActivity_ViewBinding {
  private WalletActivity target;
  private View viewTvTopUp;
  private View viewTvWithdraw;
  private View viewFAQ;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'titleBar'", TitleBar.class);
    target.tv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tv_wallet'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_TopUp, "method 'onClick'");
    viewTvTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Withdraw, "method 'onClick'");
    viewTvWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FAQ, "method 'onClick'");
    viewFAQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_wallet = null;
    viewTvTopUp.setOnClickListener(null);
    viewTvTopUp = null;
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;
    viewFAQ.setOnClickListener(null);
    viewFAQ = null;

    super.unbind();
  }
}
