/*
 * Last step of picking an address: loads the districts of the BeAdd's city and, on a tap, returns
 * the BeAdd with that district set. When the city has no districts, it returns at once with empty
 * district fields. Each exit sets RESULT_OK and turns the back animation off.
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
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.view.SelectAddView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：添加地址 选区界面
 */
public class DistrictaActivity extends FxActivity implements SelectAddView{
    @BindView(R.id.listview)
    ListView listView;
    private ApCity adapter;
    private List<BeCity> listData = new ArrayList<>();// 数据
    private BeAdd market;
    private String districtId;
    public SelectAddPerenter perenter;//地址网络请求
    private boolean isAnim = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        perenter =new SelectAddPerenter(this,this);
        onBack();
        market = (BeAdd)getIntent().getSerializableExtra("_object");
        // The title shows the province name, the same as the city screen.
        setTitle(market.getProvinceName());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BeCity bean = listData.get(position);
                // The id and name are written only when the tapped district differs; the same
                // object is returned either way.
                if(!StringUtil.sameStr(bean.getId(),market.getDistrictId())){
                    market.setDistrictId(bean.getId());
                    market.setDistrictName(bean.getKeyName());
                }
                Intent intent = new Intent();
                intent.putExtra("_object",market);
                setResult(RESULT_OK,intent);
                isAnim = false;
                finishActivity();
            }
        });
        // The earlier district id is kept as the selection passed to the adapter before the list
        // loads.
        districtId = market.getDistrictId();
        adapter = new ApCity(this, listData);
        adapter.setSelect(districtId,"");
        listView.setAdapter(adapter);
        showFxDialog();
        perenter.getAdd(market.getCityId());
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_city);
    }

    @Override
    protected boolean setOnBackAnim() {
        return isAnim;
    }

    @Override
    public void success(List<BeCity> list) {
        // A null or empty list means the city has no district level, so old district values are
        // cleared to keep a stale district from going back with the new city.
        if(null == list || list.size() < 1){
            Intent intent = new Intent();
            market.setDistrictId("");
            market.setDistrictName("");
            intent.putExtra("_object", market);
            setResult(RESULT_OK, intent);
            isAnim = false;
            finishActivity();
        }else{
            listData.addAll(list);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        perenter.onUnsubscribe();
        super.onDestroy();
    }

}
