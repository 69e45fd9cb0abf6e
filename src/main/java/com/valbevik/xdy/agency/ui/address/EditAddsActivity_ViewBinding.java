/*
 * ButterKnife binding that finds EditAddsActivity's views in the source view, assigns them to the
 * activity's fields, and routes clicks on four views to onClick through DebouncingOnClickListener.
 * The clickable views are also kept in fields so unbind can detach their listeners. unbind clears
 * every field and the target; a second call throws.
 */
package com.valbevik.xdy.agency.ui.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class EditAddsActivity_ViewBinding extends FxActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private EditAddsActivity target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener.
   */
  private View view7f090027;

  private View view7f090338;

  private View view7f090028;

  private View view7f090431;

  public EditAddsActivity_ViewBinding(EditAddsActivity target) {
    // Uses the window's decor view as the root, so the activity's whole hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddsActivity_ViewBinding(final EditAddsActivity target, View source) {
    // The superclass binding runs first and handles whatever FxActivity_ViewBinding covers.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // string describes the field in that error.
    target.addName = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'addName'", EditText.class);
    target.addPhone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'addPhone'", EditText.class);
    // add_city is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.add_city, "field 'addCity' and method 'onClick'");
    target.addCity = Utils.castView(view, R.id.add_city, "field 'addCity'", TextView.class);
    view7f090027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailaAdds = Utils.findRequiredViewAsType(source, R.id.detaila_adds, "field 'detailaAdds'", EditText.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.toolRight = Utils.findRequiredViewAsType(source, R.id.tool_right, "field 'toolRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMapSel, "field 'tvMapSel' and method 'onClick'");
    target.tvMapSel = Utils.castView(view, R.id.tvMapSel, "field 'tvMapSel'", TextView.class);
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_address_length = Utils.findRequiredViewAsType(source, R.id.tv_address_length, "field 'tv_address_length'", TextView.class);
    // add_location and tv_recognition have click handlers but no fields.
    view = Utils.findRequiredView(source, R.id.add_location, "method 'onClick'");
    view7f090028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recognition, "method 'onClick'");
    view7f090431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addName = null;
    target.addPhone = null;
    target.addCity = null;
    target.detailaAdds = null;
    target.cbSelect = null;
    target.toolRight = null;
    target.tvMapSel = null;
    target.et_address = null;
    target.tv_address_length = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view7f090027.setOnClickListener(null);
    view7f090027 = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f090028.setOnClickListener(null);
    view7f090028 = null;
    view7f090431.setOnClickListener(null);
    view7f090431 = null;

    // The superclass unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
