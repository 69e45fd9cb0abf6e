/*
 * Fetches one page of members under a given profit user and team type, passing the items and their
 * last-page marker to the base view under FLAG._10. The member id comes from the caller, not from
 * the inherited userId.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.TeamMemberItemBean;

public class TeamMemberListPresenter extends FxtxPresenter {

	public TeamMemberListPresenter(OnBaseView baseView) {
		super(baseView);
	}

	public void getAgencyTeamNumberByAgency(String profitUserId, int rTeamType, int pageNum) {
		addSubscription(apiService.getAgencyTeamNumberByAgency(profitUserId, rTeamType,
		        pageNum), new FxSubscriber<BaseList<TeamMemberItemBean>>(baseView) {
			@Override
			public void onSuccess(BaseList<TeamMemberItemBean> model) {
				baseView.httpSucceedList(FLAG._10, model.list, model.isLastPage);
			}
		});
	}
}
