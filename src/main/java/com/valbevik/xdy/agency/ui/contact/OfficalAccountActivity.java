/*
 * Location-aware screen listing followed shops, with search and paging. It starts a location
 * request on create, and the first location fix triggers the first load, so latitude and longitude
 * go with every request. A search, clearing the search box and returning to the screen all reload
 * page 1. Tapping a row opens that shop. The adapter's unfollow callback asks for confirmation
 * before the presenter unfollows, and a tap on the toolbar or the empty view opens the add screen
 * in mode 1.
 */
package com.valbevik.xdy.agency.ui.contact;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.LocationActivity;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.custom.textview.intface.NoTextListener;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.OffcalAcccountPresenter;
import com.valbevik.xdy.agency.ui.contact.adapter.ApOffical;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.OfficalAccountView;

import java.util.ArrayList;
import java.util.List;

public class OfficalAccountActivity extends LocationActivity implements OfficalAccountView {
    @BindView(R.id.tool_right)
    TextView toolRight;
    @BindView(R.id.filter_edit)
    ClearEditText filterEdit;
    @BindView(R.id.listview)
    ListView listview;
    private TextView tvNull;
    private ApOffical adapter;
    private List<BeOffical> datas = new ArrayList<>();
    OffcalAcccountPresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_offical_account);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.fx_app);
        onBack();
        toolRight.setVisibility(View.VISIBLE);
        toolRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_add_friend, 0, 0, 0);
        tvNull = (TextView) getView(R.id.tv_null);
        tvNull.setOnClickListener(onClick);
        toolRight.setOnClickListener(onClick);
        initRefresh();
        filterEdit.setNoTextListener(noText);
        filterEdit.setOnEditorActionListener(onEdit);
        adapter = new ApOffical(context, datas);
        adapter.setOnUnFoucs(onUnfoucs);
        listview.setAdapter(adapter);
        listview.setEmptyView(tvNull);
        listview.setOnItemClickListener(onItem);
        presenter = new OffcalAcccountPresenter(this, this);
        // No request is made here; the list first loads in onReceiveLocation, once lat and lng are
        // known.
        startLocation();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this activity reloads from page 1, so rows changed elsewhere are fetched
        // again.
        indexHttp();
    }

    private NoTextListener noText = () -> indexHttp();
    /**
     * Only the keyboard search action is handled: it hides the keyboard, reloads page 1 and
     * returns true to consume the event. Other actions return false and fall through to the
     * default handling.
     */
    private TextView.OnEditorActionListener onEdit = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BaseUtil.hideSoftInput(context);
            indexHttp();
            return true;
        }
        return false;
    };

    private ApOffical.OnUnFoucs onUnfoucs = (position -> {
        // A new dialog is built for each unfollow tap. setFlag stores the tapped position on it
        // and onRightBtn looks up datas by floag, so the row must still be at that index when the
        // user confirms.
        FxDialog dialog = new FxDialog(context) {
            @Override
            public void onRightBtn(int floag) {
                presenter.unFoucs(datas.get(floag));
            }
        };
        dialog.show();
        dialog.setFlag(position);
        dialog.setTitle(R.string.fx_dialog_cancle_offical);
    });

    private AdapterView.OnItemClickListener onItem = (parent, view, position, id) -> {
        BeOffical beOffical = datas.get(position);
        ZpJumpUtil.getInstance().startShopActivity(context, beOffical.getShopId());
    };

    private View.OnClickListener onClick = (v) -> {
        // A tap on the empty view passes the current search text to the add screen so the search
        // carries over; the toolbar button opens it with no text.
        if (v.getId() != R.id.tool_right)
            ZpJumpUtil.getInstance().startAddFriendActivity(context, 1, filterEdit.getText().toString());
        else ZpJumpUtil.getInstance().startAddFriendActivity(context, 1, null);
    };

    private void indexHttp() {
        mPageNum = 1;
        httpData();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        super.onReceiveLocation(bdLocation);
        indexHttp();
    }

    @Override
    public void httpData() {
        // The filter text is trimmed, and the coordinates are sent as strings built by
        // concatenation, so 30.5 becomes "30.5".
        presenter.httpAttentionShopListV2(filterEdit.getText().toString().trim(), mPageNum, lat + "", lng + "");
    }

    @Override
    public void getOffListSuccess(List<BeOffical> list, int islastPage) {
        finishRefreshAndLoadMoer(islastPage);
        if (mPageNum == 1)
            datas.clear();
        // Page 1 clears the old rows; a null or empty list only refreshes the adapter.
        if (list != null && list.size() > 0)
            datas.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestError(int flag, String msg) {
        super.requestError(flag, msg);
        finishRefreshAndLoadMoer(1);
    }

    // 取消关注
    @Override
    public void canlenFoucs(String msg) {
        // After an unfollow page 1 is requested again to drop the unfollowed shop, and
        // then the returned message is shown as a toast.
        indexHttp();
        ToastUtil.showToast(context, msg);
    }


    @Override
    protected void onDestroy() {
        presenter.onUnsubscribe();
        super.onDestroy();
    }
}
