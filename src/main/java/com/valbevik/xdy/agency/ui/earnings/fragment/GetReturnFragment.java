/*
 * Shows three tab buttons over one container and swaps child fragments into it: two
 * ReturnListFragment instances, one built with true and one with false, plus a BeOutdoneFragment.
 * onViewCreated takes the child fragment manager and then acts as if the first button was tapped.
 * Each tap unchecks all buttons, hides every child created so far, and then either adds the
 * matching child on its first selection or shows the one already kept. Children are hidden rather
 * than removed, so each keeps its own state between tab switches.
 */
package com.valbevik.xdy.agency.ui.earnings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindViews;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment;

import java.util.List;

/**
 * 我的返利
 */

public class GetReturnFragment extends FxFragment {
    /**
     * Order follows the id list, so index 0 is tv_check0, the tab selected at start.
     */
    @BindViews({R.id.tv_check0, R.id.tv_check1, R.id.tv_check2})
    List<CheckedTextView> checkedTextViewList;

    /**
     * Created lazily on first selection and then reused; null means that tab has not been opened
     * yet, which both goneFragment and onCheckedClick test.
     */
    private ReturnListFragment fragment0,fragment1;
    private BeOutdoneFragment fragment2;
    private FragmentManager manager;

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_get_return, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before the first onCheckedClick, which the next line triggers, because both
        // onCheckedClick and goneFragment begin transactions on it.
        manager = getChildFragmentManager();
        onCheckedClick(checkedTextViewList.get(0));
    }

    @OnClick({R.id.tv_check0, R.id.tv_check1, R.id.tv_check2})
    public void onCheckedClick(CheckedTextView view) {
        for (CheckedTextView textView: checkedTextViewList) {
           textView.setChecked(false);
        }
        view.setChecked(true);
        // Hiding runs in its own transaction, committed before the one below, so the child shown
        // next is the only visible one.
        goneFragment();
        FragmentTransaction transaction = manager.beginTransaction();
        switch (view.getId()) {
            case R.id.tv_check0:
                if (fragment0 == null) {
                    transaction.add(R.id.frameLayout, fragment0 = new ReturnListFragment(true));
                } else {
                    transaction.show(fragment0);
                }
                break;

            case R.id.tv_check1:
                if (fragment1 == null) {
                    transaction.add(R.id.frameLayout, fragment1 = new ReturnListFragment(false));
                } else {
                    transaction.show(fragment1);
                }
                break;

            case R.id.tv_check2:
                if (fragment2 == null) {
                    transaction.add(R.id.frameLayout, fragment2 = new BeOutdoneFragment());
                } else {
                    transaction.show(fragment2);
                }
                break;
        }
        transaction.commit();
    }

    private void goneFragment() {
        FragmentTransaction beginTransaction = manager.beginTransaction();
        if (fragment0 != null) beginTransaction.hide(fragment0);
        if (fragment1 != null) beginTransaction.hide(fragment1);
        if (fragment2 != null) beginTransaction.hide(fragment2);
        beginTransaction.commit();
    }


}
