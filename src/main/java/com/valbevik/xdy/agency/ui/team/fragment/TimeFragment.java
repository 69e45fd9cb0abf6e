/*
 * Shows team totals above two tabs of member lists. onViewCreated first builds the tab pages, then
 * creates the presenter, shows the inherited dialog and requests the team counts. When the reply
 * carries flag 210, httpSucceed fills the counters and relabels both tabs. The two child list
 * fragments are built once and kept in fragments, which the pager adapter hands out by position,
 * while titles supplies the first tab labels. The presenter is released in onDestroyView.
 */
package com.valbevik.xdy.agency.ui.team.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class TimeFragment extends FxFragment {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_top_left)
    TextView tv_top_left;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.tv_thisAddDirectCount)
    TextView tv_thisAddDirectCount;
    @BindView(R.id.tv_thisAddSubordinateCount)
    TextView tv_thisAddSubordinateCount;
    @BindView(R.id.tv_lastAddDirectCount)
    TextView tv_lastAddDirectCount;
    @BindView(R.id.tv_lastAddSubordinateCount)
    TextView tv_lastAddSubordinateCount;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    public TeamManagePresenter presenter;

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_time, null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs are set up before the request, so both tabs exist when httpSucceed relabels them.
        initTabPage();
        presenter = new TeamManagePresenter(this);
        showFxDialog();
        presenter.getAgencyTeamNumberCount();
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // Replies with any other flag get only the superclass handling.
        if (flag == 210) {
            TeamEntityBean bean = (TeamEntityBean) object;
            tv_center.setText(bean.teamCount);
            tv_top_left.setText(bean.directCount);
            tv_top_right.setText(bean.subordinateCount);
            tv_thisAddDirectCount.setText(bean.thisAddDirectCount);
            tv_thisAddSubordinateCount.setText(bean.thisAddSubordinateCount);
            tv_lastAddDirectCount.setText(bean.lastAddDirectCount);
            tv_lastAddSubordinateCount.setText(bean.lastAddSubordinateCount);
            // After this clear, the tab labels come only from the two setText calls below, which
            // show the direct and subordinate counts.
            titles.clear();
            tab.getTabAt(0).setText(bean.getDirectCount());
            tab.getTabAt(1).setText(bean.getSubordinateCount());
        }
    }


    public void initTabPage() {
        // Both lists are cleared first, so a second call doesn't add a third and fourth page.
        fragments.clear();
        titles.clear();
        // Index 0 is the direct list (true) and index 1 the other (false). httpSucceed relies on
        // this order when it labels tabs 0 and 1.
        fragments.add(new TimeMemberListFragment(true));//直属
        fragments.add(new TimeMemberListFragment(false));//分属
        titles.add("直属队员");
        titles.add("分属队员");

        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance, so the pager reuses the same two fragments rather
                // than making new ones.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The tab labels are read from getPageTitle, so titles must hold one entry per fragment at
        // this point.
        tab.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.img_hint})
    public void onClick(View v) {
        if (v.getId() == R.id.img_hint) {
            // Opens a one-button hint with the explanatory text. The left button is hidden and the
            // right one closes it.
            new HintDialog(getContext()).setTitleAndMessage("释义",
                    "直属队员：我发展的成员\n分属队员：直属队员发展的成员")
                    .setLeftGone().setRightBtnText("知道了").show();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter's subscriptions before the view is torn down.
        presenter.onUnsubscribe();
        super.onDestroyView();
    }
}
