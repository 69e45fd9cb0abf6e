/*
 * Fetches notification categories and pages of notices for the current user, reporting them to the
 * view under codes 1 and 10.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.MessageTypeBean;
import com.valbevik.xdy.agency.bean.NoticeItemBean;

public class MessagePresenter extends FxtxPresenter {

    public MessagePresenter(OnBaseView baseView) {
        super(baseView);
    }

    /*
     * 获取通知消息分类
     */
    public void httpGetMessageType(){
        addSubscription(apiService.httpGetMessageType(), new FxSubscriber<BaseList<MessageTypeBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<MessageTypeBean> model) {
                // Passes a fixed 0 as the paging argument rather than a last-page flag from the
                // server.
                baseView.httpSucceedList(1,model.list,0);
            }
        });
    }

    /*
     * 获取消息
     */
    public void httGetMessageList (String nodiftyType,int pageNum){
        // Pages hold a fixed 15 notices, and the server's last-page flag lets the view stop
        // loading more.
        addSubscription(apiService.httGetMessageList(userId,nodiftyType,pageNum, 15), new FxSubscriber<BaseList<NoticeItemBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<NoticeItemBean> model) {
                baseView.httpSucceedList(10,model.list,model.isLastPage);
            }
        });
    }


}
