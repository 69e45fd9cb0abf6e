/*
 * Binds a fragment's views into its fields and wires its clicks, then undoes that on unbind. The
 * constructor looks up each view in source by id, assigns the fields on target and attaches
 * debounced listeners that forward to target's onClick or onSortClick. The four sort views get no
 * fields of their own and are reached through sortList. unbind may run only once, because it
 * clears target first and throws when target is already null.
 */
package com.valbevik.xdy.agency.ui.main.fr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FrMatterChild_ViewBinding extends FxFragment_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private FrMatterChild target;

  /**
   * Each of these views keeps a reference so unbind can detach its click listener after the target
   * fields are nulled.
   */
  private View tvPageNullView;

  private View tvSort1View;

  private View tvSort2View;

  private View tvSort3View;

  private View tvMedia2View;

  private View imgMoreView;

  public FrMatterChild_ViewBinding(final FrMatterChild target, View source) {
    super(target, source);

    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    View view;
    // tv_pageNull is both a field and a click source, so it is looked up once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_pageNull, "field 'tv_pageNull' and method 'onClick'");
    target.tv_pageNull = Utils.castView(view, R.id.tv_pageNull, "field 'tv_pageNull'", TextView.class);
    tvPageNullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_tab = Utils.findRequiredViewAsType(source, R.id.recycler_tab, "field 'recycler_tab'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The sort views are looked up here only to attach listeners; the fragment reaches them
    // through sortList, assigned at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.tv_sort1, "method 'onSortClick'");
    tvSort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands the clicked view to onSortClick typed as a TextView; all four sort
        // listeners share this shape, so the fragment must tell them apart from the view it
        // receives.
        target.onSortClick(Utils.castParam(p0, "doClick", 0, "onSortClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort2, "method 'onSortClick'");
    tvSort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick(Utils.castParam(p0, "doClick", 0, "onSortClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort3, "method 'onSortClick'");
    tvSort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick(Utils.castParam(p0, "doClick", 0, "onSortClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_media2, "method 'onSortClick'");
    tvMedia2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick(Utils.castParam(p0, "doClick", 0, "onSortClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order is tv_sort1, tv_sort2, tv_sort3, tv_media2, so index 3 is tv_media2; code
    // that indexes sortList depends on this order.
    target.sortList = Utils.listFilteringNull(Utils.<TextView>findRequiredViewAsType(source, R.id.tv_sort1, "field 'sortList'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_sort2, "field 'sortList'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_sort3, "field 'sortList'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_media2, "field 'sortList'", TextView.class));
  }

  @Override
  public void unbind() {
    FrMatterChild target = this.target;
    // A second unbind lands here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.tv_pageNull = null;
    target.recycler_tab = null;
    target.refreshLayout = null;
    target.sortList = null;

    // Removing each listener drops the anonymous classes' reference to the fragment, so the views
    // no longer hold it.
    tvPageNullView.setOnClickListener(null);
    tvPageNullView = null;
    tvSort1View.setOnClickListener(null);
    tvSort1View = null;
    tvSort2View.setOnClickListener(null);
    tvSort2View = null;
    tvSort3View.setOnClickListener(null);
    tvSort3View = null;
    tvMedia2View.setOnClickListener(null);
    tvMedia2View = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;

    // The base class releases its own bindings last, after this class has cleared everything it
    // set.
    super.unbind();
  }
}
