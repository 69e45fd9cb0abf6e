package com.valbevik.xdy.agency.ui.statement;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

/**
 * Binds the views of StatementDetailsActivity and wires its clicks, in the form ButterKnife generates.
 */
public class StatementDetailsActivity_ViewBinding extends FxActivity_ViewBinding {
  private StatementDetailsActivity target;

  @UiThread
  public StatementDetailsActivity_ViewBinding(final StatementDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_time_select = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'tv_time_select'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    StatementDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time_select = null;
    target.tv_percent = null;
    target.tv_price = null;

    super.unbind();
  }
}
