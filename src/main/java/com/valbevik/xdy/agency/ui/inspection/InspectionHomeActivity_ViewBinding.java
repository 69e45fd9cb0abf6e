/*
 * Connects InspectionHomeActivity's @BindView fields and @OnClick method to the views in its
 * layout. The constructor finds each id under a root view, assigns the chart and text fields, and
 * gives six views listeners that forward to target.onClick, keeping those views in fields. unbind
 * undoes this: it nulls the activity's fields, removes every listener, then releases the
 * FxActivity part. A binding can be released once; a second unbind throws.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.PieChartView;

public class InspectionHomeActivity_ViewBinding extends FxActivity_ViewBinding {
    /**
     * Set in the constructor and cleared at the start of unbind; null means this binding is
     * already released.
     */
    private InspectionHomeActivity target;

    /**
     * Each clickable view is kept only so unbind can remove its listener later.
     */
    private View llCheckView;
    private View tvDetectionView;
    private View tvMyInspectionView;
    private View tvFriendInspectionView;
    private View tvInviteView;
    private View tvShareView;

    public InspectionHomeActivity_ViewBinding(InspectionHomeActivity target) {
        // With no root given, the search covers the whole window through its decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InspectionHomeActivity_ViewBinding(final InspectionHomeActivity target, View source) {
        // The superclass binds its own fields before this class binds the inspection views.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted field name appears in that error.
        target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'pieChartView'",
                PieChartView.class);
        target.tv_alsoSymptomNum = Utils.findRequiredViewAsType(source, R.id.tv_alsoSymptomNum, "field 'tv_alsoSymptomNum'",
                TextView.class);
        target.tv_lastSymptomNum = Utils.findRequiredViewAsType(source, R.id.tv_lastSymptomNum, "field 'tv_lastSymptomNum'",
                TextView.class);
        target.tv_symptomNum = Utils.findRequiredViewAsType(source, R.id.tv_symptomNum, "field 'tv_symptomNum'",
                TextView.class);
        target.tv_addSymptomNum = Utils.findRequiredViewAsType(source, R.id.tv_addSymptomNum, "field 'tv_addSymptomNum'",
                TextView.class);
        target.tv_lessSymptomNum = Utils.findRequiredViewAsType(source, R.id.tv_lessSymptomNum, "field 'tv_lessSymptomNum'",
                TextView.class);
        target.tv_bloodSugar = Utils.findRequiredViewAsType(source, R.id.tv_bloodSugar, "field 'tv_bloodSugar'",
                TextView.class);
        target.tv_bloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_bloodPressure, "field 'tv_bloodPressure'",
                TextView.class);
        target.tv_waistline = Utils.findRequiredViewAsType(source, R.id.tv_waistline, "field 'tv_waistline'",
                TextView.class);

        View view;
        // Each clickable view gets its own DebouncingOnClickListener, and all of them call the
        // same onClick, which dispatches on the view id. The debouncing drops rapid repeat taps,
        // so a double tap does not open a page twice.
        view = Utils.findRequiredView(source, R.id.ll_check, "method 'onClick'");
        llCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detection, "method 'onClick'");
        tvDetectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_inspection, "method 'onClick'");
        tvMyInspectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_friend_inspection, "method 'onClick'");
        tvFriendInspectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
        tvInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InspectionHomeActivity target = this.target;
        // The target is copied to a local and the field is nulled before anything else, so a
        // second unbind fails at once instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pieChartView = null;
        target.tv_alsoSymptomNum = null;
        target.tv_lastSymptomNum = null;
        target.tv_symptomNum = null;
        target.tv_addSymptomNum = null;
        target.tv_lessSymptomNum = null;
        target.tv_bloodSugar = null;
        target.tv_bloodPressure = null;
        target.tv_waistline = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, so
        // these views no longer keep it reachable.
        llCheckView.setOnClickListener(null);
        llCheckView = null;
        tvDetectionView.setOnClickListener(null);
        tvDetectionView = null;
        tvMyInspectionView.setOnClickListener(null);
        tvMyInspectionView = null;
        tvFriendInspectionView.setOnClickListener(null);
        tvFriendInspectionView = null;
        tvInviteView.setOnClickListener(null);
        tvInviteView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;

        // The superclass is released last, after this class has cleared everything it set.
        super.unbind();
    }
}
