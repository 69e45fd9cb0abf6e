package com.valbevik.xdy.agency.ui.earnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

/**
 * Binds the views of YearEndBonusActivity and wires its clicks, in the form ButterKnife generates.
 */
public class YearEndBonusActivity_ViewBinding extends FxActivity_ViewBinding {
  private YearEndBonusActivity target;
  private View viewTvTopEnd;

  @UiThread
  public YearEndBonusActivity_ViewBinding(final YearEndBonusActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.tv_center_price = Utils.findRequiredViewAsType(source, R.id.tv_center_price, "field 'tv_center_price'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_top_end, "method 'onClick'");
    viewTvTopEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YearEndBonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tv_center_price = null;
    target.img = null;
    viewTvTopEnd.setOnClickListener(null);
    viewTvTopEnd = null;

    super.unbind();
  }
}
