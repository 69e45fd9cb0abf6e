package com.valbevik.xdy.agency.ui.agency;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

/**
 * Binds the views of LocumActivity and wires its clicks, in the form ButterKnife generates.
 */
public class LocumActivity_ViewBinding extends FxActivity_ViewBinding {
  private LocumActivity target;
  private View viewTvLeve;
  private View viewTvQuery;
  private View viewTvSure;

  @UiThread
  public LocumActivity_ViewBinding(final LocumActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_leve = Utils.findRequiredViewAsType(source, R.id.tv_leve, "field 'tv_leve'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_leve, "method 'onClick'");
    viewTvLeve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    viewTvQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_leve = null;
    target.et_phone = null;
    viewTvLeve.setOnClickListener(null);
    viewTvLeve = null;
    viewTvQuery.setOnClickListener(null);
    viewTvQuery = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;

    super.unbind();
  }
}
