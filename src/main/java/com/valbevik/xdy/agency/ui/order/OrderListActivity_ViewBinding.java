/*
 * Binds the list activity's four view fields by looking each one up by id in a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root, and the base binding handles the fields of the parent class.
 */
package com.valbevik.xdy.agency.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;

public class OrderListActivity_ViewBinding extends FxActivity_ViewBinding {
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, with the quoted field name in the
    // message.
    target.storeGroup = Utils.findRequiredViewAsType(source, R.id.store_group, "field 'storeGroup'", ListView.class);
    target.inputSearchText = Utils.findRequiredViewAsType(source, R.id.inputOrder, "field 'inputSearchText'", ClearEditText.class);
    target.vSpeech = Utils.findRequiredViewAsType(source, R.id.vSpeechOrder, "field 'vSpeech'", ImageView.class);
    target.serachEdit = Utils.findRequiredViewAsType(source, R.id.serach_edit, "field 'serachEdit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // unbind can run only once. target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeGroup = null;
    target.inputSearchText = null;
    target.vSpeech = null;
    target.serachEdit = null;

    super.unbind();
  }
}
