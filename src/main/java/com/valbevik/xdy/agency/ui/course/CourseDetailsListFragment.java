/*
 * Pages through the courses recommended for one course id and shows them with
 * CourseHorizontalAdapter.
 */
package com.valbevik.xdy.agency.ui.course;

import android.os.Bundle;

import com.valbevik.xdy.agency.base.BaseListFragment;
import com.valbevik.xdy.agency.bean.CourseBean;
import com.valbevik.xdy.agency.presenter.CoursePresenter;
import com.valbevik.xdy.agency.ui.main.adapter.CourseHorizontalAdapter;

/**
 * Describe：课程详情列表
 */
public class CourseDetailsListFragment extends BaseListFragment<CourseBean, CourseHorizontalAdapter> {

    private String courseId;
    private CoursePresenter presenter;

    public CourseDetailsListFragment() {
    }

    public CourseDetailsListFragment(String id) {
        courseId = id;
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = bundle.getString("courseId");
    }

    @Override
    protected CourseHorizontalAdapter newAdapter() {
        return new CourseHorizontalAdapter(getContext(), list);
    }

    @Override
    public void httpData() {
        super.httpData();
        // The presenter is created on first load and reused for every later page.
        if (presenter == null) {
            presenter = new CoursePresenter(this);
        }
        // pageNum comes from the base list fragment, while "0" and the course id are passed
        // unchanged on every page.
        presenter.httpGetRecommendList("0", pageNum, courseId);
    }

    @Override
    public void onDestroyView() {
        // Only calls onUnsubscribe if a load ever created the presenter.
        if (presenter != null) {
            presenter.onUnsubscribe();
        }
        super.onDestroyView();
    }

}
