/*
 * Binds the settings screen to its views. It looks up each view by id under the root, stores the
 * three ItemView rows and two divider lines in the activity's fields, and attaches debounced click
 * listeners that all forward to SettingActivity.onClick. The title gets a click listener that
 * calls onImgClicked and a long-click listener that calls onImgLongClicked. Every view that has a
 * listener is also kept in a field of this class, so that unbind can detach the listeners before
 * it clears the activity's fields and calls the parent's unbind.
 */
package com.valbevik.xdy.agency.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.ItemView;

public class SettingActivity_ViewBinding extends FxActivity_ViewBinding {
    private SettingActivity target;

    /**
     * These references exist only so that unbind can remove the listeners; the activity does not
     * see them.
     */
    private View alertPwdView;
    private View setServiceView;
    private View setUpdataView;
    private View setAboutView;
    private View setOpinionView;
    private View tvPayPasswordView;
    private View setLogoutView;
    private View btnExitappView;
    private View policyView;
    private View agreementView;
    private View toolTitleView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);
        this.target = target;

        // The lookup throws if the id is missing, and castView throws if the view is not an
        // ItemView. The description names both the field and the method in that error.
        View view = Utils.findRequiredView(source, R.id.alert_pwd, "field 'alertPwd' and method 'onClick'");
        target.alertPwd = Utils.castView(view, R.id.alert_pwd, "field 'alertPwd'", ItemView.class);
        alertPwdView = view;
        // ButterKnife's debouncing listener drops a click that comes before the last debounced
        // click has re-enabled clicks on the main loop. Two very fast taps therefore run one
        // action, and fast title taps may not all reach the egg counter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_service, "field 'setService' and method 'onClick'");
        target.setService = Utils.castView(view, R.id.set_service, "field 'setService'", ItemView.class);
        setServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_updata, "field 'setUpdata' and method 'onClick'");
        target.setUpdata = Utils.castView(view, R.id.set_updata, "field 'setUpdata'", ItemView.class);
        setUpdataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The divider lines are bound as fields only; they take no clicks, so no view reference is
        // kept for them.
        target.pwdLine = Utils.findRequiredView(source, R.id.line_pwd, "field 'pwdLine'");
        target.pwdLine1 = Utils.findRequiredView(source, R.id.line_pwd1, "field 'pwdLine1'");

        // About, feedback, pay password, logout, exit, agreement and policy are bound for clicks
        // only; the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.set_about, "method 'onClick'");
        setAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_opinion, "method 'onClick'");
        setOpinionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_password, "method 'onClick'");
        tvPayPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_logout, "method 'onClick'");
        setLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exitapp, "method 'onClick'");
        btnExitappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.policy, "method 'onClick'");
        policyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The title is looked up once and given both a click and a long-click listener.
        view = Utils.findRequiredView(source, R.id.tool_title, "method 'onImgClicked' and method 'onImgLongClicked'");
        toolTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgClicked(p0);
            }
        });
        // The long-click listener is not debounced, and the activity's return value is passed
        // straight back to the view.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onImgLongClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // unbind works once; a second call throws here because the target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.alertPwd = null;

        target.setService = null;
        target.setUpdata = null;

        target.pwdLine = null;
        target.pwdLine1 = null;

        // The listeners hold the activity, so removing them before dropping the views stops the
        // views from keeping it alive.
        alertPwdView.setOnClickListener(null);
        alertPwdView = null;
        setServiceView.setOnClickListener(null);
        setServiceView = null;
        setUpdataView.setOnClickListener(null);
        setUpdataView = null;
        setAboutView.setOnClickListener(null);
        setAboutView = null;
        setOpinionView.setOnClickListener(null);
        setOpinionView = null;
        tvPayPasswordView.setOnClickListener(null);
        tvPayPasswordView = null;
        setLogoutView.setOnClickListener(null);
        setLogoutView = null;
        btnExitappView.setOnClickListener(null);
        btnExitappView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        policyView.setOnClickListener(null);
        policyView = null;

        toolTitleView.setOnClickListener(null);
        // The title's long-click listener also holds the activity, so it is removed along with the
        // click listener.
        toolTitleView.setOnLongClickListener(null);
        toolTitleView = null;
        // The parent unbinds last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
