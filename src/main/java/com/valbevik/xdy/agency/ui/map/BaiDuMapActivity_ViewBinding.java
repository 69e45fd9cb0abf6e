/*
 * Binds BaiDuMapActivity's toolbar right button and map view into its fields, and clears them on
 * unbind. The one-argument constructor searches the window's decor view. unbind throws if it runs
 * twice, because target is nulled on the first call.
 */
package com.valbevik.xdy.agency.ui.map;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class BaiDuMapActivity_ViewBinding extends FxActivity_ViewBinding {
  private BaiDuMapActivity target;

  public BaiDuMapActivity_ViewBinding(BaiDuMapActivity target) {
    // The decor view holds the activity's whole content, so both required ids are found under it.
    this(target, target.getWindow().getDecorView());
  }

  public BaiDuMapActivity_ViewBinding(BaiDuMapActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolRight = Utils.findRequiredViewAsType(source, R.id.tool_right, "field 'toolRight'", TextView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapview'", MapView.class);
  }

  @Override
  public void unbind() {
    BaiDuMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the base class releases its own bindings.
    target.toolRight = null;
    target.mapview = null;

    super.unbind();
  }
}
