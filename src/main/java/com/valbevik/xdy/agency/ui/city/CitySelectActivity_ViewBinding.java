/*
 * Connects CitySelectActivity's annotated fields to the views found under a source view, and sends
 * tv_currentCity clicks to the activity's onClick through a DebouncingOnClickListener. Building it
 * with only the activity searches the window's decor view. unbind clears every field it set,
 * removes the click listener and then lets the superclass unbind; a second call throws
 * IllegalStateException.
 */
package com.valbevik.xdy.agency.ui.city;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.PinnedHeaderListView;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.listview.MyLetterListView;

public class CitySelectActivity_ViewBinding extends FxActivity_ViewBinding {
  private CitySelectActivity target;

  private View view7f090391;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has the wrong type, and the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'titleBar'", TitleBar.class);
    target.pinListview = Utils.findRequiredViewAsType(source, R.id.pin_listview, "field 'pinListview'", PinnedHeaderListView.class);
    target.LetterListView = Utils.findRequiredViewAsType(source, R.id.LetterListView, "field 'LetterListView'", MyLetterListView.class);
    target.tvLetterNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_num, "field 'tvLetterNum'", TextView.class);
    View view;
    // tv_currentCity is found once and used both as the field and as the click source; it is kept
    // in view7f090391 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_currentCity, "field 'tvCurrentCity' and method 'onClick'");
    target.tvCurrentCity = Utils.castView(view, R.id.tv_currentCity, "field 'tvCurrentCity'", TextView.class);
    view7f090391 = view;
    // Debouncing stops quick double taps from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerHot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recyclerHot'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CitySelectActivity target = this.target;
    // target also marks the bound state: it becomes null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.pinListview = null;
    target.LetterListView = null;
    target.tvLetterNum = null;
    target.tvCurrentCity = null;
    target.recyclerHot = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view7f090391.setOnClickListener(null);
    view7f090391 = null;

    super.unbind();
  }
}
