/*
 * Attaches the views of a RegisterActivity layout to that activity's fields, routes their clicks
 * to its onClick, and undoes both in unbind. The constructor looks up each id under a root view
 * and writes the view into the matching activity field. It also keeps its own reference to each
 * clickable view so that unbind can remove the listener later. unbind may run only once, and
 * afterwards the activity fields it set are null.
 */
package com.valbevik.xdy.agency.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends FxActivity_ViewBinding {
  /**
   * Set from construction until unbind, which nulls it first so that a second call can be
   * detected.
   */
  private RegisterActivity target;

  private View tvCodeView;
  private View agreeView;
  private View textProtocolView;
  private View btnRegisterView;

  /**
   * Uses the window's decor view as the root, so every id below is searched for across the whole
   * activity window.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The parent binding runs first and fills whatever the base activity declares, before this
    // class binds its own fields.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view has another class, so a layout
    // missing any of these views fails here rather than at first use.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.rbYan1 = Utils.findRequiredViewAsType(source, R.id.rb_yan1, "field 'rbYan1'", CheckBox.class);
    target.password1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'password1'", EditText.class);
    target.rbYan2 = Utils.findRequiredViewAsType(source, R.id.rb_yan2, "field 'rbYan2'", CheckBox.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCheckcode = Utils.findRequiredViewAsType(source, R.id.ed_checkcode, "field 'edCheckcode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // All four clickable views forward to the same target.onClick, which tells them apart by view
    // id; the debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClick'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_protocol, "field 'textProtocol' and method 'onClick'");
    target.textProtocol = Utils.castView(view, R.id.text_protocol, "field 'textProtocol'", TextView.class);
    textProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The register button has no activity field, so btnRegisterView is the only reference kept to
    // it for removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and fails here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.password = null;
    target.rbYan1 = null;
    target.password1 = null;
    target.rbYan2 = null;
    target.edPhone = null;
    target.edCheckcode = null;
    target.tvCode = null;
    target.agree = null;
    target.textProtocol = null;

    // Each anonymous listener captures target, so it is removed before the view reference is
    // dropped; otherwise the view would keep the activity reachable.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    textProtocolView.setOnClickListener(null);
    textProtocolView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    // The parent's bindings are released last, which reverses the order used in the constructor.
    super.unbind();
  }
}
