/*
 * Connects InspectionDetailsActivity's view fields to its layout. The constructor finds each
 * required view by id in the given root, checks its type and assigns it, and binds no click
 * handlers. unbind clears every field and then hands over to the superclass. The fields set here
 * must match the activity's @BindView fields, and a missing id or a wrong view type makes the
 * constructor throw when it binds.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class InspectionDetailsActivity_ViewBinding extends FxActivity_ViewBinding {
    private InspectionDetailsActivity target;

    public InspectionDetailsActivity_ViewBinding(InspectionDetailsActivity target) {
        // Searches the whole window from its decor view, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InspectionDetailsActivity_ViewBinding(InspectionDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the error
        // message names the field.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.tv_ratio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tv_ratio'", TextView.class);
        target.tv_alsoSymptomNum = Utils.findRequiredViewAsType(source, R.id.tv_alsoSymptomNum, "field 'tv_alsoSymptomNum'", TextView.class);
        target.tv_lastSymptomNum = Utils.findRequiredViewAsType(source, R.id.tv_lastSymptomNum, "field 'tv_lastSymptomNum'", TextView.class);
        target.tv_symptomNum = Utils.findRequiredViewAsType(source, R.id.tv_symptomNum, "field 'tv_symptomNum'", TextView.class);
        target.tv_addSymptomNum = Utils.findRequiredViewAsType(source, R.id.tv_addSymptomNum, "field 'tv_addSymptomNum'", TextView.class);
        target.tv_lessSymptomNum = Utils.findRequiredViewAsType(source, R.id.tv_lessSymptomNum, "field 'tv_lessSymptomNum'", TextView.class);
        target.tv_goods_null = Utils.findRequiredViewAsType(source, R.id.tv_goods_null, "field 'tv_goods_null'", TextView.class);
        // The three RecyclerViews get their layout managers and adapters in the activity; here
        // they are only located.
        target.recycler_disease = Utils.findRequiredViewAsType(source, R.id.recycler_disease, "field 'recycler_disease'", RecyclerView.class);
        target.recycler_direction = Utils.findRequiredViewAsType(source, R.id.recycler_direction, "field 'recycler_direction'", RecyclerView.class);
        target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
        // ll_user_data is the container the activity later appends key/value rows and divider
        // lines to.
        target.ll_user_data = Utils.findRequiredViewAsType(source, R.id.ll_user_data, "field 'll_user_data'", LinearLayout.class);
        target.img_bodyMassUrl = Utils.findRequiredViewAsType(source, R.id.img_bodyMassUrl, "field 'img_bodyMassUrl'", ImageView.class);
    }

    @Override
    public void unbind() {
        InspectionDetailsActivity target = this.target;
        // target is cleared just below, so any later unbind call fails here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views of the torn-down layout.
        target.tv_name = null;
        target.tv_sex = null;
        target.progress_bar = null;
        target.tv_ratio = null;
        target.tv_alsoSymptomNum = null;
        target.tv_lastSymptomNum = null;
        target.tv_symptomNum = null;
        target.tv_addSymptomNum = null;
        target.tv_lessSymptomNum = null;
        target.tv_goods_null = null;
        target.recycler_disease = null;
        target.recycler_direction = null;
        target.recycler_goods = null;
        target.ll_user_data = null;
        target.img_bodyMassUrl = null;

        // The superclass runs last, after this class's fields are cleared.
        super.unbind();
    }
}
