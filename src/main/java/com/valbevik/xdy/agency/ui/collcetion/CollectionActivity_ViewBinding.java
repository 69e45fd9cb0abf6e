/*
 * Finds CollectionActivity's xlistview in a view tree and clears that field again on unbind.
 */
package com.valbevik.xdy.agency.ui.collcetion;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class CollectionActivity_ViewBinding extends FxActivity_ViewBinding {
  private CollectionActivity target;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // With no view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // If the view is missing or is not a ListView, the lookup throws instead of leaving the field
    // null.
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", ListView.class);
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlistview = null;

    super.unbind();
  }
}
