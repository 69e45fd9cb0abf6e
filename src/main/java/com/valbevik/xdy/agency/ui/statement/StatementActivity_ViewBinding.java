package com.valbevik.xdy.agency.ui.statement;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BaseTabActivity_ViewBinding;

/**
 * Binds the views of StatementActivity and wires its clicks, in the form ButterKnife generates.
 */
public class StatementActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private StatementActivity target;
  private View viewTvTimeSelect;

  @UiThread
  public StatementActivity_ViewBinding(final StatementActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_time_select = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'tv_time_select'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_time_select, "method 'onClick'");
    viewTvTimeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time_select = null;
    viewTvTimeSelect.setOnClickListener(null);
    viewTvTimeSelect = null;

    super.unbind();
  }
}
