package com.valbevik.xdy.agency.ui.user;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

/**
 * Binds the views of LogoutExplainActivity and wires its clicks, in the form ButterKnife generates.
 */
public class LogoutExplainActivity_ViewBinding extends FxActivity_ViewBinding {
  private LogoutExplainActivity target;
  private View viewTvSubmit;

  @UiThread
  public LogoutExplainActivity_ViewBinding(final LogoutExplainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    super.unbind();
  }
}
