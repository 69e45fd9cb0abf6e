package com.valbevik.xdy.agency.ui.speech;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

/**
 * Binds the views of SpeechHistoryActivity and wires its clicks, in the form ButterKnife generates.
 */
public class SpeechHistoryActivity_ViewBinding extends FxActivity_ViewBinding {
  private SpeechHistoryActivity target;

  @UiThread
  public SpeechHistoryActivity_ViewBinding(final SpeechHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpeechHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}
