/*
 * Screen listing new friends and pending friend requests, with pull-to-refresh paging.
 * NewFirendPresenter does the network work and answers through newFriendList or requestError, and
 * the list is reloaded on every resume. Long-pressing a row picks that friend and opens a confirm
 * dialog that deletes it. The adapter's agree callback accepts a request, and the toolbar button
 * opens the add-friend screen.
 */
package com.valbevik.xdy.agency.ui.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.NewFirendPresenter;
import com.valbevik.xdy.agency.ui.contact.adapter.ApNewFriend;
import com.valbevik.xdy.agency.ui.contact.bean.BeFriend;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.NewFriendView;

import java.util.ArrayList;
import java.util.List;

public class NewFriendsActivity extends FxActivity implements NewFriendView {
    @BindView(R.id.tool_right)
    TextView toolRight;
    @BindView(R.id.listview)
    ListView listview;
    private TextView tvNull;
    private List<BeFriend> datas = new ArrayList<BeFriend>();
    private ApNewFriend adapter;
    private FxDialog dialog;
    //好友BEAN
    private BeFriend beFriend;
    NewFirendPresenter newFirendPresenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_new_friend);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.fx_new_friend);
        onBack();
        newFirendPresenter = new NewFirendPresenter(this, this, this);
        toolRight.setVisibility(View.VISIBLE);
        toolRight.setText(R.string.fx_add_friend);
        tvNull = (TextView) getView(R.id.tv_null);
        // The dialog's confirm button deletes whichever friend the last long-press stored in
        // beFriend, so the dialog must only be shown after that field is set.
        dialog = new FxDialog(context) {
            @Override
            public void onRightBtn(int floag) {
                showFxDialog();
                newFirendPresenter.detele(beFriend.getId());
            }
        };
        dialog.setTitle(R.string.fx_is_delect1);
        initRefresh();

        adapter = new ApNewFriend(context, datas);
        adapter.setAgreeFriendApply(onAgree);
        listview.setAdapter(adapter);
        // With the empty view set, tvNull replaces the list while datas is empty; tapping it
        // resets to page 1 and reloads.
        listview.setEmptyView(tvNull);
        listview.setOnItemLongClickListener(onLong);
        listview.setOnItemClickListener(onItemClick);
        tvNull.setText(R.string.fx_no_new_friend);
        tvNull.setOnClickListener(onClick);
    }

    private View.OnClickListener onClick = (v) -> {
        if (v.getId() == R.id.tv_null)
            initHttp();
    };
    private AdapterView.OnItemClickListener onItemClick = (parent, view, position, id) -> {
        BeFriend beFriend = datas.get(position);
    };
    // 删除好友
    private AdapterView.OnItemLongClickListener onLong = (parent, view, position, id) -> {
        // Storing the friend before showing the dialog is what tells onRightBtn whom to delete.
        // Returning true consumes the long press, so the ordinary item click does not also fire.
        beFriend = datas.get(position);
        dialog.show();
        return true;
    };
    // 添加好友
    private ApNewFriend.AgreeFriendApply onAgree = (beFriend -> {
        showFxDialog();
        newFirendPresenter.agree(beFriend.getId());
    });

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, starting again from page 1.
        mPageNum = 1;
        httpData();
    }

    @Override
    public void httpData() {
        newFirendPresenter.getFriendList(mPageNum);
    }

    @OnClick({R.id.tool_right})
    public void onClilick(View view) {
        if (view.getId() == R.id.tool_right) {
            ZpJumpUtil.getInstance().startAddFriendActivity(context, 0, null);
        }
    }

    private void initHttp() {
        // Resetting to page 1 makes newFriendList clear the old rows before it adds the response.
        mPageNum = 1;
        showFxDialog();
        httpData();
    }

    // 获取新朋友列表信息[这里包括申请加为好友的信息]
    @Override
    public void newFriendList(List<BeFriend> list, int finishFlag) {
        finishRefreshAndLoadMoer(finishFlag);
        // Page 1 replaces the list and later pages append to it. A null list still refreshes the
        // adapter, so a null answer for page 1 leaves the list empty and shows tvNull.
        if (mPageNum == 1) {
            datas.clear();
        }
        if (list != null) {
            datas.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestError(int flag, String msg) {
        super.requestError(flag, msg);
        finishRefreshAndLoadMoer(1);
        // For flag 1 the list is loaded again from page 1; other flags get only the base handling
        // and finishRefreshAndLoadMoer(1).
        if (flag == 1)
            initHttp();
    }


    @Override
    protected void onDestroy() {
        newFirendPresenter.onUnsubscribe();
        super.onDestroy();
    }
}
