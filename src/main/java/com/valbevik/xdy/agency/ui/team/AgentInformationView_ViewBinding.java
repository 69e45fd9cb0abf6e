package com.valbevik.xdy.agency.ui.team;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;

/**
 * Binds the views of AgentInformationView and wires its clicks, in the form ButterKnife generates.
 */
public class AgentInformationView_ViewBinding implements Unbinder {
  private AgentInformationView target;
  private View viewImg;

  @UiThread
  public AgentInformationView_ViewBinding(final AgentInformationView target, View source) {

    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img, "method 'onClick'");
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentInformationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
  }
}
