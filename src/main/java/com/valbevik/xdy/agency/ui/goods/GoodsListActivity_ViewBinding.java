/*
 * Butter Knife binding for GoodsListActivity: the constructor looks up each annotated view in
 * source, assigns the activity's fields, and attaches debounced click listeners that forward to
 * onClick or onClickTextList. The one-argument constructor uses the window's decor view as source.
 * unbind reverses this by clearing fields and listeners and then calling the base unbind, and a
 * second unbind throws.
 */
package com.valbevik.xdy.agency.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.refresh.EmptyRecyclerView;

public class GoodsListActivity_ViewBinding extends FxActivity_ViewBinding {
  private GoodsListActivity target;

  /**
   * Views that got click listeners are kept only so unbind can remove those listeners again.
   */
  private View toolRightView;
  private View vSpeechView;
  private View searchLayoutView;
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    // The base binding runs first, so inherited views are bound before this class's own.
    super(target, source);

    this.target = target;

    target.ll_x = Utils.findRequiredViewAsType(source, R.id.ll_x, "field 'll_x'", LinearLayout.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tool_right, "field 'toolRight' and method 'onClick'");
    target.toolRight = Utils.castView(view, R.id.tool_right, "field 'toolRight'", TextView.class);
    toolRightView = view;
    // Butter Knife's debouncing listener drops extra clicks that arrive before the first one has
    // been handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vSpeech is bound both as a field and to onClick, the same as the other toolbar views.
    view = Utils.findRequiredView(source, R.id.vSpeech, "field 'vSpeech' and method 'onClick'");
    target.vSpeech = Utils.castView(view, R.id.vSpeech, "field 'vSpeech'", ImageView.class);
    vSpeechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputSearchText = Utils.findRequiredViewAsType(source, R.id.inputSearchText, "field 'inputSearchText'", ClearEditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", EmptyRecyclerView.class);
    // The four sort tabs get click listeners here, and their field list is filled separately
    // below.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onClickTextList'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onClickTextList'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onClickTextList'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onClickTextList'");
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextList(p0);
      }
    });
    // Builds tvList in the order tv1 to tv4, which is the order onClickTextList walks when
    // updating underlines.
    target.tvList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tvList'", TextView.class));
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_x = null;
    target.toolRight = null;
    target.vSpeech = null;
    target.searchLayout = null;
    target.inputSearchText = null;
    target.recycler = null;
    target.tvList = null;

    // Removing each listener drops the listener's reference to the activity held through target.
    toolRightView.setOnClickListener(null);
    toolRightView = null;
    vSpeechView.setOnClickListener(null);
    vSpeechView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;

    // The base class is unbound last, which mirrors the binding order.
    super.unbind();
  }
}
