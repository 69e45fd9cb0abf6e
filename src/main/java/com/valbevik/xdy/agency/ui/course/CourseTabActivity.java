/*
 * Shows one tab per second-level category under the category id in "_ids", each tab a
 * CourseListFragment, with a search box shared across them. Tabs are built only after
 * httpGetCourseTabList returns, and the tab whose id equals "_ids2" is selected.
 */
package com.valbevik.xdy.agency.ui.course;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valbevik.xdy.agency.base.BaseTabActivity;
import com.valbevik.xdy.agency.bean.BeEventCourseSeek;
import com.valbevik.xdy.agency.bean.MessageTypeBean;
import com.valbevik.xdy.agency.presenter.CoursePresenter;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseTabActivity extends BaseTabActivity {

    CoursePresenter presenter;
    private String categoryId, category2Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        edit_seek.setVisibility(View.VISIBLE);
        categoryId = bundle.getString("_ids");
        category2Id = bundle.getString("_ids2");
        // The default title is used only when "_title" is absent from the bundle.
        String name = bundle.getString("_title", "课程列表");
        mTitleBar.setTitle(name);
        presenter = new CoursePresenter(this);
        tab.setTabMode(0);
        presenter.httpGetCourseTabList(categoryId);
    }

    @Override
    public void httpSucceedList(int flag, List list, int isFirstPage) {
        super.httpSucceedList(flag, list, isFirstPage);
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            MessageTypeBean bean = (MessageTypeBean) list.get(i);
            titleList.add(bean.name);
            // Each fragment gets the search key current at build time; later searches reach
            // existing tabs through EventBus.
            fragmentList.add(new CourseListFragment(categoryId, bean.id, seekKey));
            // Example: with tab ids A, B and C and "_ids2" set to B, index becomes 1; with no
            // match it stays 0, and with several matches the last one wins.
            if (StringUtil.sameStr(category2Id, bean.id)) {
                index = i;
            }
        }
        initTabPage(fragmentList, titleList);
        setTabAt(index);
    }

    @Override
    public void tabSeek(String seek) {
        super.tabSeek(seek);
        // seekKey is stored so tabs built afterwards start with it, then posted to the tabs that
        // already exist.
        seekKey = seek;
        EventBus.getDefault().post(new BeEventCourseSeek(seekKey));
    }

}
