/*
 * Shows the user's current VIP amount, the amount still needed, and a list of next-level
 * privileges, with a button that opens MainClientActivity at index 0. onCreate creates the
 * presenter, attaches the adapter to the shared list and calls httpData, which asks the presenter
 * for the privilege list. The result comes back through httpSucceed with flag 210, which fills
 * both amounts and refills the list in place.
 */
package com.valbevik.xdy.agency.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.VIPNextPrivilegeBean;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.presenter.MyVIPPresenter;
import com.valbevik.xdy.agency.ui.adapter.VIPGradeAdapter;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

//title:VIP等级
public class VIPGradeActivity extends FxActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_nowAmount)
    TextView tv_nowAmount;
    @BindView(R.id.tv_subAmount)
    TextView tv_subAmount;
    MyVIPPresenter presenter;

    VIPGradeAdapter adapter;
    /**
     * The adapter holds this same list object, so updates must change its contents rather than
     * replace it.
     */
    List<VIPNextPrivilegeBean.PrivilegeBean> list = new ArrayList<>();


    @Override
    protected void initView() {
        setContentView(R.layout.activity_vip_grade);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter reports back to this activity through httpSucceed.
        presenter = new MyVIPPresenter(this);
        mTitleBar.initTitleBer(context);
        adapter = new VIPGradeAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        httpData();
    }

    @OnClick({R.id.tv_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                Bundle bundle=new Bundle();
                // Passes "_index" 0 in the bundle for MainClientActivity.
                bundle.putInt("_index",0);
                ZpJumpUtil.getInstance().startBaseActivity(context,MainClientActivity.class,bundle,0);
                break;

        }
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.httpGetNextPrivilegeList();
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        switch (flag) {
            // 210 is the only flag handled here; results with other flags are ignored.
            case 210:
                VIPNextPrivilegeBean bean = (VIPNextPrivilegeBean) object;
                tv_nowAmount.setText(bean.nowAmount);
                tv_subAmount.setText(bean.getSubAmount());
                // Clearing and refilling in place keeps the adapter's reference valid before
                // notifyDataSetChanged redraws it.
                list.clear();
                list.addAll(bean.nextPrivilegeList);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
