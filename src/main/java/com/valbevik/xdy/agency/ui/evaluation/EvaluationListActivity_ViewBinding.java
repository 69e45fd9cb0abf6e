/*
 * Butter Knife binding for the evaluation screen: the constructor looks up each bound view in the
 * source view and stores it in the activity's fields, then gives the commit button a debouncing
 * listener that forwards to the activity's onClick. unbind reverses this, clearing the fields and
 * the listener before handing over to the parent binding.
 */
package com.valbevik.xdy.agency.ui.evaluation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class EvaluationListActivity_ViewBinding extends FxActivity_ViewBinding {
    private EvaluationListActivity target;

    private View commitView;

    public EvaluationListActivity_ViewBinding(EvaluationListActivity target) {
        // With no source view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationListActivity_ViewBinding(final EvaluationListActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type, naming
        // the field in the message.
        target.evaluationGroup = Utils.findRequiredViewAsType(source, R.id.evaluation_Group, "field 'evaluationGroup'", LinearLayout.class);
        target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTv'", TextView.class);
        target.serverRating = Utils.findRequiredViewAsType(source, R.id.server_Rating, "field 'serverRating'", RatingBar.class);
        target.wuliuTv = Utils.findRequiredViewAsType(source, R.id.wuliu_tv, "field 'wuliuTv'", TextView.class);
        target.wlRating = Utils.findRequiredViewAsType(source, R.id.wl_Rating, "field 'wlRating'", RatingBar.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.whiteLine = Utils.findRequiredView(source, R.id.white_line, "field 'whiteLine'");
        View view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
        // Kept so unbind can remove the listener after the activity's field has been cleared.
        commitView = view;
        // Rapid repeated taps reach onClick only once, so one burst of taps does not send several
        // commits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationListActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.evaluationGroup = null;
        target.serviceTv = null;
        target.serverRating = null;
        target.wuliuTv = null;
        target.wlRating = null;
        target.rl = null;
        target.whiteLine = null;
        target.commit = null;

        commitView.setOnClickListener(null);
        commitView = null;

        super.unbind();
    }
}
