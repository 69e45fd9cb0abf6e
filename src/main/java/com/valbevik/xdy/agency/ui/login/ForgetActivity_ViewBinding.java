/*
 * Connects ForgetActivity's fields and click handler to its views. The constructor looks up each
 * id in the source view, casts it and stores it on the target, and it gives the four clickable
 * views a debounced listener that forwards to target.onClick. It keeps its own references to those
 * views so unbind can remove the listeners, clear the fields and refuse a second call.
 */
package com.valbevik.xdy.agency.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class ForgetActivity_ViewBinding extends FxActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private ForgetActivity target;

  private View viewTvCode;

  private View viewTvPerson;

  private View viewTvEnterprise;

  private View viewBtnRegister;

  /**
   * Uses the activity window's decor view as the root to search for ids.
   */
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or of the wrong
    // type, so a layout change is caught at bind time.
    target.mUser_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUser_name'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.mEd_checkcode = Utils.findRequiredViewAsType(source, R.id.ed_checkcode, "field 'mEd_checkcode'", EditText.class);
    // tv_code is both a field and a click target, so the view is found once, cast for the field
    // and kept for listener removal.
    View view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTv_code' and method 'onClick'");
    target.mTv_code = Utils.castView(view, R.id.tv_code, "field 'mTv_code'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password1, "field 'mPassword'", EditText.class);
    target.rbYan = Utils.findRequiredViewAsType(source, R.id.rb_yan, "field 'rbYan'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onClick'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    viewTvPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enterprise, "field 'tvEnterprise' and method 'onClick'");
    target.tvEnterprise = Utils.castView(view, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    viewTvEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_register has only a click handler and no field, so it is not cast.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // Guards against a second unbind after the fields have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUser_name = null;
    target.edPhone = null;
    target.mEd_checkcode = null;
    target.mTv_code = null;
    target.mPassword = null;
    target.rbYan = null;
    target.tvPerson = null;
    target.tvEnterprise = null;

    // Removing the listeners stops these views from holding a reference back to the activity
    // through target.onClick.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvPerson.setOnClickListener(null);
    viewTvPerson = null;
    viewTvEnterprise.setOnClickListener(null);
    viewTvEnterprise = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;

    super.unbind();
  }
}
