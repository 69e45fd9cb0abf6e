/*
 * Binds MainClientActivity's bottom bar, cart tag view and matter view from a root view, on top of
 * the base class bindings, and clears them again in unbind.
 */
package com.valbevik.xdy.agency.ui.main;

import android.view.View;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.BottomBar;

public class MainClientActivity_ViewBinding extends FxActivity_ViewBinding {
  private MainClientActivity target;

  public MainClientActivity_ViewBinding(MainClientActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public MainClientActivity_ViewBinding(MainClientActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a layout missing one of these IDs fails here at bind time.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
    target.view_car_tag = Utils.findRequiredView(source, R.id.view_car_tag, "field 'view_car_tag'");
    target.view_matter = Utils.findRequiredView(source, R.id.view_matter, "field 'view_matter'");
  }

  @Override
  public void unbind() {
    MainClientActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.view_car_tag = null;
    target.view_matter = null;

    super.unbind();
  }
}
