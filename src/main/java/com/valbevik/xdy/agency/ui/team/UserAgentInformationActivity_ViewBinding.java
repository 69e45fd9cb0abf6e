/*
 * Connects the certificate activity's views and click handlers to a root view. The super
 * constructor first binds whatever FxActivity_ViewBinding handles. The pager, share bar and
 * indicator are found by id and assigned to the activity's fields. The WeChat and moments buttons
 * both route to onWxClick, and the save button routes to onClick. The three button views are kept
 * so unbind can detach their listeners; unbind works once and throws on a second call.
 */
package com.valbevik.xdy.agency.ui.team;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.viewpage.CirclePageIndicator;

public class UserAgentInformationActivity_ViewBinding extends FxActivity_ViewBinding {
    private UserAgentInformationActivity target;

    private View tvWxView;
    private View tvPyqView;
    private View tvXzView;

    @UiThread
    public UserAgentInformationActivity_ViewBinding(UserAgentInformationActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAgentInformationActivity_ViewBinding(final UserAgentInformationActivity target, View source) {
        super(target, source);

        this.target = target;

        // These lookups throw if an id is absent or has the wrong type; the description text names
        // the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
        target.wlIndicator = Utils.findRequiredViewAsType(source, R.id.wl_indicator, "field 'wlIndicator'", CirclePageIndicator.class);
        // One local is reused for all three buttons; the fields keep each reference for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onWxClick'");
        tvWxView = view;
        // A debouncing listener keeps rapid repeat taps from starting several image loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWxClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pyq, "method 'onWxClick'");
        tvPyqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWxClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xz, "method 'onClick'");
        tvXzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserAgentInformationActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.ll_share = null;
        target.wlIndicator = null;

        // Removing the listeners stops the buttons from holding references back to the activity
        // after unbinding.
        tvWxView.setOnClickListener(null);
        tvWxView = null;
        tvPyqView.setOnClickListener(null);
        tvPyqView = null;
        tvXzView.setOnClickListener(null);
        tvXzView = null;
        // The base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
