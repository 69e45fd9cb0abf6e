/*
 * Loads one page of notification-center messages of a given entity type, 15 per page, and passes
 * the list and last-page flag to the view under tag 10. No user id is sent with this request.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.NoticeItemBean;

/**
 * 通知中心
 */
public class NoticePresenter extends FxtxPresenter {

    public NoticePresenter(OnBaseView baseView) {
        super(baseView);
    }

    /*
     * 通知中心消息列表
     * */
    public void httpGetNoticeList(String entityType, int pageNum) {
        addSubscription(apiService.httpGetNoticeList(entityType, pageNum, 15), new FxSubscriber<BaseList<NoticeItemBean>>(baseView) {

            @Override
            public void onSuccess(BaseList<NoticeItemBean> baseEntity) {
                baseView.httpSucceedList(10, baseEntity.list, baseEntity.isLastPage);
            }

        });
    }
}
