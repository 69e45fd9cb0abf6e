/*
 * Finds the feedback text box, the contact text box and the feedback count label by id under the
 * given root, falling back to the window's decor view, and stores them in the activity's fields
 * after the parent binding has run. unbind clears those fields once and hands over to the parent's
 * unbind.
 */
package com.valbevik.xdy.agency.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class OpinionActivity_ViewBinding extends FxActivity_ViewBinding {

    private OpinionActivity target;

    public OpinionActivity_ViewBinding(OpinionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpinionActivity_ViewBinding(OpinionActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the requested
        // type; the quoted text names the field in that error.
        target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", EditText.class);
        target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
        target.tvOpinionNum = Utils.findRequiredViewAsType(source, R.id.tv_opinion_num, "field 'tvOpinionNum'", TextView.class);
    }

    @Override
    public void unbind() {
        OpinionActivity target = this.target;
        // The target is nulled right after this check, so a second unbind call fails here instead
        // of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOpinion = null;
        target.et_contact = null;
        target.tvOpinionNum = null;

        super.unbind();
    }
}
