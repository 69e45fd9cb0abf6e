/*
 * Binds the fragment's annotated view fields to views found by id in the inflated layout, after
 * the base binding runs. unbind clears the same fields and can be called only once.
 */
package com.valbevik.xdy.agency.ui.shop.fr;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;
import com.valbevik.xdy.agency.custom.listview.CustomInterceptListView;
import com.valbevik.xdy.agency.custom.listview.ListNestedScrollView;

public class StoreGoodsFr_ViewBinding extends FxFragment_ViewBinding {

  private StoreGoodsFr target;

  public StoreGoodsFr_ViewBinding(StoreGoodsFr target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is absent from source or the view has the wrong type.
    // contentLayout is only checked for presence, because its field is a plain View.
    target.layoutNull = Utils.findRequiredViewAsType(source, R.id.layout_null, "field 'layoutNull'", TextView.class);
    target.secondMenuList = Utils.findRequiredViewAsType(source, R.id.secondMenuList, "field 'secondMenuList'", CustomInterceptListView.class);
    target.scList = Utils.findRequiredViewAsType(source, R.id.scList, "field 'scList'", CustomInterceptListView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ListNestedScrollView.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
  }

  @Override
  public void unbind() {
    StoreGoodsFr target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNull = null;
    target.secondMenuList = null;
    target.scList = null;
    target.nestedScrollView = null;
    target.contentLayout = null;

    // The fragment's own fields are cleared first, then the base class clears its fields.
    super.unbind();
  }
}
