/*
 * Binds SpeechDialog's voice icon from its layout, using the window's decor view as the default
 * lookup root, and clears the field on unbind. A missing id or a second unbind throws.
 */
package com.valbevik.xdy.agency.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;

public class SpeechDialog_ViewBinding implements Unbinder {
  private SpeechDialog target;

  public SpeechDialog_ViewBinding(SpeechDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpeechDialog_ViewBinding(SpeechDialog target, View source) {
    this.target = target;

    target.imYuyin = Utils.findRequiredViewAsType(source, R.id.im_yuyin, "field 'imYuyin'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpeechDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imYuyin = null;
  }
}
