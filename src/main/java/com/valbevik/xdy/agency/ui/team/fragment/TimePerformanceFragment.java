/*
 * Shows a team's day, month and year performance figures above a two-page pager, whose tabs hold
 * the direct-member and subordinate-member lists. onViewCreated builds the pager first, then
 * creates the presenter, shows a loading dialog and requests the counts. The presenter answers
 * through httpSucceed, where flag 210 fills the three figures and sets both tab labels from the
 * reply's counts. A help icon opens a dialog explaining the two kinds of member, and onDestroyView
 * unsubscribes the presenter.
 */
package com.valbevik.xdy.agency.ui.team.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.bean.TeamEntityBean;
import com.valbevik.xdy.agency.presenter.TeamManagePresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队业绩统计
 */
public class TimePerformanceFragment extends FxFragment {
    /**
     * Created in onViewCreated and released in onDestroyView through onUnsubscribe.
     */
    public TeamManagePresenter presenter;//用户Presenter

    //页面UI
    @BindView(R.id.tv_center) TextView tv_center;//本月业绩
    @BindView(R.id.tv_top_left) TextView tv_top_left;//今日业绩
    @BindView(R.id.tv_top_right) TextView tv_top_right;//年度业绩
    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.tab) TabLayout tab;
    /**
     * The pager adapter reads both lists by the same index: page i shows fragments[i] under
     * titles[i].
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_time_performance, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pager and tabs are built before the request, so the two tabs that httpSucceed
        // relabels already exist when the reply arrives.
        initTabPage();

        presenter = new TeamManagePresenter(this);
        showFxDialog();
        presenter.getTeamAchievementCount();
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // Only flag 210 is handled here; every other flag gets just the superclass handling.
        if (flag == 210) {
            TeamEntityBean entityBean = (TeamEntityBean) object;
            tv_center.setText(entityBean.monthAchievement);
            tv_top_left.setText(entityBean.dayAchievement);
            tv_top_right.setText(entityBean.yearAchievement);
            titles.clear();
            // Tabs 0 and 1 exist because initTabPage added two pages. Their text is set directly
            // on each tab, not through titles.
            tab.getTabAt(0).setText(entityBean.getDirectCount());
            tab.getTabAt(1).setText(entityBean.getSubordinateCount());
        }
    }

    /**
     * 加载分页控件
     */
    public void initTabPage() {
        fragments.clear();
        titles.clear();
        // true builds the direct-member list and false the subordinate one, and this order decides
        // which tab each page appears under.
        fragments.add(new TimePerformanceListFragment(true));
        fragments.add(new TimePerformanceListFragment(false));

        titles.add("直属队员");
        titles.add("分属队员");
        // The child fragment manager ties the page fragments to this fragment's lifecycle, not to
        // the activity's.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
        // setupWithViewPager creates one tab per page and takes each label from getPageTitle.
        tab.setupWithViewPager(viewPager);
    }

    /**
     * Only img_hint is bound to this method, so the id check below always matches.
     */
    @OnClick({R.id.img_hint})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_hint) {
            new HintDialog(getContext()).setTitleAndMessage("释义", "直属队员：我发展的成员\n分属队员：直属队员发展的成员")
                    .setLeftGone()
                    .setRightBtnText("知道了")
                    .show();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the superclass tears down the view.
        presenter.onUnsubscribe();
        super.onDestroyView();
    }
}
