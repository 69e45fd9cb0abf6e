/*
 * Shows the referral bonus screen: a header with the total award and three member counts, two tabs
 * of earned and disbursed bonus lists, and a date-range picker. onCreate clears any leftover
 * sticky date range, asks ReferralBonusPresenter for the summary, then builds the tabs. A summary
 * result fills the header in httpSucceed. Any list result replaces the static leveBeanList, which
 * BonusDisburseFragment reads for its level filter. A picked range is posted as a sticky
 * BeEventEarnings so the tab fragments can reload with it.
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
import com.valbevik.xdy.agency.bean.RecommendBean;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.dialog.TimeRangeSelectionDialog;
import com.valbevik.xdy.agency.presenter.ReferralBonusPresenter;
import com.valbevik.xdy.agency.ui.earnings.fragment.BonusDisburseFragment;
import com.valbevik.xdy.agency.ui.earnings.fragment.BonusGetFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe:推荐奖金
 */
public class ReferralBonusActivity extends FxActivity {
    @BindView(R.id.mTitleBar)
    public TitleBar mTitleBar;

    @BindView(R.id.tab)
    TabLayout tab;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Parallel lists: entry i of fragments is the page shown under title i, so both lists must
     * grow together.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @BindView(R.id.tv_calendar)
    TextView tv_calendar;

    @BindView(R.id.tv_center_price)
    TextView tv_center_price;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;

    @BindView(R.id.tv_right)
    TextView tv_right;

    ReferralBonusPresenter presenter;
    /**
     * Static so that fragments can read it without a reference to this activity; it holds whatever
     * the last list response carried and outlives the activity.
     */
    public static List<LeveBean> leveBeanList = new ArrayList<>();

    @Override
    protected void initView() {
       setContentView(R.layout.activity_referral_bonus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are used right after super.onCreate, so the base class must already have called
        // initView and bound the layout by then.
        mTitleBar.initTitleBer(context);
        // Drops any range left from an earlier visit, so sticky subscribers on this screen start
        // with no date filter.
        EventBus.getDefault().removeStickyEvent(BeEventEarnings.class);
        presenter = new ReferralBonusPresenter(context);
        presenter.getRecommendCount();
        initTabPage();
    }

    public void initTabPage() {
        fragments.add(new BonusGetFragment());
        fragments.add(new BonusDisburseFragment());
        titles.add("获得奖金");
        titles.add("支出奖金");
        // getItem returns the prebuilt instances rather than creating new ones; positions run 0 to
        // 1 here.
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
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // Only a result tagged 210 is read as a RecommendBean; any other flag leaves the header
        // unchanged.
        if (flag == 210) {
            RecommendBean bean = (RecommendBean) object;
            tv_center_price.setText(bean.getTotalAward());

            tv_left.setText(bean.getTotalNumber());
            tv_center.setText(bean.getDirectNumber());
            tv_right.setText(bean.getSubordinateNumber());
        }
    }


    @OnClick({R.id.tv_calendar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_calendar:
                showTimeSelectDialog();
                break;
        }

    }

    /**
     * 弹出时间区间的选择界面
     */
    private TimeRangeSelectionDialog timeRangeSelectionDialog;

    public void showTimeSelectDialog() {
        // Built on the first tap and reused after that, so the same dialog instance is shown each
        // time.
        if (timeRangeSelectionDialog == null) {
            timeRangeSelectionDialog = new TimeRangeSelectionDialog(context) {
                @Override
                public void returnTimeRange(String theStartTime, String theEndTime) {
                    tv_calendar.setText(theStartTime + " 至 " + theEndTime);
                    // Every earnings fragment, registered now or later, receives this range and
                    // reloads from page 1.
                    EventBus.getDefault().postSticky(new BeEventEarnings(theStartTime, theEndTime));
                }
            };
        }
        timeRangeSelectionDialog.show();
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        // Any list response, whatever its flag, replaces the whole level list rather than
        // appending to it.
        leveBeanList.clear();
        leveBeanList.addAll(list);
    }
}
