/*
 * Loads team statistics and paged member lists for the signed-in user, and hands the level list to
 * a LevePresenter created on first use. Totals reach the base view under FLAG._210 and member
 * pages under FLAG._10 with their last-page marker. A view can therefore tell summary replies from
 * list replies by flag, but not one summary from the other. Unsubscribing cascades to the helper
 * presenter before this presenter's own subscriptions are released.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.TeamEntityBean;
import com.valbevik.xdy.agency.bean.TeamMemberItemBean;

public class TeamManagePresenter extends FxtxPresenter {

	/**
	 * Stays null until getLeveList first runs; it reports to the same baseView as this presenter.
	 */
	LevePresenter presenter;

	public TeamManagePresenter(OnBaseView baseView) {
		super(baseView);
	}

	/**
	 * 团队业绩---统计
	 */
	public void getTeamAchievementCount() {
		addSubscription(apiService.getTeamAchievementCount(userId), new FxSubscriber<BaseEntity<TeamEntityBean>>(baseView) {
			@Override
			public void onSuccess(BaseEntity<TeamEntityBean> model) {
				baseView.httpSucceed(FLAG._210, model.entity);
			}
		});
	}

	/**
	 * 团队数量---统计
	 */
	public void getAgencyTeamNumberCount() {
		addSubscription(apiService.getAgencyTeamNumberCount(userId), new FxSubscriber<BaseEntity<TeamEntityBean>>(baseView) {
			@Override
			public void onSuccess(BaseEntity<TeamEntityBean> model) {
				baseView.httpSucceed(FLAG._210, model.entity);
			}
		});
	}

	/**
	 * 团队业绩---列表
	 *
	 * @param pageNum         页数
	 */
	public void getTeamAchievementList(int isDirect, String userName, String levelId, int sortType, int sortFlag, int pageNum) {
		// Every filter, sort and page argument is forwarded unchanged with the inherited userId;
		// this presenter checks none of them.
		addSubscription(apiService.getTeamAchievementList(userId, isDirect, userName, levelId, sortType, sortFlag, pageNum), new FxSubscriber<BaseList<TeamMemberItemBean>>(baseView) {
			@Override
			public void onSuccess(BaseList<TeamMemberItemBean> model) {
				baseView.httpSucceedList(FLAG._10, model.list, model.isLastPage);
			}
		});
	}

	/**
	 * 团队数量---列表
	 *
	 * @param pageNum         页数
	 */
	public void getAgencyTeamNumberList(int isDirect, String userName, String levelId, int sortType, int sortFlag, int pageNum) {
		addSubscription(apiService.getAgencyTeamNumberList(userId, isDirect, userName, levelId, sortType, sortFlag, pageNum), new FxSubscriber<BaseList<TeamMemberItemBean>>(baseView) {
			@Override
			public void onSuccess(BaseList<TeamMemberItemBean> model) {
				baseView.httpSucceedList(FLAG._10, model.list, model.isLastPage);
			}
		});
	}

//-------------------------------------------获取等级列表-------------------------------------

	public void getLeveList() {
		// Creating the helper lazily keeps a single instance across repeated calls, so
		// onUnsubscribe can release its subscriptions in one step.
		if (presenter == null) {
			presenter = new LevePresenter(baseView);
		}
		presenter.getLeveList("0", "1", "1", "0", userId);
	}

	@Override
	public void onUnsubscribe() {
		// Skipped when the level list was never requested, because the helper is then still null.
		if (presenter != null) {
			presenter.onUnsubscribe();
		}
		super.onUnsubscribe();
	}
}
