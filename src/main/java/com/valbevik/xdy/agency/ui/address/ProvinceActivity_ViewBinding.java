package com.valbevik.xdy.agency.ui.address;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

/**
 * Binds the views of ProvinceActivity and wires its clicks, in the form ButterKnife generates.
 */
public class ProvinceActivity_ViewBinding extends FxActivity_ViewBinding {
  private ProvinceActivity target;

  @UiThread
  public ProvinceActivity_ViewBinding(final ProvinceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ProvinceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
