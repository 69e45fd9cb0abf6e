package com.valbevik.xdy.agency.ui.earnings.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;

/**
 * Binds the views of BeOutdoneFragment and wires its clicks, in the form ButterKnife generates.
 */
public class BeOutdoneFragment_ViewBinding extends FxFragment_ViewBinding {
  private BeOutdoneFragment target;
  private View viewTvScreenTime;

  @UiThread
  public BeOutdoneFragment_ViewBinding(final BeOutdoneFragment target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_screen_time = Utils.findRequiredViewAsType(source, R.id.tv_screen_time, "field 'tv_screen_time'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_screen_time, "method 'onClick'");
    viewTvScreenTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BeOutdoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tv_screen_time = null;
    target.recycler = null;
    viewTvScreenTime.setOnClickListener(null);
    viewTvScreenTime = null;

    super.unbind();
  }
}
