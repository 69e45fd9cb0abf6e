/*
 * Binds WelcomeActivity's pager and page indicator from a root view; the one-argument constructor
 * uses the window's decor view. Utils.findRequiredViewAsType fails with the given field
 * description if an id is missing or has the wrong type. unbind clears both fields and the target
 * before the base class unbinds its own views, so a second call throws IllegalStateException.
 */
package com.valbevik.xdy.agency.ui.first;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.viewpage.CirclePageIndicator;

public class WelcomeActivity_ViewBinding extends FxActivity_ViewBinding {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        super(target, source);
        this.target = target;

        target.wlPager = Utils.findRequiredViewAsType(source, R.id.wl_pager, "field 'wlPager'", ViewPager.class);
        target.wlIndicator = Utils.findRequiredViewAsType(source, R.id.wl_indicator, "field 'wlIndicator'", CirclePageIndicator.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wlPager = null;
        target.wlIndicator = null;

        super.unbind();
    }
}
