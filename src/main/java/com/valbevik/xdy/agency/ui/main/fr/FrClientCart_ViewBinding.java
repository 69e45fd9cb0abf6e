package com.valbevik.xdy.agency.ui.main.fr;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

/**
 * Binds the views of FrClientCart and wires its clicks, in the form ButterKnife generates.
 */
public class FrClientCart_ViewBinding extends FxFragment_ViewBinding {
  private FrClientCart target;
  private View viewTvBtnOk;
  private View viewTvNull;
  private View viewTvRadio;

  @UiThread
  public FrClientCart_ViewBinding(final FrClientCart target, View source) {
    super(target, source);

    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'titleBar'", TitleBar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
    target.tvBtnOk = Utils.findRequiredViewAsType(source, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "method 'onClick'");
    viewTvBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_null, "method 'onClick'");
    viewTvNull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radio, "method 'onClick'");
    viewTvRadio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FrClientCart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.titleBar = null;
    target.relativeLayout = null;
    target.tvAllprice = null;
    target.tvRadio = null;
    target.tvBtnOk = null;
    target.tvNull = null;
    viewTvBtnOk.setOnClickListener(null);
    viewTvBtnOk = null;
    viewTvNull.setOnClickListener(null);
    viewTvNull = null;
    viewTvRadio.setOnClickListener(null);
    viewTvRadio = null;

    super.unbind();
  }
}
