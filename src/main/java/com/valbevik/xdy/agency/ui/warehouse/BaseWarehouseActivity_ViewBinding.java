package com.valbevik.xdy.agency.ui.warehouse;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BaseTabActivity_ViewBinding;

/**
 * Binds the views of BaseWarehouseActivity and wires its clicks, in the form ButterKnife generates.
 */
public class BaseWarehouseActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private BaseWarehouseActivity target;
  private View viewRlCart;
  private View viewTvSubmit;

  @UiThread
  public BaseWarehouseActivity_ViewBinding(final BaseWarehouseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.tv_goodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tv_goodsNum'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onClick'");
    viewRlCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseWarehouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.tv_goodsNum = null;
    target.tv_submit = null;
    viewRlCart.setOnClickListener(null);
    viewRlCart = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    super.unbind();
  }
}
