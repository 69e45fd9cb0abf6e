/*
 * Binds BaseSeekListPage's fields to views under a root view, on top of the parent activity's
 * bindings. The search field and list are optional lookups, while the add button is required and
 * gets a debounced click that calls onSeekClick. unbind clears these fields and the click
 * listener, then lets the parent clear its own; a second unbind throws IllegalStateException.
 */
package com.valbevik.xdy.agency.base;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.refresh.EmptyRecyclerView;

public class BaseSeekListPage_ViewBinding extends FxActivity_ViewBinding {
  private BaseSeekListPage target;

  private View imgAddView;

  public BaseSeekListPage_ViewBinding(BaseSeekListPage target) {
    // The activity window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BaseSeekListPage_ViewBinding(final BaseSeekListPage target, View source) {
    super(target, source);

    this.target = target;

    target.etSeek = Utils.findOptionalViewAsType(source, R.id.et_Seek, "field 'etSeek'", EditText.class);
    View view;
    // Required lookup: a missing img_add makes binding fail with a message naming the method it
    // feeds.
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onSeekClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    // The button is kept so unbind can detach its listener after the target's fields are cleared.
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeekClick(p0);
      }
    });
    target.recycler = Utils.findOptionalViewAsType(source, R.id.recycler, "field 'recycler'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseSeekListPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSeek = null;
    target.imgAdd = null;
    target.recycler = null;

    imgAddView.setOnClickListener(null);
    imgAddView = null;

    super.unbind();
  }
}
