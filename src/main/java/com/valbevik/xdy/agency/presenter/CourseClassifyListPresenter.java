/*
 * Fetches the course category list and passes the list with its last-page flag, or the error
 * message, to the base view under FLAG.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.CourseClassifyBean;

/**
 * 课程分类列表的presenter
 */
public class CourseClassifyListPresenter extends FxtxPresenter {
    /** 课程分类列表 */
    public static final int FLAG = 205;
    public CourseClassifyListPresenter(OnBaseView baseView) {
        super(baseView);
    }
    /**
     * 课程分类列表
     */
    public void httpGetCourseClassifyList() {
        // No paging arguments are sent, so the whole list comes from one call.
        addSubscription(apiService.httpGetCourseClassifyList(), new FxSubscriber<BaseList<CourseClassifyBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<CourseClassifyBean> model) {
                baseView.httpSucceedList(FLAG, model.list, model.isLastPage);
            }
            @Override
            public void onFailure(String msg) {
                baseView.requestError(FLAG, msg);
            }
        });
    }
}
