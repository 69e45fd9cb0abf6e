/*
 * Second step of picking an address. It reads a BeAdd from "_object" and loads the cities of its
 * province through SelectAddPerenter, which calls success. Tapping a city writes its id and name
 * into that BeAdd and opens DistrictaActivity with request code 1001. When that screen returns OK
 * with an address, its region fields are copied back and the BeAdd is returned to this screen's
 * caller, finishing without the back animation.
 */
package com.valbevik.xdy.agency.ui.address;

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

/**
 * Description：添加地址 选择市界面
 */
public class CityActivity extends FxActivity implements SelectAddView{
    @BindView(R.id.listview)
    ListView listView;
    private ApCity adapter;
    private List<BeCity> listData = new ArrayList<>();// 数据
    private BeAdd market;
    private String cityId;
    SelectAddPerenter perenter;//地址网络请求
    /**
     * Set to false only just before finishing with a result, so setOnBackAnim turns the back
     * animation off for that exit.
     */
    private boolean isAnim = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        perenter = new SelectAddPerenter(this,this);
        market = (BeAdd)getIntent().getSerializableExtra("_object");
        // The "_object" extra is required; without it this line throws.
        setTitle(market.getProvinceName());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                BeCity bean = listData.get(position);
                // market is changed in place before it goes to the district screen, so the city
                // choice travels with it.
                market.setCityId(bean.getId());
                market.setCityName(bean.getKeyName());
                ZpJumpUtil.getInstance().startProvinceActivity(CityActivity.this, DistrictaActivity.class,market, 1001);
            }
        });
        // Read before any tap changes market, so it holds the city chosen earlier.
        cityId = market.getCityId();
        adapter = new ApCity(this, listData);
        adapter.setSelect(cityId,market.getDistrictName());
        listView.setAdapter(adapter);
        perenter.getAdd(market.getProvinceId());
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_city);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code 1001 matches the request made in the item click; a cancelled result leaves this
        // screen open so another city can be tapped.
        if(resultCode == RESULT_OK && requestCode == 1001) {
            BeAdd add = (BeAdd) data.getSerializableExtra("_object");
            if (null != add) {
                // The returned BeAdd is a separate object from market, so all six region fields
                // are copied back into market before it is returned.
                market.setCityId(add.getCityId());
                market.setProvinceId(add.getProvinceId());
                market.setDistrictName(add.getDistrictName());
                market.setCityName(add.getCityName());
                market.setProvinceName(add.getProvinceName());
                market.setDistrictId(add.getDistrictId());
                Intent intent = new Intent();
                intent.putExtra("_object", market);
                setResult(RESULT_OK, intent);
                isAnim = false;
                finishActivity();
            }
        }

    }

    @Override
    protected void onDestroy() {
        perenter.onUnsubscribe();
        super.onDestroy();
    }

    @Override
    protected boolean setOnBackAnim() {
        return isAnim;
    }

    @Override
    public void success(List<BeCity> list) {
        // Results are appended to the list, not swapped in; a null list only triggers a redraw.
        if(list!=null){
            listData.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }


}
