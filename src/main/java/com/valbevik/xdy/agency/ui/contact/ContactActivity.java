package com.valbevik.xdy.agency.ui.contact;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.custom.PinnedHeaderListView;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.FrCommPersenter;
import com.valbevik.xdy.agency.ui.contact.adapter.ApContact;
import com.valbevik.xdy.agency.ui.contact.bean.BeFriend;
import com.valbevik.xdy.agency.ui.contact.bean.BeFriendGroup;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.FrCommView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：好友按首字母分组，搜索，长按删除；右上角进新的朋友
 */
public class ContactActivity extends FxActivity implements FrCommView {
    private ClearEditText filterEdit;
    private List<BeFriendGroup> datas = new ArrayList<>();
    private ApContact adapter;
    private FrCommPersenter presenter;
    private FxDialog dialog;
    private BeFriend beFriend;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_contact);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.fx_contact);
        onBack();
        presenter = new FrCommPersenter(this, this, context);
        TextView toolRight = getView(R.id.tool_right);
        toolRight.setText(R.string.fx_new_friend);
        toolRight.setOnClickListener(v -> ZpJumpUtil.getInstance().startApplyActivity(context, 0));
        filterEdit = getView(R.id.filter_edit);
        filterEdit.setNoTextListener(this::httpData);
        filterEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            httpData();
            return true;
        });
        dialog = new FxDialog(context) {
            @Override
            public void onRightBtn(int floag) {
                presenter.deteleContant(beFriend.getFriendId());
            }
        };
        dialog.setTitle(R.string.fx_is_delect1);
        PinnedHeaderListView listview = getView(R.id.listview);
        adapter = new ApContact(context, datas);
        listview.setAdapter(adapter);
        listview.setEmptyView(getView(R.id.tv_null));
        listview.setOnItemLongClickListener(onLong);
        httpData();
    }

    private AdapterView.OnItemLongClickListener onLong = (parent, view, position, id) -> {
        if (adapter.isSectionHeader(position)) return false;
        beFriend = (BeFriend) adapter.getItem(position);
        dialog.show();
        return true;
    };

    @Override
    public void httpData() {
        presenter.getContantList(filterEdit.getText().toString().trim());
    }

    @Override
    public void getContant(List<BeFriendGroup> list, int pageSum) {
        datas.clear();
        if (list != null) datas.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deteleContant(String msg) {
        ToastUtil.showToast(context, msg);
        httpData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from new friends: an agreed request is a new contact.
        httpData();
    }

    @Override
    protected void onDestroy() {
        presenter.onUnsubscribe();
        super.onDestroy();
    }
}
