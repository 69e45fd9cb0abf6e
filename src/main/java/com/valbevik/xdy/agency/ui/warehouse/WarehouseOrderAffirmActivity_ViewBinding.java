/*
 * Binds the WarehouseOrderAffirmActivity views through ButterKnife's Utils. The constructor finds
 * each required view in source and stores it on the activity's fields. It also hooks the three
 * tappable views (ll_adds, ic_adds and tv_sure) to the activity's single onClick. The fields
 * view7f09019f, view7f09011f and view7f090470 keep those tappable views so that unbind can detach
 * their listeners. unbind must run once after the constructor, and a second call throws.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

public class WarehouseOrderAffirmActivity_ViewBinding extends FxActivity_ViewBinding {
  private WarehouseOrderAffirmActivity target;

  private View view7f09019f;

  private View view7f09011f;

  private View view7f090470;

  /**
   * Uses the window's decor view as source, so the activity's content must already be set before
   * this constructor runs.
   */
  public WarehouseOrderAffirmActivity_ViewBinding(WarehouseOrderAffirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseOrderAffirmActivity_ViewBinding(final WarehouseOrderAffirmActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    View view;
    // findRequiredView throws if ll_adds is not in source, and its message names both the field
    // and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.ll_adds, "field 'llAdds' and method 'onClick'");
    target.llAdds = Utils.castView(view, R.id.ll_adds, "field 'llAdds'", LinearLayout.class);
    view7f09019f = view;
    // The debounced listener drops rapid repeat taps and forwards the rest to the activity's
    // onClick; all three tappable views call that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_adds, "field 'ic_adds' and method 'onClick'");
    target.ic_adds = view;
    view7f09011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    target.tv_goodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tv_goodsNum'", TextView.class);
    target.tv_warehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tv_warehouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    view7f090470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseOrderAffirmActivity target = this.target;
    // target is cleared before the fields are, so a second call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.llAdds = null;
    target.ic_adds = null;
    target.person = null;
    target.contactPerson = null;
    target.location = null;
    target.ll_group = null;
    target.tv_goodsNum = null;
    target.tv_warehouse = null;
    target.tv_sure = null;

    // The listeners hold the activity, so they are removed from the stored views as well as the
    // fields being nulled.
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f09011f.setOnClickListener(null);
    view7f09011f = null;
    view7f090470.setOnClickListener(null);
    view7f090470 = null;

    // The base binding is released last, after this class has dropped its own references.
    super.unbind();
  }
}
