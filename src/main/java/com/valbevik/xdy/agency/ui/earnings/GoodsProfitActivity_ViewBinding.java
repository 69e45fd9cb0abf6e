/*
 * Wires the order profit screen's views and clicks from its layout. Each field is looked up by id
 * and cast to its declared type, and the date and level labels plus the three sort headers get
 * click listeners that call back into the activity. The views that received listeners are kept so
 * that unbind can detach them, after which every bound field on the activity is null.
 */
package com.valbevik.xdy.agency.ui.earnings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsProfitActivity_ViewBinding extends FxActivity_ViewBinding {
    /**
     * Set to null by unbind, so a second unbind hits the check there and throws.
     */
    private GoodsProfitActivity target;

    /**
     * Holds a view that was given a listener, only so that unbind can remove that listener.
     */
    private View view7f09036e;
    private View view7f0903df;
    private View view7f090449;
    private View view7f090448;
    private View view7f090427;

    public GoodsProfitActivity_ViewBinding(GoodsProfitActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsProfitActivity_ViewBinding(final GoodsProfitActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails immediately if the layout lacks the id, rather than leaving the
        // field null.
        view = Utils.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
        target.mTitleBar = Utils.castView(view, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_center_price, "field 'tv_center_price'");
        target.tv_center_price = Utils.castView(view, R.id.tv_center_price, "field 'tv_center_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
        target.tv_center = Utils.castView(view, R.id.tv_center, "field 'tv_center'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        // The calendar and level labels both route to the same onClick, which tells them apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tv_calendar' and method 'onClick'");
        target.tv_calendar = Utils.castView(view, R.id.tv_calendar, "field 'tv_calendar'", TextView.class);
        view7f09036e = view;
        // DebouncingOnClickListener filters rapid repeat taps before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leve, "field 'tv_leve' and method 'onClick'");
        target.tv_leve = Utils.castView(view, R.id.tv_leve, "field 'tv_leve'", TextView.class);
        view7f0903df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screen_time, "method 'onScoreClick'");
        view7f090449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam checks that the tapped view is a TextView, matching onScoreClick's
                // parameter type.
                target.onScoreClick(Utils.castParam(p0, "doClick", 0, "onScoreClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screen_number, "method 'onScoreClick'");
        view7f090448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScoreClick(Utils.castParam(p0, "doClick", 0, "onScoreClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_profit, "method 'onScoreClick'");
        view7f090427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScoreClick(Utils.castParam(p0, "doClick", 0, "onScoreClick", 0, TextView.class));
            }
        });

        // The list order (time, number, profit) matches the @BindViews order. The activity loops
        // over this list to reset the headers that were not tapped.
        target.sortList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source,
                        R.id.tv_screen_time, "field 'sortList'", TextView.class),
                Utils.findRequiredViewAsType(source,
                        R.id.tv_screen_number, "field 'sortList'", TextView.class),
                Utils.findRequiredViewAsType(source,
                        R.id.tv_profit, "field 'sortList'", TextView.class));
    }

    @Override
    public void unbind() {
        GoodsProfitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.refreshLayout = null;
        target.tv_center_price = null;
        target.tv_left = null;
        target.tv_center = null;
        target.tv_right = null;
        target.tv_calendar = null;
        target.tv_leve = null;
        target.sortList = null;

        // Detaching the listeners stops these views from calling back into a target that has been
        // released.
        view7f09036e.setOnClickListener(null);
        view7f09036e = null;
        view7f0903df.setOnClickListener(null);
        view7f0903df = null;
        view7f090449.setOnClickListener(null);
        view7f090449 = null;
        view7f090448.setOnClickListener(null);
        view7f090448 = null;
        view7f090427.setOnClickListener(null);
        view7f090427 = null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
