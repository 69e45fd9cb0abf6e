/*
 * Runs the form for creating or editing an address record held in one BeAdd. If the intent carries
 * a BeAdd under "_object", the form is prefilled and titled for editing; otherwise a blank BeAdd
 * is filled in. The region picker, the map picker and text recognition each return data through
 * onActivityResult or httpSucceed, and that data is written into the same beAddress and its views.
 * The toolbar button validates through isEdit(), copies the text fields into beAddress and passes
 * it to EditAddPresenter.saveAdd; commitSuccess then shows the message and closes the screen.
 */
package com.valbevik.xdy.agency.ui.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.LocationActivity;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.presenter.EditAddPresenter;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.ui.map.MapSitingActivity;
import com.valbevik.xdy.agency.util.CheckUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.permissionutils.PermissionUtils;
import com.valbevik.xdy.agency.view.EditAddView;
import com.valbevik.xdy.agency.watcher.FxText;

public class EditAddsActivity extends LocationActivity implements EditAddView {

    @BindView(R.id.add_name)
    EditText addName;
    @BindView(R.id.add_phone)
    EditText addPhone;
    @BindView(R.id.add_city)
    TextView addCity;
    @BindView(R.id.detaila_adds)
    EditText detailaAdds;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.tool_right)
    TextView toolRight;
    @BindView(R.id.tvMapSel)
    TextView tvMapSel;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_address_length)
    TextView tv_address_length;

    /**
     * Built in onCreate with this activity as both context and view callback, and released through
     * onUnsubscribe in onDestroy.
     */
    EditAddPresenter presenter;

    /**
     * The one address object that every handler mutates; it is never null after onCreate, because
     * a missing extra is replaced by a new BeAdd.
     */
    private BeAdd beAddress;

    /**
     * True only when an address came in with the intent, and used only to choose the title. It is
     * separate from the isEdit() method, which validates the form.
     */
    private boolean isEdit;

    /**
     * Counter format giving "current/max"; for example, 12 typed characters show as "12/100".
     */
    private String str="%s/%s";

    /**
     * Enforced on et_address by an InputFilter.LengthFilter and shown as the counter's
     * denominator.
     */
    private final int maxLength=100;

    /**
     * Coordinates kept as strings, taken from an incoming address in inflateView or from the map
     * picker result.
     */
    private String lat, lng;

    /**
     * Request code for the map picker; it must differ from 1001, which onActivityResult uses for
     * the region picker.
     */
    private final int SELECR_MAP = 103;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_addess);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        presenter = new EditAddPresenter(this, this);

        beAddress = (BeAdd) getIntent().getSerializableExtra("_object");
        if (beAddress == null) {
            beAddress = new BeAdd();
            isEdit = false;
        } else {
            // inflateView runs before the isEdit flag is set, but nothing in it reads the flag.
            inflateView();
            isEdit = true;
        }

        if (isEdit) {
            setTitle(R.string.fx_tit_edit_addess);
        } else {
            setTitle(R.string.fx_text_add_a);
        }

        toolRight.setVisibility(View.VISIBLE);
        toolRight.setText("完成");
        toolRight.setOnClickListener(v -> {
            // This calls the validation method, not the field; on failure a toast has already been
            // shown and nothing is saved. Only the text fields are copied here, because region
            // ids, coordinates and the default flag were already written by their own handlers.
            if (isEdit()) {
                beAddress.setConsignee(addName.getText().toString().trim());
                beAddress.setTel(addPhone.getText().toString().trim());
                beAddress.setAddress(detailaAdds.getText().toString().trim());
                // Set again here so that a newly created address, which never went through
                // inflateView, also carries the user id.
                beAddress.setUserId(UserInfo.getInstance().getUserId());

                presenter.saveAdd(beAddress);
            }
        });

        // The flag is stored as the string "1" or "0". The listener is attached after the first
        // inflateView, so the initial prefill does not fire it. A later inflateView from
        // httpSucceed does fire it, but only when the checked state actually changes.
        cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                beAddress.setDefaultFlag(String.valueOf(1));
            } else {
                beAddress.setDefaultFlag(String.valueOf(0));
            }
        });

        //增加输入最大字符控制
        InputFilter[] filters = { new InputFilter.LengthFilter(maxLength) };
        // Shows "0/100" before anything is typed.
        tv_address_length.setText(String.format(str,0,maxLength));
        et_address.setFilters(filters);
        // Only onTextChanged is overridden; s.length() cannot exceed 100 because the LengthFilter
        // rejects longer input.
        et_address.addTextChangedListener(new FxText(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    tv_address_length.setText(String.format(str,s.length(),maxLength));
                }
            }
        });
    }

    /**
     * Copies beAddress into the views; called from onCreate for an incoming address and from
     * httpSucceed after recognition replaces beAddress. The region label joins the province, city
     * and district names with no separator.
     */
    private void inflateView() {
        beAddress.setUserId(UserInfo.getInstance().getUserId());
        addName.setText(beAddress.getConsignee());
        addPhone.setText(beAddress.getTel());
        addCity.setText(beAddress.getProvinceName() + beAddress.getCityName() + beAddress.getDistrictName());
        detailaAdds.setText(beAddress.getAddress());

        // Coordinates are taken only when both are present, and are shown as "lng , lat".
        // Otherwise lat and lng keep their previous values, the shown text is cleared and a hint
        // is shown.
        if(!StringUtil.isEmpty(beAddress.getLat()) && !StringUtil.isEmpty(beAddress.getLng())) {
            lat =beAddress.getLat();
            lng =beAddress.getLng();
            tvMapSel.setText(beAddress.getLng() + " , " + beAddress.getLat());
        }else{
            tvMapSel.setText("");
            tvMapSel.setHint("请重新选择经纬度信息");
        }

        if (beAddress.getDefaultFlag()) {
            cbSelect.setChecked(true);
        } else {
            cbSelect.setChecked(false);
        }
    }

    /**
     * Checks the name, phone presence, phone format, region label and detail address, in that
     * order. It stops at the first failure, shows that field's toast and returns false.
     * Coordinates and et_address are not checked.
     */
    public boolean isEdit() {
        if (StringUtil.isEmpty(addName.getText().toString())) {
            ToastUtil.showToast(context, R.string.fx_toast_person_null);
            return false;
        }

        if (StringUtil.isEmpty(addPhone.getText().toString())) {
            ToastUtil.showToast(context, R.string.fx_toast_phone_null);
            return false;
        }

        if (!StringUtil.mobilePhone(addPhone.getText().toString(), false)) {
            ToastUtil.showToast(context, getString(R.string.fx_input_phone_));
            return false;
        }

        // The region is checked through the label text, which only inflateView or the region
        // picker result sets.
        if (StringUtil.isEmpty(addCity.getText().toString())) {
            ToastUtil.showToast(context, R.string.fx_toast_city_null);
            return false;
        }

        if (StringUtil.isEmpty(detailaAdds.getText().toString())) {
            ToastUtil.showToast(context, R.string.fx_toast_addr_null);
            return false;
        }

        return true;
    }

    /**
     * The generated binding routes these four views here, each wrapped in a debouncing listener.
     */
    @OnClick({R.id.add_location, R.id.add_city, R.id.tvMapSel,R.id.tv_recognition})
    public void onClick(View view) {
        switch (view.getId()) {
            //地图选点
            case R.id.add_location:
            // add_location falls through to the same map-picker path.
            case R.id.tvMapSel:
                String[] PERMISSIONS_STORAGE;
                // On API 29 only, background location is added to the requested set; from API 30
                // it cannot be requested together with foreground location.
                if (Build.VERSION.SDK_INT == 29) {
                    PERMISSIONS_STORAGE = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
                } else {
                    PERMISSIONS_STORAGE = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                }
                // The map picker opens only when the permissions are granted, and its result
                // returns with SELECR_MAP. On refusal, the dialog names only coarse location.
                PermissionUtils.applyPermission(this, isAllow -> {
                    if (isAllow) {
                        ZpJumpUtil.getInstance().startBaseActivityForResult(this, MapSitingActivity.class, null, SELECR_MAP);
                    } else {
                        PermissionUtils.showPermissionFailedDialog(context, Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                }, PERMISSIONS_STORAGE);

                break;
            //选择地址
            case R.id.add_city:
                // Passes the current beAddress so the province list can preselect it; the result
                // returns under 1001.
                ZpJumpUtil.getInstance().startProvinceActivity(this, ProvinceActivity.class, beAddress, 1001);
                break;

            //识别地址信息
            case R.id.tv_recognition:
                // An empty input only shows a toast. Otherwise the recognised address comes back
                // through httpSucceed with EditAddPresenter.FLAG.
                String address=CheckUtil.getTextString(et_address);
                if (address.length()==0){
                    showToast("智能识别地址为空");
                }else {
                    presenter.httpAddressRecognition(address);
                }
                break;
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        super.onReceiveLocation(bdLocation);
        if (isLocation) {
            if (bdLocation.getStreet() == null || bdLocation.getStreetNumber() == null) {
                ToastUtil.showToast(context, R.string.fx_toast_input_addr);
            } else {
                detailaAdds.setText(bdLocation.getStreet() + bdLocation.getStreetNumber());
            }
        } else {
            ToastUtil.showToast(context, "定位失败，请手动输入地址");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves the form untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 1001) {
            // Only the region ids and names are copied, so the other fields of beAddress are kept.
            BeAdd market = (BeAdd) data.getSerializableExtra("_object");
            if (market != null) {
                beAddress.setCityId(market.getCityId());
                beAddress.setProvinceId(market.getProvinceId());
                beAddress.setDistrictId(market.getDistrictId());
                beAddress.setCityName(market.getCityName());
                beAddress.setProvinceName(market.getProvinceName());
                beAddress.setDistrictName(market.getDistrictName());
                addCity.setText(beAddress.getProvinceName() + beAddress.getCityName() + beAddress.getDistrictName());
            }
        } else if (requestCode == SELECR_MAP) {
            // The map picker returns "_name", "_lat" and "_lng". lat and lng are overwritten even
            // when empty, but beAddress keeps its previous coordinates in that case.
            String mName= data.getStringExtra("_name");
            lat = data.getStringExtra("_lat");
            lng = data.getStringExtra("_lng");
            if(!StringUtil.isEmpty(lat) && !StringUtil.isEmpty(lng)){
                tvMapSel.setText(lng + " , " + lat);
                beAddress.setLng(lng);
                beAddress.setLat(lat);
                // The place name fills the detail address only when that field is empty, so typed
                // text is kept.
                if(StringUtil.isEmpty(CheckUtil.getTextString(detailaAdds))){
                    detailaAdds.setText(mName);
                }
            }else{
                tvMapSel.setText("经纬度信息获取失败");
            }
            Log.i("snn", "lat:" + lat + "lon:" + lng);
        }
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        switch (flag) {
            case EditAddPresenter.FLAG:
                // The recognised object replaces beAddress as a whole, so region ids, coordinates
                // and the default flag become whatever it carries; the edited address keeps its id.
                // inflateView then restamps the user id and refills the views.
                ((BeAdd) object).setId(beAddress.getId());
                beAddress = (BeAdd) object;
                inflateView();
                break;
        }
    }

    @Override
    public void commitSuccess(String message) {
        ToastUtil.showToast(context, message);
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before the base teardown so no presenter callback reaches a destroyed
        // screen.
        presenter.onUnsubscribe();
        super.onDestroy();
    }
}
