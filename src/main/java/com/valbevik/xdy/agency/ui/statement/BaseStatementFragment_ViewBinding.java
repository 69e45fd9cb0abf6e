package com.valbevik.xdy.agency.ui.statement;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;
import com.valbevik.xdy.agency.custom.PieChartView;

/**
 * Binds the views of BaseStatementFragment and wires its clicks, in the form ButterKnife generates.
 */
public class BaseStatementFragment_ViewBinding extends FxFragment_ViewBinding {
  private BaseStatementFragment target;
  private View viewLlRandom;

  @UiThread
  public BaseStatementFragment_ViewBinding(final BaseStatementFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'pieChartView'", PieChartView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_random, "method 'onClick'");
    viewLlRandom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseStatementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.pieChartView = null;
    target.tv_total = null;
    viewLlRandom.setOnClickListener(null);
    viewLlRandom = null;

    super.unbind();
  }
}
