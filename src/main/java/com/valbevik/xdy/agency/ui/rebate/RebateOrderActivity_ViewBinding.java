package com.valbevik.xdy.agency.ui.rebate;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;

/**
 * Binds the views of RebateOrderActivity and wires its clicks, in the form ButterKnife generates.
 */
public class RebateOrderActivity_ViewBinding extends FxActivity_ViewBinding {
  private RebateOrderActivity target;

  @UiThread
  public RebateOrderActivity_ViewBinding(final RebateOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'titleBar'", TitleBar.class);
    target.inputSearchText = Utils.findRequiredViewAsType(source, R.id.inputOrder, "field 'inputSearchText'", ClearEditText.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.storeGroup = Utils.findRequiredViewAsType(source, R.id.store_group, "field 'storeGroup'", ListView.class);
  }

  @Override
  public void unbind() {
    RebateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.inputSearchText = null;
    target.tab = null;
    target.storeGroup = null;

    super.unbind();
  }
}
