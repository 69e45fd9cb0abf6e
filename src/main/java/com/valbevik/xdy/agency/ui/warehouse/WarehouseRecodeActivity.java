/*
 * Shows two tabs of stock-change records: cloud-warehouse records and pickup records, each backed
 * by its own fragment. An "_index" value in bundle picks the tab shown first.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valbevik.xdy.agency.base.BaseTabActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存变更记录
 */
public class WarehouseRecodeActivity extends BaseTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setTitle("库存变更记录");
        // fixed tab mode
        tab.setTabMode(1);
        List<Fragment> mFragments = new ArrayList<>();
        // This local list of titles shadows the tab field from here on, which is why setTabMode is
        // called above it.
        List<String> tab = new ArrayList<>();
        tab.add("云仓记录");
        mFragments.add(new YunCangRecordFragment());
        tab.add("提货记录");
        mFragments.add(new PutForwardRecodeFragment());
        initTabPage(mFragments, tab);
        if (bundle != null) setTabAt(bundle.getInt("_index"));
    }
}
