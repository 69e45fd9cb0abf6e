/*
 * Handles the first step of region picking. It lists provinces from SelectAddPerenter, writes the
 * tapped province into the BeAdd passed in under "_object", and opens CityActivity with request
 * 1001. When that step returns RESULT_OK, it copies the region ids and names into its own BeAdd,
 * returns that to the caller with RESULT_OK, and finishes without the exit animation.
 */
package com.valbevik.xdy.agency.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.BeCity;
import com.valbevik.xdy.agency.presenter.SelectAddPerenter;
import com.valbevik.xdy.agency.ui.address.adapter.ApCity;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.SelectAddView;

import java.util.ArrayList;
import java.util.List;

public class ProvinceActivity extends FxActivity implements SelectAddView {

    @BindView(R.id.listview)
    ListView listView;

    /**
     * Loads the province list and is released in onDestroy.
     */
    SelectAddPerenter perenter;
    /**
     * The same list instance is given to the adapter, and success refills it in place so the
     * adapter sees the changes.
     */
    private List<BeCity> listData = new ArrayList<>();
    private ApCity adapter;
    /**
     * Must be supplied by the caller, since onCreate dereferences it right away; it is mutated in
     * place and returned as the result.
     */
    private BeAdd market;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tit_province);
        onBack();

        perenter = new SelectAddPerenter(this, this);

        market = (BeAdd) getIntent().getSerializableExtra("_object");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This local shadows the field, which is reached through ProvinceActivity.this.
                BeCity market = listData.get(position);
                ProvinceActivity.this.market.setProvinceId(market.getId());
                ProvinceActivity.this.market.setProvinceName(market.getKeyName());
                ZpJumpUtil.getInstance().startProvinceActivity(
                        ProvinceActivity.this, CityActivity.class, ProvinceActivity.this.market, 1001);
            }
        });
        adapter = new ApCity(this, listData);
        // Preselects the entry using the incoming province id and city name.
        adapter.setSelect(market.getProvinceId(), market.getCityName());
        listView.setAdapter(adapter);

        // The list arrives later in success.
        perenter.getAdd("");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_city);
    }

    /**
     * Set to false only after a successful pick, so setOnBackAnim then reports no exit animation.
     */
    private boolean isAnim = true;//选择后返回不显示退出动画

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            // The returned values overwrite the province recorded on tap as well as the city and
            // district.
            BeAdd market = (BeAdd) data.getSerializableExtra("_object");
            if (market != null) {
                this.market.setCityId(market.getCityId());
                this.market.setProvinceId(market.getProvinceId());
                this.market.setDistrictName(market.getDistrictName());
                this.market.setCityName(market.getCityName());
                this.market.setProvinceName(market.getProvinceName());
                this.market.setDistrictId(market.getDistrictId());
                Intent intent = new Intent();
                intent.putExtra("_object", this.market);
                setResult(Activity.RESULT_OK, intent);
                isAnim = false;
                finishActivity();
            }
        }
    }

    @Override
    protected boolean setOnBackAnim() {
        return isAnim;
    }

    @Override
    public void success(List<BeCity> marketList) {
        // Cleared first so that a null result leaves an empty list instead of stale entries.
        listData.clear();
        if (marketList != null) {
            listData.addAll(marketList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        perenter.onUnsubscribe();
        super.onDestroy();
    }
}
