/*
 * Binds the password screen's title bar, the two text views and the code input into
 * BasePasswordActivity's fields, and sends tv_confirm clicks to its onClick. unbind clears them,
 * removes the listener, and throws if it is called a second time.
 */
package com.valbevik.xdy.agency.ui.pay.password;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.SecurityCodeView;
import com.valbevik.xdy.agency.custom.TitleBar;

public class BasePasswordActivity_ViewBinding extends FxActivity_ViewBinding {
  private BasePasswordActivity target;

  /**
   * The activity has no field for the confirm view; it is kept here only so unbind can remove its
   * listener.
   */
  private View confirm;

  public BasePasswordActivity_ViewBinding(BasePasswordActivity target) {
    // Uses the decor view as the search root, so views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public BasePasswordActivity_ViewBinding(final BasePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'titleBar'", TitleBar.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_pageTitle, "field 'tvPageTitle'", TextView.class);
    target.tvPageHint = Utils.findRequiredViewAsType(source, R.id.tv_pageHint, "field 'tvPageHint'", TextView.class);
    target.editSecurityCode = Utils.findRequiredViewAsType(source, R.id.edit_security_code, "field 'editSecurityCode'", SecurityCodeView.class);
    confirm = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    // Debouncing stops a quick double tap from confirming twice.
    confirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BasePasswordActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPageTitle = null;
    target.tvPageHint = null;
    target.editSecurityCode = null;

    // Removing the listener breaks the view's link to the activity captured in it.
    confirm.setOnClickListener(null);
    confirm = null;

    // The parent is unbound last, after this class's bindings are released.
    super.unbind();
  }
}
