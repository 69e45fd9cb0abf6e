/*
 * Loads course data for a screen: the category tabs, a paged course list filtered by category and
 * search word, and a paged list of related courses. Each method sends its request through the
 * inherited addSubscription. Every method routes its list to the base view's httpSucceedList along
 * with a request code and the server's last-page flag.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.bean.CourseEntityBean;

public class CoursePresenter extends FxtxPresenter {

    public CoursePresenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * 取课堂分类
     */
    public void httpGetCourseTabList(String id) {
        // Reuses the course-list endpoint with an empty category and search word, asking for page
        // 1 with size 1. Only the category list from the response is used, so a single list item
        // is enough.
        addSubscription(apiService.httpGetCourseList(id, "", 1, 1, ""), new FxSubscriber<CourseEntityBean>(baseView) {
            @Override
            public void onSuccess(CourseEntityBean model) {
                baseView.httpSucceedList(1, model.courseCategoryList, model.isLastPage);
            }

            @Override
            public void onFailure(String msg) {
                baseView.requestError(1, msg);
            }
        });
    }

    /**
     * 取课堂列表
     */
    public void httpGetCourseList(String id, String cateId, int pageNum, String searchWord) {
        addSubscription(apiService.httpGetCourseList(id, cateId, pageNum, 15, searchWord), new FxSubscriber<CourseEntityBean>(baseView) {
            @Override
            public void onSuccess(CourseEntityBean model) {
                baseView.httpSucceedList(1, model.list, model.isLastPage);
            }

            @Override
            public void onFailure(String msg) {
                baseView.requestError(1, msg);
            }
        });
    }

    /**
     * 取相关课堂列表
     */
    public void httpGetRecommendList(String isIndex, int pageNum, String courseId) {
        // Results arrive under code 21 so the view can tell them apart from the course list, which
        // uses code 1. Failures still report code 1.
        addSubscription(apiService.httpGetRecommendList(isIndex, pageNum, 15, courseId), new FxSubscriber<CourseEntityBean>(baseView) {
            @Override
            public void onSuccess(CourseEntityBean model) {
                baseView.httpSucceedList(21, model.list, model.isLastPage);
            }

            @Override
            public void onFailure(String msg) {
                baseView.requestError(1, msg);
            }
        });
    }

}
