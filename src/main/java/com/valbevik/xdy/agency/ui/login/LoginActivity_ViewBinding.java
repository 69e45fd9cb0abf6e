/*
 * Connects LoginActivity to its layout. The constructor looks up each view under the source root,
 * stores it in the activity's fields, and attaches listeners that forward to onClick, onImgClicked
 * and onImgLongClicked. Views that carry only a listener are kept in this object's own fields so
 * unbind can detach them. unbind clears every field and listener set here and may run once.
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

public class LoginActivity_ViewBinding extends FxActivity_ViewBinding {
  private LoginActivity target;

  private View tvPersonView;

  private View tvEnterpriseView;

  private View vQQView;

  private View vWeiXView;

  private View imWeiXView;

  private View imQQView;

  private View btnRegestView;

  private View btnLoginView;

  private View forgetPwdView;

  private View imgLogoView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding handles the FxActivity fields first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCheckcode = Utils.findRequiredViewAsType(source, R.id.ed_checkcode, "field 'edCheckcode'", EditText.class);
    target.rbYan = Utils.findRequiredViewAsType(source, R.id.rb_yan, "field 'rbYan'", CheckBox.class);
    target.rbPwd = Utils.findRequiredViewAsType(source, R.id.rb_pwd, "field 'rbPwd'", CheckBox.class);
    // view is reused for each id that also gets a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onClick'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    tvPersonView = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enterprise, "field 'tvEnterprise' and method 'onClick'");
    target.tvEnterprise = Utils.castView(view, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    tvEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personReg = Utils.findRequiredViewAsType(source, R.id.person_reg, "field 'personReg'", CheckBox.class);
    // These ids have no field in the activity; only the listener and a reference for unbind are
    // kept.
    view = Utils.findRequiredView(source, R.id.vQQ, "method 'onClick'");
    vQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vWeiX, "method 'onClick'");
    vWeiXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imWeiX, "method 'onClick'");
    imWeiXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imQQ, "method 'onClick'");
    imQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regest, "method 'onClick'");
    btnRegestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logo gets two listeners. The long-press one is not debounced and returns the result of
    // onImgLongClicked, which is true, so the press is consumed.
    view = Utils.findRequiredView(source, R.id.img_logo, "method 'onImgClicked' and method 'onImgLongClicked'");
    imgLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onImgLongClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields and removing the listeners drops the references between the
    // views and the activity.
    target.edPhone = null;
    target.edCheckcode = null;
    target.rbYan = null;
    target.rbPwd = null;
    target.tvPerson = null;
    target.tvEnterprise = null;
    target.personReg = null;

    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
    tvEnterpriseView.setOnClickListener(null);
    tvEnterpriseView = null;
    vQQView.setOnClickListener(null);
    vQQView = null;
    vWeiXView.setOnClickListener(null);
    vWeiXView = null;
    imWeiXView.setOnClickListener(null);
    imWeiXView = null;
    imQQView.setOnClickListener(null);
    imQQView = null;
    btnRegestView.setOnClickListener(null);
    btnRegestView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    imgLogoView.setOnClickListener(null);
    imgLogoView.setOnLongClickListener(null);
    imgLogoView = null;

    // The base fields are cleared last, the reverse of the constructor order.
    super.unbind();
  }
}
