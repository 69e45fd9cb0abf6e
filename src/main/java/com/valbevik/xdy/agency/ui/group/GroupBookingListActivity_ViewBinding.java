/*
 * Binds the four views used by the category and goods screen, looking each one up by id in a
 * source view and casting it to the field's type.
 */
package com.valbevik.xdy.agency.ui.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupBookingListActivity_ViewBinding extends FxActivity_ViewBinding {
  private GroupBookingListActivity target;

  public GroupBookingListActivity_ViewBinding(GroupBookingListActivity target) {
    // Without an explicit source, lookups run against the window's decor view, i.e. the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBookingListActivity_ViewBinding(GroupBookingListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name appears in
    // the error when it does not.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupBookingListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler1 = null;
    target.recycler2 = null;
    target.recycler3 = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
