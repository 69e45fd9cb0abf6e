/*
 * Binds the views of AppConfigurationActivity into its fields by id and clears them again on
 * unbind, on top of the base activity's binding. Each lookup requires a view with that id and type
 * under the source root; the quoted field name is used in the error if it is missing.
 */
package com.valbevik.xdy.agency.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

public class AppConfigurationActivity_ViewBinding extends FxActivity_ViewBinding {
    private AppConfigurationActivity target;

    /**
     * Uses the window's decor view as the root, so views are searched across the whole activity
     * layout.
     */
    public AppConfigurationActivity_ViewBinding(AppConfigurationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppConfigurationActivity_ViewBinding(AppConfigurationActivity target, View source) {
        // The base binding runs first, so the base class fields are set before these.
        super(target, source);
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.etHttpUrl= Utils.findRequiredViewAsType(source, R.id.et_httpUrl, "field 'etHttpUrl'", EditText.class);
        target.et_companyId = Utils.findRequiredViewAsType(source, R.id.et_companyId, "field 'et_companyId'", EditText.class);
        target.tvEgg = Utils.findRequiredViewAsType(source, R.id.tv_egg, "field 'tvEgg'", TextView.class);
        target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", TextView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
        target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", TextView.class);
        target.userDetails = Utils.findRequiredViewAsType(source, R.id.userDetails, "field 'userDetails'", TextView.class);
        target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);

    }

    @Override
    public void unbind() {
        AppConfigurationActivity target = this.target;
        // target is cleared on the first unbind, and that is how a second call is detected and
        // rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.etHttpUrl = null;
        target.et_companyId = null;
        target.tvEgg = null;
        target.reset = null;
        target.save = null;
        target.show = null;
        target.userDetails = null;
        target.etKey = null;
        target.radioGroup = null;

        // This class's fields are cleared before the base binding releases its own.
        super.unbind();
    }
}
