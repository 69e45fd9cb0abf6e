/*
 * Binds SeekKeywordActivity's annotated fields and click handler to views found under a source
 * view, and releases them again. The constructor fills six view fields by id and routes clicks on
 * tv_change and tv_delete to target.onClick; unbind nulls those fields, detaches both listeners
 * and then lets FxActivity_ViewBinding release its own part.
 */
package com.valbevik.xdy.agency.ui.seek;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;

public class SeekKeywordActivity_ViewBinding extends FxActivity_ViewBinding {
  /**
   * Set to null in unbind; a null target marks the binding as already released.
   */
  private SeekKeywordActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewTvChange;

  private View viewTvDelete;

  public SeekKeywordActivity_ViewBinding(SeekKeywordActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SeekKeywordActivity_ViewBinding(final SeekKeywordActivity target, View source) {
    // The parent binding runs first and binds whatever FxActivity declares.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.inputSearchText = Utils.findRequiredViewAsType(source, R.id.inputSearchText, "field 'inputSearchText'", ClearEditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.vSpeech = Utils.findRequiredViewAsType(source, R.id.vSpeech, "field 'vSpeech'", ImageView.class);
    target.recycler_hot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recycler_hot'", RecyclerView.class);
    target.recycler_history = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recycler_history'", RecyclerView.class);
    target.rl_history = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick'");
    viewTvChange = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeekKeywordActivity target = this.target;
    // A second call to unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSearchText = null;
    target.searchLayout = null;
    target.vSpeech = null;
    target.recycler_hot = null;
    target.recycler_history = null;
    target.rl_history = null;

    // Removing the listeners drops their reference to the activity.
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;

    super.unbind();
  }
}
