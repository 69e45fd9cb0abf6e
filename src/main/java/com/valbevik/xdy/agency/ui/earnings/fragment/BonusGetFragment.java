/*
 * Hosts three list fragments in one frame and switches between them with three checkable tabs.
 * onViewCreated first takes the child fragment manager and then selects the first tab, so the
 * manager exists before any tab handling runs. A tap unchecks every tab and checks the tapped one.
 * It hides every list already created, then adds the matching list on first use (with level 1, 2
 * or 3) or shows the existing one. Each list is created only once and afterwards only hidden or
 * shown, so its loaded rows stay in place across tab changes.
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
 * 已领
 */
public class BonusGetFragment extends FxFragment  {


    /**
     * The order of the ids fixes the list order, so index 0 is tv_check0, the tab selected on
     * start.
     */
    @BindViews({R.id.tv_check0,R.id.tv_check1, R.id.tv_check2})
    List<CheckedTextView> checkedTextViewList;

    private FragmentManager manager;

    /**
     * Each list is created lazily; null means it has not yet been added to R.id.frameLayout.
     */
    private BonusGetListFragment fragment0;
    private BonusGetListFragment fragment1;
    private BonusGetListFragment fragment2;
    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_bonus_get,null);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        manager = getChildFragmentManager();
        // Going through the click path checks the first tab and adds the level-1 list in one step.
        onCheckedClick(checkedTextViewList.get(0));
    }


    @OnClick({R.id.tv_check0,R.id.tv_check1, R.id.tv_check2})
    public void onCheckedClick(CheckedTextView check){
        for (CheckedTextView view : checkedTextViewList) {
            view.setChecked(false);
        }
        check.setChecked(true);
        // Hiding happens in its own transaction, which is committed before the add/show
        // transaction below is begun.
        goneFragment();
        FragmentTransaction tx = manager.beginTransaction();
        switch (check.getId()) {
            case R.id.tv_check0:
                if(fragment0 == null){
                    // Each tab maps to a fixed level, for example tv_check1 creates
                    // BonusGetListFragment(2).
                    fragment0 =  new BonusGetListFragment(1);
                    tx.add(R.id.frameLayout, fragment0);
                }else{
                    tx.show(fragment0);
                }
                break;
            case R.id.tv_check1:
                if(fragment1 == null){
                    fragment1 =  new BonusGetListFragment(2);
                    tx.add(R.id.frameLayout, fragment1);
                }else{
                    tx.show(fragment1);
                }
                break;
            case R.id.tv_check2:
                if(fragment2 == null){
                    fragment2 =  new BonusGetListFragment(3);
                    tx.add(R.id.frameLayout, fragment2);
                }else{
                    tx.show(fragment2);
                }
                break;
            // This case is reached only for an id outside the three tabs; every list then stays
            // hidden.
            default:
                break;
        }
        tx.commit();
    }

    /**
     * Hides each list that has been created; if none exist yet, it commits an empty transaction.
     */
    private  void goneFragment(){
        FragmentTransaction tx  = manager.beginTransaction();
        if(fragment0 != null){
            tx.hide(fragment0);
        }
        if(fragment1 != null){
            tx.hide(fragment1);
        }
        if(fragment2 != null){
            tx.hide(fragment2);
        }
        tx.commit();
    }

}
