/*
 * Connects InspectionDataFillActivity's form to its layout. The constructor finds each required
 * view by id inside the given root view and writes it into the activity's fields: the name, age,
 * height, weight, blood sugar, blood pressure and waist EditTexts, plus the sex TextView. Clicks
 * on the sex view and the submit view are sent to the activity's single onClick. unbind undoes all
 * of this and may run only once, after the constructor, with the superclass clearing its own
 * bindings last.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class InspectionDataFillActivity_ViewBinding extends FxActivity_ViewBinding {
    private InspectionDataFillActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the first holds the sex view, the second
     * the submit view.
     */
    private View view7f090450;
    private View view7f090468;

    public InspectionDataFillActivity_ViewBinding(InspectionDataFillActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InspectionDataFillActivity_ViewBinding(final InspectionDataFillActivity target, View source) {
        super(target, source);

        this.target = target;

        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        // The sex view is both a field and a click target, so it is found once as a plain View and
        // then cast; the lookup throws if the id is absent from the layout.
        View view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
        target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        view7f090450 = view;
        // Debouncing drops a click that arrives while a previous one is still being handled, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
        target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
        target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
        target.et_bloodSugar = Utils.findRequiredViewAsType(source, R.id.et_bloodSugar, "field 'et_bloodSugar'", EditText.class);
        target.et_bloodPressure = Utils.findRequiredViewAsType(source, R.id.et_bloodPressure, "field 'et_bloodPressure'", EditText.class);
        target.et_waist = Utils.findRequiredViewAsType(source, R.id.et_waist, "field 'et_waist'", EditText.class);
        // Submit has no field on the activity, only a click handler, so this holder is the only
        // reference kept.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view7f090468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InspectionDataFillActivity target = this.target;
        // Clearing target below makes a second unbind hit this check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.tv_sex = null;
        target.et_age = null;
        target.et_height = null;
        target.et_weight = null;
        target.et_bloodSugar = null;
        target.et_bloodPressure = null;
        target.et_waist = null;

        view7f090450.setOnClickListener(null);
        view7f090450 = null;
        view7f090468.setOnClickListener(null);
        view7f090468 = null;

        // Called last so the superclass clears its bindings after this class's fields and
        // listeners.
        super.unbind();
    }
}
