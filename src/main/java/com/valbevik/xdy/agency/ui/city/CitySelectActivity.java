/*
 * Lets the user pick a city, either the located one or one from a hot-city grid or a
 * letter-grouped list, then posts the choice and closes. Starting without extras makes the choice
 * mandatory: the title bar's back button is hidden, the back key ends all activities, and a pick
 * opens MainClientActivity. Location permission is asked for on create and again on each restart;
 * when it is granted, location starts and its coordinates go to the presenter, and when it is
 * refused, the list still loads without coordinates. The presenter answers through httpSucceed
 * with flag 1, which refills both lists, checks the entry matching cityId and stores the located
 * city.
 */
package com.valbevik.xdy.agency.ui.city;

import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.LocationActivity;
import com.valbevik.xdy.agency.base.bean.BeEventDefault;
import com.valbevik.xdy.agency.bean.BeCity;
import com.valbevik.xdy.agency.bean.BeCityList;
import com.valbevik.xdy.agency.custom.PinnedHeaderListView;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.listview.MyLetterListView;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.StatusBarUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.permissionutils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 定位选择城市
 */
public class CitySelectActivity extends LocationActivity {


    @BindView(R.id.recycler_hot)
    RecyclerView recyclerHot;
    @BindView(R.id.mTitleBar)
    TitleBar titleBar;
    @BindView(R.id.pin_listview)
    PinnedHeaderListView pinListview;
    @BindView(R.id.LetterListView)
    MyLetterListView LetterListView;
    @BindView(R.id.tv_letter_num)
    TextView tvLetterNum;
    @BindView(R.id.tv_currentCity)
    TextView tvCurrentCity;

    private ApCityChild apCityChild;

    private ApCityParent adapter;
    private List<BeCityList.BeCitySort> list = new ArrayList<>();
    private List<BeCity> hotList = new ArrayList<>();
    private CitySelectPresenter presenter;
    private BeCity beCity;

    private boolean isRequired;//是否强制选择

    private String cityId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_city_select);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.initStatusBar(context, false, true);

        Bundle bundle = getIntent().getExtras();
        // No extras means the user must choose: cityId is empty and the title bar offers no way
        // back.
        if (bundle == null) {
            isRequired = true;
            cityId = "";
            titleBar.getLeftButton().setVisibility(View.GONE);
        } else {
            isRequired = false;
            // The current selection arrives under the key "_ids" and is later used to check the
            // matching city; Bundle.getString gives null when that key is absent.
            cityId = bundle.getString("_ids");
            titleBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
        }

        // The presenter must exist before applyPermission runs, since both the refusal path and
        // the location callback call into it.
        presenter = new CitySelectPresenter(context);
        applyPermission();
        // The adapters hold the same hotList and list objects that httpSucceed clears and refills
        // in place, so a notify call is enough to show new data.
        initCityAdapter();
        // The touched-letter listener only echoes the letter into tvLetterNum.
        LetterListView.setOnTouchingLetterChangedListener(onTouchLetter);
        LetterListView.setListenerView(tvLetterNum);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asking again on each restart retries location and the list load whenever the screen
        // comes back into view.
        applyPermission();
    }

    public void applyPermission() {
        PermissionUtils.applyPermission(this, (granted) -> {
            if (granted) {//同意使用授权
                startLocation();
            } else {//未同意使用授权
                // Without permission the list still loads, with null coordinates, once the failure
                // dialog's callback runs.
                PermissionUtils.showPermissionFailedDialog(context, Manifest.permission.ACCESS_COARSE_LOCATION, () ->
                        presenter.getCityList(null, null));
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void initCityAdapter() {
        apCityChild = new ApCityChild(context, hotList, childClick);
        recyclerHot.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerHot.setAdapter(apCityChild);

        adapter = new ApCityParent(context, list, childClick);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
    }

    /**
     * One callback serves the hot grid and every letter group's grid, so any tap ends in
     * cityGoBack.
     */
    ApCityChild.ChildClick childClick = (beCity) -> cityGoBack(beCity);

    /* 选择城市后发送通知并关闭页面 */
    public void cityGoBack(BeCity beCity) {
        // Event code 3 tells listeners the city changed and carries the chosen city's id.
        EventBus.getDefault().post(new BeEventDefault(3, beCity.getId()));
        // For a mandatory pick, MainClientActivity is opened before this screen finishes, so
        // leaving here lands on the main page.
        if (isRequired) {
            goToPage(MainClientActivity.class);
        }
        finishActivity();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        super.onReceiveLocation(location);
        // isLocation, lat and lng are set by the LocationActivity base during
        // super.onReceiveLocation; joining them with "" turns the numbers into strings for the
        // request.
        if (isLocation) {
            presenter.getCityList("" + lat, "" + lng);
        } else {
            // On failure no list request is made from here, so the lists stay as they were.
            ToastUtil.showToast(context, "定位失败,请选择所在城市");
        }
    }

    @OnClick({R.id.tv_currentCity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_currentCity://当前定位城市
                // beCity stays null until a list response arrives, and is set back to null when a
                // response has no located city.
                if (beCity == null) {
                    showToast("定位当前城市失败，请选择列表中的城市！");
                } else {
                    // A located city is accepted only when getCityOpenType is true; otherwise the
                    // user must pick from the lists.
                    if (beCity.getCityOpenType()) {
                        cityGoBack(beCity);
                    } else {
                        showToast("当前城市未开放服务,请选择其他城市！");
                    }
                }
                break;
        }
    }

    @Override
    public void httpSucceed(int flag, Object obj) {
        super.httpSucceed(flag, obj);
        // Only flag 1, the city-list response sent by CitySelectPresenter, is handled here.
        if (flag == 1) {
            BeCityList model = (BeCityList) obj;
            // The list is cleared and refilled in place because apCityChild holds this same
            // object; model.hotList must be non-null or addAll throws.
            hotList.clear();
            hotList.addAll(model.hotList);
            // Only the first hot city whose id matches cityId is checked, then the loop stops.
            for (BeCity po : hotList) {
                if (StringUtil.sameStr(po.getId(), cityId)) {
                    po.isChecked = true;
                    break;
                }
            }
            apCityChild.notifyDataSetChanged();

            list.clear();
            list.addAll(model.list);
            // The labelled break ends both loops at the first match, so at most one city across
            // all groups is checked; the hot list is searched separately, so the same id can be
            // checked once in each list.
            outer:
            for (BeCityList.BeCitySort sort : list) {
                for (BeCity po : sort.regionList) {
                    if (StringUtil.sameStr(po.getId(), cityId)) {
                        po.isChecked = true;
                        break outer;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // A response without a located city clears beCity, so tapping tv_currentCity shows the
            // failure toast instead of reusing an older city.
            if (model.city == null) {
                beCity = null;
                tvCurrentCity.setText("定位失败");
            } else {
                beCity = model.city;
                tvCurrentCity.setText(model.city.getKeyName());
            }
        }
    }

    private MyLetterListView.OnTouchingLetterChangedListener onTouchLetter = new MyLetterListView.OnTouchingLetterChangedListener() {

        @Override
        public void onTouchingLetterChanged(String s) {
            tvLetterNum.setText(s);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For a mandatory pick, back closes every activity through ActivityUtil instead of
            // returning without a city; returning true consumes the key so the default back
            // handling does not also run.
            if (isRequired) {
                ActivityUtil.getInstance().finishAllActivity();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
