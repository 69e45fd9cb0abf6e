/*
 * One tab of CourseTabActivity: pages through the courses of one second-level category with
 * CourseHorizontalAdapter, whose rows open CourseDetailsActivity. The search key starts as the one
 * current when the tab was built; later searches arrive as BeEventCourseSeek.
 */
package com.valbevik.xdy.agency.ui.course;

import android.os.Bundle;

import com.valbevik.xdy.agency.base.BaseListFragment;
import com.valbevik.xdy.agency.bean.BeEventCourseSeek;
import com.valbevik.xdy.agency.bean.CourseBean;
import com.valbevik.xdy.agency.presenter.CoursePresenter;
import com.valbevik.xdy.agency.ui.main.adapter.CourseHorizontalAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：课程列表
 */
public class CourseListFragment extends BaseListFragment<CourseBean, CourseHorizontalAdapter> {

    private CoursePresenter presenter;
    private String categoryId;//一级分类id
    private String cateId;//当前tab的分类id
    private String seekKey;//搜索关键字

    public CourseListFragment() {
    }

    public CourseListFragment(String categoryId, String cateId, String seekKey) {
        this.categoryId = categoryId;
        this.cateId = cateId;
        this.seekKey = seekKey;
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putString("cateId", cateId);
        args.putString("seekKey", seekKey);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = bundle.getString("categoryId");
        cateId = bundle.getString("cateId");
        seekKey = bundle.getString("seekKey");
        // Registered for the fragment's whole life, not only while its view exists, so a tab
        // whose view the pager has dropped still keeps the latest key for its next load.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected CourseHorizontalAdapter newAdapter() {
        return new CourseHorizontalAdapter(getContext(), list);
    }

    @Override
    public void httpData() {
        super.httpData();
        if (presenter == null) {
            presenter = new CoursePresenter(this);
        }
        presenter.httpGetCourseList(categoryId, cateId, pageNum, seekKey);
    }

    /**
     * 搜索关键字变化，从第一页重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventCourseSeek event) {
        seekKey = event.seekKey;
        // Without a view the new key is only stored; onViewCreated loads with it later.
        if (refreshLayout != null) {
            pageNum = 1;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onUnsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
