/*
 * Connects the comparison screen's annotated view fields to views in its layout, and disconnects
 * them again. Construction first lets the base binding handle the base class's fields, then looks
 * up each id in the source view, checks its type and assigns it to the activity. unbind nulls
 * those same fields and then lets the base binding clear its own. Each instance can be unbound
 * only once.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class InspectionContrastDetailsActivity_ViewBinding extends FxActivity_ViewBinding {

    private InspectionContrastDetailsActivity target;
    public InspectionContrastDetailsActivity_ViewBinding(InspectionContrastDetailsActivity target) {
        // Without an explicit source view, the activity window's decor view is searched, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InspectionContrastDetailsActivity_ViewBinding(InspectionContrastDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws with the quoted field description when the id is missing
        // or has the wrong type, so every id here must exist in the layout.
        target.recycler_disease = Utils.findRequiredViewAsType(source, R.id.recycler_disease, "field 'recycler_disease'", RecyclerView.class);
        target.recycler_direction = Utils.findRequiredViewAsType(source, R.id.recycler_direction, "field 'recycler_direction'", RecyclerView.class);

        target.tv_name_left = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tv_name_left'", TextView.class);
        target.tv_sex_left = Utils.findRequiredViewAsType(source, R.id.tv_sex_left, "field 'tv_sex_left'", TextView.class);
        target.tv_name_right = Utils.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tv_name_right'", TextView.class);
        target.tv_sex_right = Utils.findRequiredViewAsType(source, R.id.tv_sex_right, "field 'tv_sex_right'", TextView.class);
        target.tv_time_left = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tv_time_left'", TextView.class);
        target.tv_time_right = Utils.findRequiredViewAsType(source, R.id.tv_time_right, "field 'tv_time_right'", TextView.class);
        target.tv_state_left = Utils.findRequiredViewAsType(source, R.id.tv_state_left, "field 'tv_state_left'", TextView.class);
        target.tv_state_right = Utils.findRequiredViewAsType(source, R.id.tv_state_right, "field 'tv_state_right'", TextView.class);
        target.tv_message_left = Utils.findRequiredViewAsType(source, R.id.tv_message_left, "field 'tv_message_left'", TextView.class);
        target.tv_message_right = Utils.findRequiredViewAsType(source, R.id.tv_message_right, "field 'tv_message_right'", TextView.class);

    }

    @Override
    public void unbind() {
        InspectionContrastDetailsActivity target = this.target;
        // Clearing target before nulling the fields makes a second unbind call throw instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_disease = null;
        target.recycler_direction = null;

        target.tv_name_left = null;
        target.tv_sex_left = null;
        target.tv_name_right = null;
        target.tv_sex_right = null;
        target.tv_time_left = null;
        target.tv_time_right = null;
        target.tv_state_left = null;
        target.tv_state_right = null;
        target.tv_message_left = null;
        target.tv_message_right = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
