/*
 * Shows a loading dialog and asks GoodsCombinationPresenter for the category list. When
 * httpSucceedList arrives, it closes the dialog and builds one tab per BeClassify: the name
 * becomes the tab title and the id goes to a new GoodsCombinationFragment. Both lists are then
 * passed to initTabPage in matching order.
 */
package com.valbevik.xdy.agency.ui.combination;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valbevik.xdy.agency.base.BaseTabActivity;
import com.valbevik.xdy.agency.bean.BeClassify;
import com.valbevik.xdy.agency.presenter.GoodsCombinationPresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodsCombinationActivity extends BaseTabActivity {

    GoodsCombinationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.initTitleBer(context, "套组列表");

        showFxDialog();
        presenter = new GoodsCombinationPresenter(this);
        presenter.goodsCombinationList();
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        dismissFxDialog();

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> mTabNames = new ArrayList<>();

        // Unchecked cast: the list's elements are assumed to be BeClassify, and the flag is not
        // checked.
        List<BeClassify> beClassifyList = list;
        // Tab names and fragments are added in the same loop, so index i in each list refers to
        // the same category.
        for (BeClassify beClassify : beClassifyList) {
            mTabNames.add(beClassify.getName());

            GoodsCombinationFragment fragment = new GoodsCombinationFragment(beClassify.getId());
            fragmentList.add(fragment);
        }
        initTabPage(fragmentList, mTabNames);

    }

    @Override
    protected void onDestroy() {
        // Guards against onDestroy running before onCreate has created the presenter.
        if (presenter != null) {
            presenter.onUnsubscribe();
        }
        super.onDestroy();
    }
}
