/*
 * Backs the followed-shops screen: it lists shops by name filter, page and location, and unfollows
 * a shop. Both list calls feed the same view callback. getOffList receives a flat shop list, while
 * httpAttentionShopListV2 receives groups and flattens them first, so the view gets the same shape
 * either way. Every call shows a loading dialog and reads the user id from UserInfo at call time.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffcalGroup;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;
import com.valbevik.xdy.agency.view.OfficalAccountView;

import java.util.ArrayList;
import java.util.List;

public class OffcalAcccountPresenter extends FxtxPresenter {
    private OfficalAccountView view;

    public OffcalAcccountPresenter(OnBaseView baseView,OfficalAccountView officalAccountView){
        super(baseView);
        view = officalAccountView;
    }

    public void getOffList(String shopName,int pageNum,String lat, String lon){
        baseView.showFxDialog();
        // Latitude and longitude are passed as strings, and pageNum stays an int here, unlike in
        // the V2 call.
        addSubscription(apiService.getOffList(shopName,pageNum, UserInfo.getInstance().getUserId(),lat,lon), new FxSubscriber<BaseList<BeOffical>>(baseView) {

            @Override
            public void onSuccess(BaseList<BeOffical> baseEntity) {
                view.getOffListSuccess(baseEntity.list,baseEntity.isLastPage);
            }

        });
    }

    public void httpAttentionShopListV2(String shopName,int pageNum,String lat, String lon){
        baseView.showFxDialog();
        // The page is sent as a string, and the currently selected shop from AppInfo.selShopId is
        // added to the request.
        // The reply is grouped by first letter (BeOffcalGroup); the view lists the shops of all groups.
        addSubscription(apiService.httpAttentionShopListV2(shopName,""+pageNum, UserInfo.getInstance().getUserId(),lat,lon,AppInfo.selShopId), new FxSubscriber<BaseList<BeOffcalGroup>>(baseView) {

            @Override
            public void onSuccess(BaseList<BeOffcalGroup> baseEntity) {
                // Groups are merged in reply order, and a null list gives an empty list, so the
                // view is still called. For example, groups holding 2 and 3 shops give a list of
                // 5.
                List<BeOffical> shops = new ArrayList<>();
                if (baseEntity.list != null)
                    for (BeOffcalGroup group : baseEntity.list) shops.addAll(group.getList());
                view.getOffListSuccess(shops,baseEntity.isLastPage);
            }

        });
    }


    public void unFoucs(final BeOffical model){
        baseView.showFxDialog();
        // Only the shop's id is sent and the model is not changed here; the view receives just the
        // server message through canlenFoucs.
        addSubscription(apiService.unFocus(UserInfo.getInstance().getUserId(),model.getId()), new FxSubscriber<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseEntity) {
                view.canlenFoucs(baseEntity.msg);
            }

        });
    }
}
