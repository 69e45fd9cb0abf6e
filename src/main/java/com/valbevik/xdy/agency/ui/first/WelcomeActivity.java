/*
 * Guide pager shown before the main screen. WelcomePerenter, created in onCreate, passes an array
 * of image ids to setPageAdapter, which attaches an adapter that builds one WelcomeFr per id and
 * links the indicator. Swiping past the last page leaves the screen. canJump is set on
 * scroll-state changes and read in onPageScrolled, which limits that exit to one run.
 */
package com.valbevik.xdy.agency.ui.first;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.custom.viewpage.CirclePageIndicator;
import com.valbevik.xdy.agency.dialog.AgreementDialog;
import com.valbevik.xdy.agency.presenter.WelcomePerenter;
import com.valbevik.xdy.agency.ui.first.fr.WelcomeFr;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.util.SpUtil;
import com.valbevik.xdy.agency.util.StatusBarUtil;
import com.valbevik.xdy.agency.view.WelcomeView;

public class WelcomeActivity extends FxActivity implements WelcomeView {

    @BindView(R.id.wl_pager)
    ViewPager wlPager;

    @BindView(R.id.wl_indicator)
    CirclePageIndicator wlIndicator;

    WelcomePerenter welcomePerenter;

    public int size = 0;
    /**
     * Taken from the "welcome" extra, false when absent. When true, the last-page swipe only
     * finishes instead of opening MainClientActivity.
     */
    public boolean isType;

    /**
     * Image ids for the pages, null until setPageAdapter runs. Both the adapter and the scroll
     * listener read their length from here.
     */
    private Integer[] views;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_welcome);
        isType = getIntent().getBooleanExtra("welcome", false);
        isShake = false;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.initStatusBar(context, false, false, getResources().getColor(R.color.fx_transparent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        welcomePerenter = new WelcomePerenter(this, this);
        welcomePerenter.init();
    }

    private void initFirstTips() {
        SpUtil sp = new SpUtil();
        boolean isFirstAgreement = sp.getLoginAgreementType();
        if (isFirstAgreement) {
            return;
        }
        new AgreementDialog(context) {
            @Override
            public void sureClick() {
                super.sureClick();
                sp.putLoginAgreementType(true);
            }
        }.show();
    }

    @Override
    public void setPageAdapter(Integer[] views) {
        this.views = views;
        size = views.length;
        wlPager.setAdapter(adapter);
        wlIndicator.setViewPager(wlPager);
        //拖动手指分页，拖到最后调用welcomeClick()进入首页
        wlPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //手指拖动滑到最后一张，进入首页
                if (i == WelcomeActivity.this.views.length - 1 && v == 0 && i1 == 0 && canJump) {
                    canJump = false;
                    if (isType) {
                        finishActivity();
                    } else {
                        welcomeClick();
                    }
                    finishActivity();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Example with three pages: a drag that starts on page index 2 sets true, so
                // pulling further triggers the exit. A drag from index 1 reads current item 1 and
                // gives false, so simply arriving at the last page does not leave the screen.
                canJump = i == ViewPager.SCROLL_STATE_DRAGGING && wlPager.getCurrentItem() == WelcomeActivity.this.views.length - 1;
            }
        });
    }

    private boolean canJump;
    /**
     * Its count reads views, so it is attached only after setPageAdapter has stored the array.
     */
    FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public int getCount() {
            return views.length;
        }

        @Override
        public Fragment getItem(int arg0) {
            WelcomeFr fra = new WelcomeFr();
            Bundle bundle = new Bundle();
            // Each page receives its image id and position as fragment arguments.
            bundle.putInt("id", views[arg0]);
            bundle.putInt("position", arg0);
            fra.setArguments(bundle);
            return fra;
        }
    };

    @Override
    public void welcomeClick() {
        goToPage(MainClientActivity.class);
    }

    @Override
    protected void onDestroy() {
        welcomePerenter.onUnsubscribe();
        super.onDestroy();
    }
}
