/*
 * Routes taps on tv_goHome and tv_goOrder to BankSubmitSucceedActivity.onClick through debouncing
 * click listeners. It keeps each view so unbind can remove its listener.
 */
package com.valbevik.xdy.agency.ui.bankCard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class BankSubmitSucceedActivity_ViewBinding extends FxActivity_ViewBinding {
  private BankSubmitSucceedActivity target;

  private View view7f0903b8;

  private View view7f0903ba;

  public BankSubmitSucceedActivity_ViewBinding(BankSubmitSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankSubmitSucceedActivity_ViewBinding(final BankSubmitSucceedActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Only a method is bound, so the view is looked up but never stored in an activity field; a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.tv_goHome, "method 'onClick'");
    view7f0903b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goOrder, "method 'onClick'");
    view7f0903ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // The listeners are cleared before super.unbind, so the views stop calling into the activity.
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
    view7f0903ba.setOnClickListener(null);
    view7f0903ba = null;

    super.unbind();
  }
}
