package com.valbevik.xdy.agency.ui.address;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

/**
 * Binds the views of CityActivity and wires its clicks, in the form ButterKnife generates.
 */
public class CityActivity_ViewBinding extends FxActivity_ViewBinding {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
