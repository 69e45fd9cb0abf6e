package com.valbevik.xdy.agency.ui.main.fr;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;
import com.valbevik.xdy.agency.refresh.EmptyRecyclerView;

/**
 * Binds the views of FrClientClassify and wires its clicks, in the form ButterKnife generates.
 */
public class FrClientClassify_ViewBinding extends FxFragment_ViewBinding {
  private FrClientClassify target;
  private View viewSeekGoods;

  @UiThread
  public FrClientClassify_ViewBinding(final FrClientClassify target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerClassify = Utils.findRequiredViewAsType(source, R.id.recycler_classify, "field 'recyclerClassify'", RecyclerView.class);
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rcvGoodsList'", EmptyRecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.seek_goods, "method 'onClick'");
    viewSeekGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FrClientClassify target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerClassify = null;
    target.rcvGoodsList = null;
    target.img = null;
    viewSeekGoods.setOnClickListener(null);
    viewSeekGoods = null;

    super.unbind();
  }
}
