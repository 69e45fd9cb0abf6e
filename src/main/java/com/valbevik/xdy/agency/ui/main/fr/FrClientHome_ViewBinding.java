/*
 * Binds the views of a fragment layout to fields of FrClientHome and wires their clicks to its
 * handler methods, then undoes both. The constructor looks up each view in the source view by
 * resource id, stores it in a target field, and gives clickable views a debounced listener that
 * forwards to onBookingClick or onClick. Clickable views are also kept in private fields here so
 * unbind can detach their listeners even when the fragment has no field for them. Each instance
 * supports one unbind; a second call throws.
 */
package com.valbevik.xdy.agency.ui.main.fr;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.MarqueeTextView;
import com.valbevik.xdy.agency.custom.textview.TextViewAd;
import com.valbevik.xdy.agency.refresh.EmptyRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FrClientHome_ViewBinding extends FxFragment_ViewBinding {
  /**
   * Cleared by unbind; its being null is what marks this binding as already released.
   */
  private FrClientHome target;

  /**
   * Clickable views held only so unbind can reach them; several have no matching field in the
   * target.
   */
  private View imgLeftClick;
  private View imgRightTopClick;
  private View imgRightBottomClick;
  private View tvHintClick;
  private View seekGoodsClick;
  private View tvMoreClick;
  private View tvCombinationClick;
  private View tvWarehouseClick;
  private View tab3Click;
  private View tab4Click;
  private View rlCourseClick;

  /**
   * The superclass binds first, so its fields are set before this class's lookups run.
   */
  public FrClientHome_ViewBinding(final FrClientHome target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws IllegalStateException when the id is absent or the view is not of
    // the given class, and the quoted description names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.rollViewpager, "field 'rollPagerView'", RollPagerView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextViewAd.class);
    target.ll_agency = Utils.findRequiredViewAsType(source, R.id.ll_agency, "field 'll_agency'", LinearLayout.class);
    target.recycler_course = Utils.findRequiredViewAsType(source, R.id.recycler_course, "field 'recycler_course'", EmptyRecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", EmptyRecyclerView.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
    target.llTopGoods = Utils.findRequiredViewAsType(source, R.id.ll_topGoods, "field 'llTopGoods'", LinearLayout.class);
    // One local is reused for every clickable view, so each view must be saved into its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onBookingClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClick = view;
    // With the library's debouncing, a click blocks further clicks on any debounced view until a
    // reset posted to the main thread runs, so two rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookingClick(p0);
      }
    });
    // All three image views share onBookingClick, which must tell them apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.img_right_top, "field 'imgRightTop' and method 'onBookingClick'");
    target.imgRightTop = Utils.castView(view, R.id.img_right_top, "field 'imgRightTop'", ImageView.class);
    imgRightTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_bottom, "field 'imgRightBottom' and method 'onBookingClick'");
    target.imgRightBottom = Utils.castView(view, R.id.img_right_bottom, "field 'imgRightBottom'", ImageView.class);
    imgRightBottomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookingClick(p0);
      }
    });
    // tv_hint is both stored as a field and routed to onClick, unlike the views below that only
    // get a listener.
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tv_hint' and method 'onClick'");
    target.tv_hint = Utils.castView(view, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    tvHintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    target.marqueeTv = Utils.findRequiredViewAsType(source, R.id.marqueeTv, "field 'marqueeTv'", MarqueeTextView.class);
    // This view and the following six have no target field and all share onClick, so the handler
    // must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.seek_goods, "method 'onClick'");
    seekGoodsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    tvMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_combination, "method 'onClick'");
    tvCombinationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warehouse, "method 'onClick'");
    tvWarehouseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'onClick'");
    tab3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "method 'onClick'");
    tab4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course, "method 'onClick'");
    rlCourseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the field be cleared before the target's views are released.
    FrClientHome target = this.target;
    // Guards against a second unbind, which would otherwise hit null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields drops its references to the destroyed view hierarchy.
    target.refreshLayout = null;
    target.rollPagerView = null;
    target.tvNotice = null;
    target.ll_agency = null;
    target.recycler_course = null;
    target.recycler2 = null;
    target.recycler3 = null;
    target.llTopGoods = null;
    target.imgLeft = null;
    target.imgRightTop = null;
    target.imgRightBottom = null;
    target.tv_hint = null;
    target.ll_course = null;
    target.marqueeTv = null;

    // Detaching each listener breaks the view-to-target link held by the anonymous listener, which
    // captures the fragment.
    imgLeftClick.setOnClickListener(null);
    imgLeftClick = null;
    imgRightTopClick.setOnClickListener(null);
    imgRightTopClick = null;
    imgRightBottomClick.setOnClickListener(null);
    imgRightBottomClick = null;
    tvHintClick.setOnClickListener(null);
    tvHintClick = null;
    seekGoodsClick.setOnClickListener(null);
    seekGoodsClick = null;
    tvMoreClick.setOnClickListener(null);
    tvMoreClick = null;
    tvCombinationClick.setOnClickListener(null);
    tvCombinationClick = null;
    tvWarehouseClick.setOnClickListener(null);
    tvWarehouseClick = null;
    tab3Click.setOnClickListener(null);
    tab3Click = null;
    tab4Click.setOnClickListener(null);
    tab4Click = null;
    rlCourseClick.setOnClickListener(null);
    rlCourseClick = null;

    // The superclass releases its own bindings last, mirroring the constructor's order.
    super.unbind();
  }
}
