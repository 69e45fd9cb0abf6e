/*
 * Lists friends through InspectionFriendListPresenter, using the search box, list and paging of
 * BaseListV2Activity. Each request sends the current search key and page number. Tapping a friend
 * opens that friend's record list, passing the user id under "_ids".
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.os.Bundle;
import android.view.View;

import com.valbevik.xdy.agency.base.BaseListV2Activity;
import com.valbevik.xdy.agency.bean.TeamMemberItemBean;
import com.valbevik.xdy.agency.presenter.InspectionFriendListPresenter;

/* 好友自检列表 */
public class InspectionFriendListActivity extends BaseListV2Activity<TeamMemberItemBean, InspectionFriendAdapter> {
    InspectionFriendListPresenter presenter;

    @Override
    protected InspectionFriendAdapter newAdapter() {
        // The adapter wraps the base class's list, so rows the base adds show up here.
        return new InspectionFriendAdapter(context, list);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InspectionFriendListPresenter(this);
        setTitle("好友自检表");
        // Adds the search box whose text is sent as seekKey in httpData.
        addTopSeekEdit();
        showFxDialog();
        httpData();
    }

    @Override
    public void onItemClickListener(TeamMemberItemBean bean, View view, int position) {
        super.onItemClickListener(bean, view, position);
        Bundle bundle = new Bundle();
        // Passed under "_ids", the key InspectionFriendStatementListActivity reads.
        bundle.putString("_ids", bean.userId);
        goToPage(InspectionFriendStatementListActivity.class, bundle);
    }

    @Override
    public void httpData() {
        super.httpData();
        // seekKey and mPageNum are kept by the base class.
        presenter.getFriendList(seekKey, mPageNum);
    }
}
