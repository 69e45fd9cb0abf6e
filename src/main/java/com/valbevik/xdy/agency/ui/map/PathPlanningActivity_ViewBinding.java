package com.valbevik.xdy.agency.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.baidu.mapapi.map.MapView;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import java.util.List;

/**
 * Binds the views of PathPlanningActivity and wires its clicks, in the form ButterKnife generates.
 */
public class PathPlanningActivity_ViewBinding extends FxActivity_ViewBinding {
  private PathPlanningActivity target;
  private View viewTvDriving;
  private View viewTvWalking;
  private View viewImgNavigation;

  @UiThread
  public PathPlanningActivity_ViewBinding(final PathPlanningActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_start_site = Utils.findRequiredViewAsType(source, R.id.tv_start_site, "field 'tv_start_site'", TextView.class);
    target.tv_end_site = Utils.findRequiredViewAsType(source, R.id.tv_end_site, "field 'tv_end_site'", TextView.class);
    target.tvDriving = Utils.findRequiredViewAsType(source, R.id.tv_Driving, "field 'tvDriving'", TextView.class);
    target.tvWalking = Utils.findRequiredViewAsType(source, R.id.tv_Walking, "field 'tvWalking'", TextView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapview'", MapView.class);
    target.img_navigation = Utils.findRequiredViewAsType(source, R.id.img_navigation, "field 'img_navigation'", ImageView.class);
    target.viewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_Driving, "field 'viewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_Walking, "field 'viewList'", TextView.class));
    View view;
    view = Utils.findRequiredView(source, R.id.tv_Driving, "method 'onClickCut'");
    viewTvDriving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCut(Utils.castParam(p0, "doClick", 0, "onClickCut", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Walking, "method 'onClickCut'");
    viewTvWalking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCut(Utils.castParam(p0, "doClick", 0, "onClickCut", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img_navigation, "method 'onClick'");
    viewImgNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PathPlanningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start_site = null;
    target.tv_end_site = null;
    target.tvDriving = null;
    target.tvWalking = null;
    target.mapview = null;
    target.img_navigation = null;
    target.viewList = null;
    viewTvDriving.setOnClickListener(null);
    viewTvDriving = null;
    viewTvWalking.setOnClickListener(null);
    viewTvWalking = null;
    viewImgNavigation.setOnClickListener(null);
    viewImgNavigation = null;

    super.unbind();
  }
}
