/*
 * Fragment that shows a shop's service and goods ratings above a paged list of its comments.
 * onViewCreated makes the presenter once, binds an adapter to the shared comments list with an
 * empty view, then starts refreshing. httpData asks the presenter for page pageNum of the host
 * ShopActivity's shop. Results arrive through the CommentView callbacks: getListComment fills the
 * list and getServerComment sets the scores and ends the refresh using the page count. onDestroy
 * unsubscribes the presenter.
 */
package com.valbevik.xdy.agency.ui.shop.fr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.custom.CommentsBtn;
import com.valbevik.xdy.agency.custom.listview.NoScrollListView;
import com.valbevik.xdy.agency.presenter.CommentPresenter;
import com.valbevik.xdy.agency.ui.shop.ShopActivity;
import com.valbevik.xdy.agency.ui.shop.adapter.CommentAdapter;
import com.valbevik.xdy.agency.ui.shop.bean.BeComment;
import com.valbevik.xdy.agency.ui.shop.bean.BeShop;
import com.valbevik.xdy.agency.view.CommentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */

public class CommentsFr extends FxFragment implements CommentView {

    @BindView(R.id.commentNum)
    TextView commentNum;
    @BindView(R.id.server_Rating)
    RatingBar serverRating;
    @BindView(R.id.server_Comment)
    TextView serverComment;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.goods_Rating)
    RatingBar goodsRating;
    @BindView(R.id.goods_Comment)
    TextView goodsComment;
    @BindView(R.id.all_Comment)
    CommentsBtn allComment;
    @BindView(R.id.ok_Comment)
    CommentsBtn okComment;
    @BindView(R.id.no_Comment)
    CommentsBtn noComment;
    @BindView(R.id.select_Comment)
    TextView selectComment;
    @BindView(R.id.xlistview)
    NoScrollListView listview;

    private CommentAdapter commentAdapter;
    /**
     * The adapter holds this same list instance, so it is only cleared and appended in place;
     * replacing it would leave the adapter showing the old list.
     */
    private List<BeComment> comments = new ArrayList<>();

    CommentPresenter presenter;
    @BindView(R.id.null_connent)
    TextView nullConnent;

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return LayoutInflater.from(activity).inflate(R.layout.fr_comment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps an existing presenter if the view is rebuilt while the fragment instance survives.
        if (presenter == null) {
            presenter = new CommentPresenter(this, this);
        }
        commentAdapter = new CommentAdapter(activity, comments);
        listview.setAdapter(commentAdapter);
        // The list shows nullConnent whenever the adapter has no rows, including after page 1
        // returns nothing.
        listview.setEmptyView(nullConnent);
        initRefresh();
    }


    @Override
    public void getListComment(List<BeComment> beComments) {
        // Page 1 replaces the list and later pages append to it; a null result leaves the rows as
        // they are but still notifies the adapter.
        if (pageNum == 1) {
            comments.clear();
        }
        if (beComments != null)
            comments.addAll(beComments);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void httpData() {
        // Assumes the host is ShopActivity, so any other host throws ClassCastException; with no
        // shop set, no request is made.
        BeShop beShop = ((ShopActivity) getActivity()).shop;
        if (beShop != null)
            presenter.getCommentList(pageNum, beShop.getId());
    }

    @Override
    public void getServerComment(float deScore, float serScore, float logScore, int pageCount) {
        // Passes the server's total page count to the inherited refresh handling before the views
        // are filled.
        finishRefreshAndLoadMoer(pageCount);
        commentNum.setText(getString(R.string.fx_score_num, logScore));
        // The step size is set before each rating so the value is shown in half-star steps.
        serverRating.setStepSize(0.5f);
        serverRating.setRating(serScore);
        serverComment.setText(getString(R.string.fx_score_tv, serScore));

        goodsRating.setStepSize(0.5f);
        goodsRating.setRating(deScore);
        goodsComment.setText(getString(R.string.fx_score_tv, deScore));
    }

    @Override
    public void requestError(int id, String msg) {
        super.requestError(id, msg);
        // Only a failed request with id 1 ends the refresh, passing 1 as the page count; other ids
        // get only the base handling.
        if (id == 1) {
            finishRefreshAndLoadMoer(1);
        }

    }

    @Override
    public void onDestroy() {
        // Unsubscribe before dropping the reference so pending requests do not call back into a
        // destroyed fragment.
        if (presenter != null) presenter.onUnsubscribe();
        presenter = null;
        super.onDestroy();
    }
}
