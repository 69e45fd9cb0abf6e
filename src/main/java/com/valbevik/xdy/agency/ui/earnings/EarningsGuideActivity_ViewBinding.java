/*
 * Connects EarningsGuideActivity to its layout and detaches it again. The constructor looks up
 * each bound field's view in source and stores it on the target. It then finds the eight clickable
 * views and gives each a debounced listener that forwards to target.onClick. unbind reverses both
 * steps, nulling the target's fields and each listener, then lets the base class clean up. The two
 * steps are one-shot: construct once and unbind once, because a second unbind throws.
 */
package com.valbevik.xdy.agency.ui.earnings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

public class EarningsGuideActivity_ViewBinding extends FxActivity_ViewBinding
{
    /**
     * Non-null from construction until unbind. unbind uses null to detect that the bindings were
     * already cleared.
     */
    private EarningsGuideActivity target;

    /**
     * Each of these holds one click-bound view so that unbind can remove its listener later.
     */
    private View view7f090427;
    private View view7f0901bb;
    private View view7f09043e;
    private View view7f0901be;
    private View view7f090432;
    private View view7f0901bd;
    private View view7f0904a5;
    private View view7f090144;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set
     * before this runs.
     */
    public EarningsGuideActivity_ViewBinding(EarningsGuideActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public EarningsGuideActivity_ViewBinding(final EarningsGuideActivity target, View source)
    {
        // The base binding fills the parent class's fields first, before this class's own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent or the view has another type. A layout change therefore surfaces here rather than
        // as a null later on.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.tv_totalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_totalRevenue, "field 'tv_totalRevenue'", TextView.class);
        target.tv_generalIncome = Utils.findRequiredViewAsType(source, R.id.tv_generalIncome, "field 'tv_generalIncome'", TextView.class);
        target.tv_totalExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_totalExpenditure, "field 'tv_totalExpenditure'", TextView.class);
        target.tv_today_already = Utils.findRequiredViewAsType(source, R.id.tv_today_already, "field 'tv_today_already'", TextView.class);
        target.tv_today_should = Utils.findRequiredViewAsType(source, R.id.tv_today_should, "field 'tv_today_should'", TextView.class);
        target.tv_today_not = Utils.findRequiredViewAsType(source, R.id.tv_today_not, "field 'tv_today_not'", TextView.class);
        target.todayProfit1 = Utils.findRequiredViewAsType(source, R.id.todayProfit1, "field 'todayProfit1'", TextView.class);
        target.monthProfit1 = Utils.findRequiredViewAsType(source, R.id.monthProfit1, "field 'monthProfit1'", TextView.class);
        target.allProfit1 = Utils.findRequiredViewAsType(source, R.id.allProfit1, "field 'allProfit1'", TextView.class);
        target.todayProfit2 = Utils.findRequiredViewAsType(source, R.id.todayProfit2, "field 'todayProfit2'", TextView.class);
        target.monthProfit2 = Utils.findRequiredViewAsType(source, R.id.monthProfit2, "field 'monthProfit2'", TextView.class);
        target.allProfit2 = Utils.findRequiredViewAsType(source, R.id.allProfit2, "field 'allProfit2'", TextView.class);
        target.todayProfit3 = Utils.findRequiredViewAsType(source, R.id.todayProfit3, "field 'todayProfit3'", TextView.class);
        target.monthProfit3 = Utils.findRequiredViewAsType(source, R.id.monthProfit3, "field 'monthProfit3'", TextView.class);
        target.allProfit3 = Utils.findRequiredViewAsType(source, R.id.allProfit3, "field 'allProfit3'", TextView.class);
        // Click bindings find the view by id without a type cast. DebouncingOnClickListener drops
        // a click that arrives right after another, so a double tap does not open a page twice.
        view7f090427 = Utils.findRequiredView(source, R.id.tv_profit, "method 'onClick'");
        view7f090427.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // The clicked view is passed on so the activity's switch can dispatch by its id.
                target.onClick(p0);
            }
        });
        // ll_profit gets its own listener but lands in the same case as tv_profit.
        view7f0901bb = Utils.findRequiredView(source, R.id.ll_profit, "method 'onClick'");
        view7f0901bb.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view7f09043e = Utils.findRequiredView(source, R.id.tv_return, "method 'onClick'");
        view7f09043e.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view7f0901be = Utils.findRequiredView(source, R.id.ll_return, "method 'onClick'");
        view7f0901be.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view7f090432 = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onClick'");
        view7f090432.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view7f0901bd = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onClick'");
        view7f0901bd.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view7f0904a5 = Utils.findRequiredView(source, R.id.tv_year_end_bonus, "method 'onClick'");
        view7f0904a5.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // The hint icon uses the same route, but onClick shows the dialog for it instead of
        // opening a page.
        view7f090144 = Utils.findRequiredView(source, R.id.img_account_hint, "method 'onClick'");
        view7f090144.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        EarningsGuideActivity target = this.target;
        // A second unbind throws here, before touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first and the local copy is used after that, so the state reads as
        // unbound from this point on.
        this.target = null;

        target.mTitleBar = null;
        target.tv_totalRevenue = null;
        target.tv_generalIncome = null;
        target.tv_totalExpenditure = null;
        target.tv_today_already = null;
        target.tv_today_should = null;
        target.tv_today_not = null;
        target.todayProfit1 = null;
        target.monthProfit1 = null;
        target.allProfit1 = null;
        target.todayProfit2 = null;
        target.monthProfit2 = null;
        target.allProfit2 = null;
        target.todayProfit3 = null;
        target.monthProfit3 = null;
        target.allProfit3 = null;

        // Removing each listener drops the reference from the view back to the activity, and the
        // stored view is then released too.
        view7f090427.setOnClickListener(null);
        view7f090427 = null;
        view7f0901bb.setOnClickListener(null);
        view7f0901bb = null;
        view7f09043e.setOnClickListener(null);
        view7f09043e = null;
        view7f0901be.setOnClickListener(null);
        view7f0901be = null;
        view7f090432.setOnClickListener(null);
        view7f090432 = null;
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
        view7f0904a5.setOnClickListener(null);
        view7f0904a5 = null;
        view7f090144.setOnClickListener(null);
        view7f090144 = null;

        // The base class clears its part last, the reverse of the constructor, where it ran first.
        super.unbind();
    }
}
