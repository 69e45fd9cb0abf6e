/*
 * Shows two tabbed team-member lists for one member id, taken from the incoming bundle together
 * with a "_type" flag. onCreate builds one TeamMemberListFragment with true and one with false,
 * and gives each a label. It hands both lists to a pager adapter and then links the tab strip to
 * the pager. The fragments and titles lists are parallel: index i of each describes page i, so
 * they must stay the same length and order.
 */
package com.valbevik.xdy.agency.ui.team;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.ui.team.fragment.TeamMemberListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 直推成员和隔代成员
 */
public class TeamMemberListActivity extends FxActivity {

    /**
     * Holds the page fragments by position, so it must be filled before the adapter is set and
     * must match titles one to one.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;

    public boolean isDirect;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_team_member_list);
    }

    public String memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.initTitleBer(context);
        isDirect = bundle.getBoolean("_type");
        memberId = bundle.getString("_ids");

        fragments.add(new TeamMemberListFragment(memberId, true)); //直推成员
        fragments.add(new TeamMemberListFragment(memberId, false)); //隔代成员

        titles.add("直推队员");
        titles.add("隔代成员");
        // This adapter may drop a fragment's saved state when it leaves the screen and ask getItem
        // again. getItem always returns the instance already held in fragments.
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
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Supplies the label that setupWithViewPager puts on each tab.
                return titles.get(position);
            }
        });
        // Must run after setAdapter so the tab strip creates one tab per page from getCount and
        // getPageTitle.
        tab.setupWithViewPager(viewPager);
    }

}
