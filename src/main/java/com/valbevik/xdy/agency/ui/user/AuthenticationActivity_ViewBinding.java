package com.valbevik.xdy.agency.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

/**
 * Binds the views of AuthenticationActivity and wires its clicks, in the form ButterKnife generates.
 */
public class AuthenticationActivity_ViewBinding extends FxActivity_ViewBinding {
  private AuthenticationActivity target;
  private View viewTvCode;
  private View viewTvConfirm;

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'titleBar'", TitleBar.class);
    target.tv_userPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tv_userPhone'", TextView.class);
    target.ed_checkCode = Utils.findRequiredViewAsType(source, R.id.ed_checkCode, "field 'ed_checkCode'", EditText.class);
    target.mTv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTv_code'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onClick'");
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_userPhone = null;
    target.ed_checkCode = null;
    target.mTv_code = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;

    super.unbind();
  }
}
