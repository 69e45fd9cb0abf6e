/*
 * Connects GetReturnFragment to its inflated view. The constructor looks up the three tab views by
 * id, gives each a DebouncingOnClickListener that casts the view to CheckedTextView and forwards
 * it to onCheckedClick, and fills checkedTextViewList with the same three views. unbind reverses
 * this once by clearing the list, detaching the listeners and then delegating to the superclass.
 */
package com.valbevik.xdy.agency.ui.earnings.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;

public class GetReturnFragment_ViewBinding extends FxFragment_ViewBinding {
  private GetReturnFragment target;

  /**
   * Kept only so unbind can detach the click listener set on each tab.
   */
  private View tvCheck0View;

  private View tvCheck1View;

  private View tvCheck2View;

  public GetReturnFragment_ViewBinding(final GetReturnFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_check0, "method 'onCheckedClick'");
    tvCheck0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam fails if the clicked view is not a CheckedTextView, since onCheckedClick takes
        // that type.
        target.onCheckedClick(Utils.castParam(p0, "doClick", 0, "onCheckedClick", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check1, "method 'onCheckedClick'");
    tvCheck1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedClick(Utils.castParam(p0, "doClick", 0, "onCheckedClick", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check2, "method 'onCheckedClick'");
    tvCheck2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedClick(Utils.castParam(p0, "doClick", 0, "onCheckedClick", 0, CheckedTextView.class));
      }
    });
    // The order tv_check0, tv_check1, tv_check2 fixes the list indexes; onViewCreated relies on
    // index 0 being the first tab.
    target.checkedTextViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_check0, "field 'checkedTextViewList'", CheckedTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_check1, "field 'checkedTextViewList'", CheckedTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_check2, "field 'checkedTextViewList'", CheckedTextView.class));
  }

  @Override
  public void unbind() {
    GetReturnFragment target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedTextViewList = null;

    tvCheck0View.setOnClickListener(null);
    tvCheck0View = null;
    tvCheck1View.setOnClickListener(null);
    tvCheck1View = null;
    tvCheck2View.setOnClickListener(null);
    tvCheck2View = null;

    super.unbind();
  }
}
