/*
 * Lists the user's addresses page by page. When started with a "_type" extra other than -1, it
 * acts as a picker that returns the chosen BeAdd in "_object". The presenter callback clears the
 * list on page 1 and appends each result. onResume always reloads from page 1, so changes made in
 * the edit screen show on return. Leaving by the back key or finishActivity returns the passed-in
 * address, refreshed from the current list, unless clean() dropped it for a matching id.
 */
package com.valbevik.xdy.agency.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.presenter.AddressPresenter;
import com.valbevik.xdy.agency.ui.address.adapter.ApAddress;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：地址列表
 */
public class AddressActivity extends FxActivity {
    @BindView(R.id.listview)
    ListView xListview;
    @BindView(R.id.tv_null)
    TextView mTvNull;
    @BindView(R.id.tool_right)
    TextView toolRight;
    private ApAddress apAdd;
    public AddressPresenter presenter;
    private List<BeAdd> beAddresses = new ArrayList<>();
    int type;//非-1 为选择地址
    /**
     * Request code passed when the "新增" button opens the edit screen.
     */
    public static final int EDIT_ADDRESS = 1001;
    private BeAdd add;//点击的地址，选择地址用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        // Page 1 replaces the list and later pages append; a null or empty result adds nothing,
        // and the adapter is notified in every case.
        presenter = new AddressPresenter(this, this, (result, flag) -> {
            finishRefreshAndLoadMoer(flag);
            if (mPageNum == 1) {
                beAddresses.clear();
            }
            if (result != null && result.size() > 0) {
                beAddresses.addAll(result);
            }
            apAdd.notifyDataSetChanged();
        });
        // The default of -1 means plain management with no row click handling.
        type = getIntent().getIntExtra("_type", -1);
        // The address chosen earlier by the caller; it may be null, and then no result is set on
        // exit.
        add = (BeAdd) getIntent().getSerializableExtra("_object");
        if (type != -1) {
            setTitle(R.string.fx_tit_select_adds);
        } else {
            setTitle(R.string.fx_tit_adds);
        }
        toolRight.setVisibility(View.VISIBLE);
        toolRight.setText("新增");
        // A null address opens the edit screen for a new entry; no result is read back, and the
        // list reloads in onResume instead.
        toolRight.setOnClickListener(view ->
                ZpJumpUtil.getInstance().startForEditAdds(context, null, EDIT_ADDRESS));
        apAdd = new ApAddress(context, beAddresses, this);
        xListview.setAdapter(apAdd);
        xListview.setEmptyView(mTvNull);
        mTvNull.setText("暂无收货地址");
        initRefresh();
        if (type != -1) {
            //选择地址后直接返回
            xListview.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent();
                // finishActivity re-resolves this address against the list and puts the same
                // result again before finishing.
                add = beAddresses.get(position);
                intent.putExtra("_object", add);
                setResult(RESULT_OK, intent);
                finishActivity();
            });
        }
    }

    @Override
    protected void finishActivity() {
        // A result is set only for an address with a non-empty id; otherwise the caller gets
        // whatever result was set before.
        if (null != add && !StringUtil.isEmpty(add.getId())) {
            // Swaps in the list entry with the same id, so the caller gets its current fields
            // after an edit.
            getSelectAdd();
            Intent intent = new Intent();
            intent.putExtra("_object", add);
            setResult(RESULT_OK, intent);
        }
        super.finishActivity();
    }

    /**
     * 比较选中的地址id。
     */
    private void getSelectAdd() {
        if (null != beAddresses) {
            for (BeAdd add1 : beAddresses) {
                // The first match wins; with no match the original address is kept.
                if (StringUtil.sameStr(add1.getId(), add.getId())) {
                    add = add1;
                    break;
                }
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_adds);
    }

    @Override
    protected void onDestroy() {
        presenter.onUnsubscribe();
        super.onDestroy();
    }

    /**
     * Description：编辑删除地址成功，
     */
    public void clean(String id) {
        // Only a held address whose id equals the given id is dropped, so a later exit sets no
        // result for it.
        if (add == null) {
            return;
        }
        if (StringUtil.sameStr(add.getId(), id)) {
            add = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the screen restarts from page 1, which makes the callback clear the list
        // before filling it.
        mPageNum = 1;
        httpData();
    }

    @Override
    public void requestError(int type, String erroMsg) {
        super.requestError(type, erroMsg);
        // Ends the refresh or load-more indicator after a failed request, as the success callback
        // would.
        finishRefreshAndLoadMoer(1);
    }

    @Override
    public void httpData() {
        presenter.getAddList(mPageNum);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//点击返回键
        // The back key goes through finishActivity so the result is set; returning true consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
