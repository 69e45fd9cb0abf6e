/*
 * Connects TeamManageActivity to its views and click handlers, then clears them on unbind. The
 * constructor looks up each required view and stores it in the activity's field. For the two tabs
 * and the seek button it also installs a debouncing listener that calls onCutClick or onClick.
 * unbind may be called only once.
 */
package com.valbevik.xdy.agency.ui.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;

public class TeamManageActivity_ViewBinding extends FxActivity_ViewBinding {
  private TeamManageActivity target;

  /**
   * These are this class's own references to the clickable views, kept so unbind can detach their
   * listeners after the activity's fields are nulled.
   */
  private View helpLeftView;
  private View helpRightView;
  private View seekView;

  public TeamManageActivity_ViewBinding(TeamManageActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeamManageActivity_ViewBinding(final TeamManageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", ClearEditText.class);
    View view;
    // findRequiredView throws if the id is missing, and its message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_help_left, "field 'helpLeft' and method 'onCutClick'");
    target.helpLeft = Utils.castView(view, R.id.tv_help_left, "field 'helpLeft'", TextView.class);
    helpLeftView = view;
    // The debouncing listener ignores a rapid second tap in the same frame, so a quick double tap
    // switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_right, "field 'helpRight' and method 'onCutClick'");
    target.helpRight = Utils.castView(view, R.id.tv_help_right, "field 'helpRight'", TextView.class);
    helpRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCutClick(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_seek, "field 'tv_seek' and method 'onClick'");
    target.tv_seek = Utils.castView(view, R.id.tv_seek, "field 'tv_seek'", TextView.class);
    seekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamManageActivity target = this.target;
    // A second unbind fails here instead of reaching the already nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.input = null;
    target.helpLeft = null;
    target.helpRight = null;
    target.frameLayout = null;
    target.tv_seek = null;

    helpLeftView.setOnClickListener(null);
    helpLeftView = null;
    helpRightView.setOnClickListener(null);
    helpRightView = null;
    seekView.setOnClickListener(null);
    seekView = null;

    // The parent's bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
