/*
 * Fetches one page of a shop's comments. It passes the list to CommentView, then parses the three
 * score strings to floats with ParseUtil and reports them together with isLastPage.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.ui.shop.bean.BeComentNum;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.view.CommentView;

/**
 * @Description 评论P层
 */

public class CommentPresenter extends FxtxPresenter {
	private CommentView view;

	public CommentPresenter(OnBaseView baseView, CommentView commentView) {
		super(baseView);
		view = commentView;
	}

	public void getCommentList(final int pageNum, final String shopId) {
		addSubscription(
				apiService.getCommentList(shopId, pageNum),
				new FxSubscriber<BeComentNum>(baseView) {
					@Override
					public void onSuccess(BeComentNum model) {
						view.getListComment(model.list);
						// The scores are parsed in the order desc, log, service, but
						// getServerComment takes them as desc, service, log.
						float descScore = ParseUtil.parseFloat(model.descScore);
						float logScore = ParseUtil.parseFloat(model.logScore);
						float serviceScore = ParseUtil
								.parseFloat(model.serviceScore);
						view.getServerComment(descScore, serviceScore,
								logScore, model.isLastPage);

					}

					@Override
					public void onFailure(String msg) {
						// Failures go to requestError with code 1, as in the other list
						// presenters.
						baseView.requestError(1, msg);
					}
				});
	}
}
