/*
 * Shows one friend's inspection records page by page. onCreate reads the friend id passed under
 * "_ids", then httpData asks InspectionFriendListPresenter for that user's records at the current
 * page. Only a tap on a row's tv_look view opens InspectionDetailsActivity, passing the record id
 * under the same key.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.os.Bundle;
import android.view.View;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BaseListV2Activity;
import com.valbevik.xdy.agency.bean.InspectionBean;
import com.valbevik.xdy.agency.presenter.InspectionFriendListPresenter;

public class InspectionFriendStatementListActivity extends BaseListV2Activity<InspectionBean, InspectionAdapter> {
    InspectionFriendListPresenter presenter;
    String friendId;

    @Override
    protected InspectionAdapter newAdapter() {
        return new InspectionAdapter(context, list);
    }

    @Override
    public void onItemClickListener(InspectionBean bean, View view, int position) {
        super.onItemClickListener(bean, view, position);
        // Taps anywhere else on a row reach only the base handler.
        if (view.getId() == R.id.tv_look) {
            Bundle bundle = new Bundle();
            // Passed under "_ids", the key InspectionDetailsActivity reads its record id from.
            bundle.putString("_ids", bean.getId());
            goToPage(InspectionDetailsActivity.class, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("好友自检表");
        presenter = new InspectionFriendListPresenter(this);
        // friendId must be set before httpData, which sends it with the page number.
        friendId = bundle.getString("_ids");
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.userRecordList(friendId, mPageNum);
    }

}
