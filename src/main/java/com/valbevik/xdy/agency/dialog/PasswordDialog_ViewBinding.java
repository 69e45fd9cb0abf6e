/*
 * Connects PasswordDialog's annotated fields and click handler to views in its layout, and undoes
 * that in unbind. A lookup fails with an exception naming the field or method when the id is
 * missing, so the layout ids and these calls must change together.
 */
package com.valbevik.xdy.agency.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.custom.SecurityCodeView;

public class PasswordDialog_ViewBinding implements Unbinder {
  private PasswordDialog target;

  private View tvForgetPasswordView;

  private View imgCancelView;

  public PasswordDialog_ViewBinding(PasswordDialog target) {
    // With only the dialog given, views are looked up under its window's decor view, so the
    // content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordDialog_ViewBinding(final PasswordDialog target, View source) {
    this.target = target;

    View view;
    target.editPassWord = Utils.findRequiredViewAsType(source, R.id.edit_security_code, "field 'editPassWord'", SecurityCodeView.class);
    // This view serves as both a field and an onClick source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword, "field 'tv_forgetPassword' and method 'onClick'");
    target.tv_forgetPassword = Utils.castView(view, R.id.tv_forgetPassword, "field 'tv_forgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    // The debouncing listener drops further clicks until the main thread re-enables clicking, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sumMoney, "field 'tv_sumMoney'", TextView.class);
    target.tv_type_hint = Utils.findRequiredViewAsType(source, R.id.tv_type_hint, "field 'tv_type_hint'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
    imgCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassWord = null;
    target.tv_forgetPassword = null;
    target.tv_sumMoney = null;
    target.tv_type_hint = null;
    target.tv_pay_type = null;
    target.ll_money = null;

    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
  }
}
