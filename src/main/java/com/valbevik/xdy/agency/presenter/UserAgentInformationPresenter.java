/*
 * Fetches the application-material list for a login id supplied by the caller and passes the items
 * and last-page marker to the base view under FLAG._10. No page number is sent, and the inherited
 * userId is not used.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.CertificateBean;

public class UserAgentInformationPresenter extends FxtxPresenter {

	public UserAgentInformationPresenter(OnBaseView baseView) {
		super(baseView);
	}

	/**
	 * 获取申请资料列表
	 *
	 * @param userLoginId 登录人ID
	 */
	public void getCertificateList(String userLoginId) {
		addSubscription(apiService.getCertificateList(userLoginId), new FxSubscriber<BaseList<CertificateBean>>(baseView) {
			@Override
			public void onSuccess(BaseList<CertificateBean> model) {
				baseView.httpSucceedList(FLAG._10, model.list, model.isLastPage);
			}
		});
	}

}
