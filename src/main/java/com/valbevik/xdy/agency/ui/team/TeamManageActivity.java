/*
 * Team management screen that switches between two fragments in one container and sends search
 * text to them over EventBus. onCreate picks up restored fragments or adds the first one, requests
 * the level list and wires the search input. The two tab buttons hide both fragments and then show
 * or add the chosen one. A keyboard search, a tap on the seek button and clearing the input all
 * post the same event type with the current text, and the level list returned by the presenter is
 * cached in a static list.
 */
package com.valbevik.xdy.agency.ui.team;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.BeEventTeam;
import com.valbevik.xdy.agency.bean.LeveBean;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.presenter.TeamManagePresenter;
import com.valbevik.xdy.agency.ui.team.fragment.TimeFragment;
import com.valbevik.xdy.agency.ui.team.fragment.TimePerformanceFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamManageActivity extends FxActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    private TeamManagePresenter presenter;

    @BindView(R.id.input)
    ClearEditText input;
    @BindView(R.id.tv_help_left)
    TextView helpLeft;

    @BindView(R.id.tv_help_right)
    TextView helpRight;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_seek)
    TextView tv_seek;
    public static String seekKey;

    private FragmentManager manager;
    TimePerformanceFragment fragment0;
    TimeFragment fragment1;

    /**
     * Static, so its contents outlive this activity; httpSucceedList refills it in place.
     */
    public static List<LeveBean> leveBeanList = new ArrayList<>();//等级列表缓存

    @Override
    protected void initView() {
        setContentView(R.layout.activity_team_manage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTitleBar is used right after super.onCreate, so the views must already be bound by
        // then.
        mTitleBar.initTitleBer(context);
        manager = getSupportFragmentManager();
        // Fragments restored by the manager are picked up again instead of adding new ones.
        if (savedInstanceState != null) {
            for (Fragment restored : manager.getFragments()) {
                if (restored.getClass() == TimePerformanceFragment.class) {
                    fragment0 = (TimePerformanceFragment) restored;
                } else if (restored.getClass() == TimeFragment.class) {
                    fragment1 = (TimeFragment) restored;
                }
            }
        }
        // The first fragment is added only when none was restored; adding it again after a restore
        // would stack a second TimePerformanceFragment in the same container.
        if (fragment0 == null) {
            selectFragment(0);
        }
        presenter = new TeamManagePresenter(this);
        presenter.getLeveList();
        // Clearing the input posts an event with empty text, and the keyboard is hidden after a
        // 200 ms delay rather than at once.
        input.setNoTextListener(() -> {
            EventBus.getDefault().post(new BeEventTeam(4, ""));
            input.postDelayed(() -> hideKeyboard(), 200);
        });
        // Returning true consumes only the search action; every other IME action falls through to
        // default handling.
        input.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                EventBus.getDefault().post(new BeEventTeam(4, view.getText().toString()));
                hideKeyboard();
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.tv_help_left, R.id.tv_help_right})
    public void onCutClick(View view) {
        // Both fragments are hidden first in a separate transaction, so after selectFragment only
        // the chosen one is visible; for example, the first tap on the right tab hides fragment0
        // and adds a new TimeFragment.
        goneFragment();
        switch (view.getId()) {
            case R.id.tv_help_left:
                // Swaps text colours and backgrounds so the tapped tab takes the "on" style and
                // the other tab the plain one.
                helpLeft.setTextColor(getResources().getColor(R.color.fx_app_bg));
                helpLeft.setBackground(getResources().getDrawable(R.drawable.bg_team_left_on));
                helpRight.setTextColor(getResources().getColor(R.color.fx_white));
                helpRight.setBackground(getResources().getDrawable(R.drawable.bg_team_right));
                selectFragment(0);
                break;
            case R.id.tv_help_right:
                helpLeft.setTextColor(getResources().getColor(R.color.fx_white));
                helpLeft.setBackground(getResources().getDrawable(R.drawable.bg_team_left));
                helpRight.setTextColor(getResources().getColor(R.color.fx_app_bg));
                helpRight.setBackground(getResources().getDrawable(R.drawable.bg_team_right_on));
                selectFragment(1);
                break;
        }
    }

    @OnClick({R.id.tv_seek})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_seek:
                // Posts the same event as a keyboard search, using whatever text the input holds,
                // including an empty string.
                EventBus.getDefault().post(new BeEventTeam(4, input.getText().toString()));
                hideKeyboard();
                break;
        }
    }

    private void goneFragment() {
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragment0 != null) {
            transaction.hide(fragment0);
        }
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        transaction.commit();
    }

    /**
     * Each fragment is created and added the first time its index is chosen and only shown after
     * that, so one instance per tab is reused; any index other than 0 or 1 commits an empty
     * transaction.
     */
    private void selectFragment(int index) {
        FragmentTransaction transaction = manager.beginTransaction();
        switch (index) {
            case 0:
                if (fragment0 == null) {
                    fragment0 = new TimePerformanceFragment();
                    transaction.add(R.id.frameLayout, fragment0);
                } else {
                    transaction.show(fragment0);
                }
                break;
            case 1:
                if (fragment1 == null) {
                    fragment1 = new TimeFragment();
                    transaction.add(R.id.frameLayout, fragment1);
                } else {
                    transaction.show(fragment1);
                }
                break;
        }
        transaction.commit();
    }

    @Override
    public void httpSucceedList(int modelType, List jsonArray, int totalPage) {
        super.httpSucceedList(modelType, jsonArray, totalPage);
        // The same list object is cleared and refilled rather than replaced, so code holding this
        // reference sees the new levels; modelType is not checked, so any list result delivered
        // here becomes the cache.
        leveBeanList.clear();
        leveBeanList.addAll(jsonArray);
    }
}
