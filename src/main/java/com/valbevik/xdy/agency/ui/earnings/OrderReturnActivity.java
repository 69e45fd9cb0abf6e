/*
 * Shows order rebate totals above two tabbed lists, one for rebates received and one for rebates
 * paid out. Flag 210 results fill the four summary texts, and any list result replaces the static
 * leveBeanList. The date dialog updates the range label and broadcasts the range through EventBus.
 * A stale sticky range event is cleared when the screen is created.
 */
package com.valbevik.xdy.agency.ui.earnings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.BeEventEarnings;
import com.valbevik.xdy.agency.bean.LeveBean;
import com.valbevik.xdy.agency.bean.RebateEntityBean;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.dialog.TimeRangeSelectionDialog;
import com.valbevik.xdy.agency.presenter.OrderReturnPresenter;
import com.valbevik.xdy.agency.ui.earnings.fragment.GetReturnFragment;
import com.valbevik.xdy.agency.ui.earnings.fragment.SpendingRebateFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单返利
 */
public class OrderReturnActivity extends FxActivity {
    /**
     * Static and refilled by httpSucceedList whatever the flag, so it holds whichever list result
     * arrived last.
     */
    public static List<LeveBean> leveBeanList = new ArrayList<>();
    @BindView(R.id.mTitleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_center_price)
    TextView tv_center_price;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_calendar)
    TextView tv_calendar;
    private OrderReturnPresenter presenter;
    private TimeRangeSelectionDialog timeRangeSelectionDialog;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Used only to build the event that is posted when a range is chosen.
     */
    private String beginTime = "", endTime = "";
    List<String> titles = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_return);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OrderReturnPresenter(this);
        // Removed before the tabs are created, so a subscriber that registers afterwards does not
        // receive a range posted on an earlier visit.
        EventBus.getDefault().removeStickyEvent(BeEventEarnings.class);
        presenter.getRebateCount();
        mTitleBar.initTitleBer(context);
        initTabPage();
    }

    public void initTabPage(){
        // fragments and titles are parallel lists: index 0 is received rebates and index 1 is
        // paid-out rebates. The adapter reads both by position, so they must keep the same length
        // and order.
        fragments.add(new GetReturnFragment());
        fragments.add(new SpendingRebateFragment());

        titles.add("获得返利");
        titles.add("支出返利");
        // getItem returns the stored fragment instances rather than creating new ones.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The tab labels come from getPageTitle, so the titles list controls what the tabs show.
        tab.setupWithViewPager(viewPager);
    }


    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        if (flag == 210) {
            RebateEntityBean bean = (RebateEntityBean) object;
            tv_center_price.setText(bean.getTotalProfit());
            tv_left.setText(bean.getDirectProfit());
            tv_center.setText(bean.getSubordinateProfit());
            tv_right.setText(bean.getExpenditureProfit());
        }
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        // Cleared and refilled in place, so anything holding this list object sees the new levels.
        leveBeanList.clear();
        leveBeanList.addAll(list);
    }


    @OnClick({R.id.tv_calendar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_calendar:
                showTimeSelectDialog();
                break;
        }
    }

    public void showTimeSelectDialog() {
        // The dialog is built once. Each chosen range overwrites beginTime and endTime and updates
        // the label.
        if (timeRangeSelectionDialog == null) {
            timeRangeSelectionDialog = new TimeRangeSelectionDialog(context) {
                @Override
                public void returnTimeRange(String startTime, String theEndTime) {
                    beginTime = startTime;
                    endTime = theEndTime;
                    tv_calendar.setText(startTime + " 至 " + theEndTime);
                    // The activity does no reload here itself; the new range reaches the lists
                    // only through this event, kept for the lists made later.
                    EventBus.getDefault().postSticky(new BeEventEarnings(beginTime, endTime));
                }
            };
        }
        timeRangeSelectionDialog.show();
    }

}
