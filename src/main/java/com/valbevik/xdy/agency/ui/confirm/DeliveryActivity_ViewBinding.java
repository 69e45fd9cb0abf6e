package com.valbevik.xdy.agency.ui.confirm;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.refresh.MaterialRefreshLayout;

/**
 * Binds the views of DeliveryActivity and wires its clicks, in the form ButterKnife generates.
 */
public class DeliveryActivity_ViewBinding extends FxActivity_ViewBinding {
  private DeliveryActivity target;

  @UiThread
  public DeliveryActivity_ViewBinding(final DeliveryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.refresh = null;
    target.textView = null;

    super.unbind();
  }
}
