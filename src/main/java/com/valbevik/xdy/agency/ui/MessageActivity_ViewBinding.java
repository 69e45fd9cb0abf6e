package com.valbevik.xdy.agency.ui;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

/**
 * Binds the views of MessageActivity and wires its clicks, in the form ButterKnife generates.
 */
public class MessageActivity_ViewBinding extends FxActivity_ViewBinding {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tab = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
