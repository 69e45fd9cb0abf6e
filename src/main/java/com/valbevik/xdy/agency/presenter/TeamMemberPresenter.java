/*
 * Loads the details of one team member for a given team type and hands the returned entity to the
 * base view under FLAG._210.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.bean.TeamAgencyBean;

public class TeamMemberPresenter extends FxtxPresenter {

	public TeamMemberPresenter(OnBaseView baseView) {
		super(baseView);
	}

	/**
	 * 获取团队成员详情
	 *
	 * @param storUserId 被查看的团队成员id
	 */
	public void getAgencyDetail(String storUserId, int rTeamType) {
		// The dialog opens before the request; no override here dismisses it, since only onSuccess
		// is overridden.
		baseView.showFxDialog();
		addSubscription(apiService.getAgencyDetail(storUserId, rTeamType), new FxSubscriber<BaseEntity<TeamAgencyBean>>(baseView) {
			@Override
			public void onSuccess(BaseEntity<TeamAgencyBean> model) {
				baseView.httpSucceed(FLAG._210, model.entity);
			}
		});
	}

}
