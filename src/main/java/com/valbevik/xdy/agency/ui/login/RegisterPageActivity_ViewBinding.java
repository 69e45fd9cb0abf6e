/*
 * Attaches the views of the RegisterPageActivity layout to its @BindView fields, wires eight
 * clickable views to its single onClick, and undoes both in unbind. The constructor looks up each
 * id under a root view and writes sixteen fields on the activity. It also keeps a reference to
 * each clickable view so the listener can be removed later. unbind may run only once, and
 * afterwards every field it set on the activity is null.
 */
package com.valbevik.xdy.agency.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class RegisterPageActivity_ViewBinding extends FxActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private RegisterPageActivity target;

  private View tvPersonView;
  private View tvEnterpriseView;
  private View tvCodeView;
  private View agreeView;
  private View tvComTypeView;
  private View tvAreaView;
  private View textProtocolView;
  /**
   * Kept only for unbind; text_protocol and btn_affirm have no activity field, so these two
   * references are the only handles on them.
   */
  private View btnAffirmView;

  public RegisterPageActivity_ViewBinding(RegisterPageActivity target) {
    // Searches the window's whole decor view for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPageActivity_ViewBinding(final RegisterPageActivity target, View source) {
    // The parent bindings are made first, and in unbind they are released last.
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong class throws here, so any layout change to these ids
    // fails construction at once.
    target.llCom = Utils.findRequiredViewAsType(source, R.id.ll_com, "field 'llCom'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onClick'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    tvPersonView = view;
    // Every listener forwards to target.onClick, where the switch on getId picks the action; the
    // debouncing listener drops repeat clicks that arrive in quick succession.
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
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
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
    // These input fields only receive views; none of them gets a click handler.
    target.ed_nickname = Utils.findRequiredViewAsType(source, R.id.ed_nickname, "field 'ed_nickname'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", EditText.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'etPassword1'", EditText.class);
    target.etReferralCode = Utils.findRequiredViewAsType(source, R.id.et_referralCode, "field 'etReferralCode'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailedAddress, "field 'etDetailedAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comType, "field 'tvComType' and method 'onClick'");
    target.tvComType = Utils.castView(view, R.id.tv_comType, "field 'tvComType'", TextView.class);
    tvComTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The protocol text is bound for clicks only, and onClick treats it the same as the agree
    // icon.
    view = Utils.findRequiredView(source, R.id.text_protocol, "method 'onClick'");
    textProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button leads to validation and the registration request in onClick.
    view = Utils.findRequiredView(source, R.id.btn_affirm, "method 'onClick'");
    btnAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPageActivity target = this.target;
    // Fails on a second call rather than working on state that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all sixteen fields the constructor set, so the activity holds no bound views after
    // unbind.
    target.llCom = null;
    target.tvPerson = null;
    target.tvEnterprise = null;
    target.tvCode = null;
    target.agree = null;
    target.ed_nickname = null;
    target.edPhone = null;
    target.etAuthCode = null;
    target.etPassword = null;
    target.etPassword1 = null;
    target.etReferralCode = null;
    target.etCompanyName = null;
    target.etContacts = null;
    target.etDetailedAddress = null;
    target.tvComType = null;
    target.tvArea = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
    tvEnterpriseView.setOnClickListener(null);
    tvEnterpriseView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    tvComTypeView.setOnClickListener(null);
    tvComTypeView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    textProtocolView.setOnClickListener(null);
    textProtocolView = null;
    btnAffirmView.setOnClickListener(null);
    btnAffirmView = null;

    // Released last, which reverses the constructor order.
    super.unbind();
  }
}
