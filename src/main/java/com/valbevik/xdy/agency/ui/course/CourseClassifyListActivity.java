/*
 * Shows the course category list, loads it once through CourseClassifyListPresenter with
 * pull-to-refresh settings applied first, and opens CourseTabActivity for a tapped top-level
 * category.
 */
package com.valbevik.xdy.agency.ui.course;

import android.os.Bundle;
import android.view.View;

import com.valbevik.xdy.agency.base.BaseListV2Activity;
import com.valbevik.xdy.agency.bean.CourseClassifyBean;
import com.valbevik.xdy.agency.presenter.CourseClassifyListPresenter;

/**
 * Describe：课程分类
 */
public class CourseClassifyListActivity extends BaseListV2Activity<CourseClassifyBean, CourseClassifyAdapter> {

    private CourseClassifyListPresenter presenter;

    @Override
    protected CourseClassifyAdapter newAdapter() {
        return new CourseClassifyAdapter(context, list);
    }

    @Override
    public void onItemClickListener(CourseClassifyBean bean, View v, int position) {
        super.onItemClickListener(bean, v, position);
        Bundle bundle = new Bundle();
        bundle.putString("_ids", bean.getId());
        bundle.putString("_title", bean.getName());
        // An empty second id means no child category is preselected, so CourseTabActivity keeps
        // its first tab unless a tab id matches the empty string.
        bundle.putString("_ids2","");
        bundle.putInt("_index", position);
        goToPage(CourseTabActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before httpData runs, because httpData calls it directly.
        presenter = new CourseClassifyListPresenter(this);
        SettingNoRefresh(false);
        setTitle("贤人学院");
        httpData();
    }

    @Override
    public void httpData() {
        // The base class's loading step runs first, then the category request is issued.
        super.httpData();
        presenter.httpGetCourseClassifyList();
    }
}
