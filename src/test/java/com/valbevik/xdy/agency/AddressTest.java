package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valbevik.xdy.agency.ui.address.AddressActivity;
import com.valbevik.xdy.agency.ui.address.CityActivity;
import com.valbevik.xdy.agency.ui.address.DistrictaActivity;
import com.valbevik.xdy.agency.ui.address.EditAddsActivity;
import com.valbevik.xdy.agency.ui.address.ProvinceActivity;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.ui.city.CitySelectActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.ui.map.BaiDuMapActivity;
import com.valbevik.xdy.agency.ui.map.MapSitingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubState;

/** Addresses (list, default, delete, pick; add/edit with region picker), city and maps. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private StubState state;

    @org.junit.After
    public void settle() {
        // runs what clicks left queued (ButterKnife re-enables clicks from a posted runnable)
        TestApp.idleFor(100);
    }

    @org.junit.Before
    public void startServer() throws Exception {
        // ToastUtil keeps its Toast from the first screen of the run; each test starts without it
        for (String f : new String[]{"tvMsg", "toast"}) {
            java.lang.reflect.Field field = com.valbevik.xdy.agency.util.ToastUtil.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, null);
        }
        state = TestApp.server().state();
    }

    private List<JsonObject> addressesOf(String userId) {
        synchronized (state) {
            return state.where("addresses", "userId", userId);
        }
    }

    /** Texts in a row view, attached or not. */
    static String texts(android.view.View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                s.append(texts(((android.view.ViewGroup) v).getChildAt(i))).append('|');
        return s.toString();
    }

    private static AddressActivity openList(Intent intent) {
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.listview);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getCount() == 2));
        return a;
    }

    private static android.view.View row(AddressActivity a, int position) {
        ListView list = a.findViewById(R.id.listview);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void manageAddresses_setDefaultThenDelete() {
        TestApp.loginAs("13800000001");
        AddressActivity a = openFromMine(2);
        assertTrue(texts(row(a, 1)).contains("中山路 8 号"));

        row(a, 1).findViewById(R.id.rb_def).performClick();
        assertTrue(TestApp.idleUntil(() -> "1".equals(state.find("addresses", "id", "addr2").get("defaultFlag").getAsString())));
        assertEquals("0", state.find("addresses", "id", "addr1").get("defaultFlag").getAsString());

        row(a, 1).findViewById(R.id.delete_address).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_two).performClick();
        ListView list = a.findViewById(R.id.listview);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getCount() == 1));
        assertEquals(1, addressesOf("u1").size());
    }

    @Test
    public void selectMode_tapReturnsTheAddress() {
        TestApp.loginAs("13800000001");
        Intent intent = new Intent();
        intent.putExtra("_type", 1);
        intent.putExtra("_object", new BeAdd());
        AddressActivity a = openList(intent);
        ListView list = a.findViewById(R.id.listview);
        list.performItemClick(row(a, 1), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        BeAdd picked = (BeAdd) shadowOf(a).getResultIntent().getSerializableExtra("_object");
        assertEquals("张小三", picked.getConsignee());
    }

    @Test
    public void addAddress_throughRegionPicker_isSaved() {
        TestApp.loginAs("13800000002");
        AddressActivity list = openFromMine(1);
        list.findViewById(R.id.tool_right).performClick();
        EditAddsActivity edit = TestApp.next(EditAddsActivity.class);
        ((EditText) edit.findViewById(R.id.add_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.add_phone)).setText("13700000003");
        ((EditText) edit.findViewById(R.id.detaila_adds)).setText("解放路 9 号");

        edit.findViewById(R.id.add_city).performClick();
        Intent toProvince = shadowOf(edit).getNextStartedActivity();
        ProvinceActivity province = Robolectric.buildActivity(ProvinceActivity.class, toProvince).setup().get();
        Intent toCity = pick(province, "江苏省");
        CityActivity city = Robolectric.buildActivity(CityActivity.class, toCity).setup().get();
        Intent toDistrict = pick(city, "南京市");
        DistrictaActivity district = Robolectric.buildActivity(DistrictaActivity.class, toDistrict).setup().get();
        pick(district, "玄武区");
        // each screen hands its result up the chain
        shadowOf(city).receiveResult(toDistrict, shadowOf(district).getResultCode(), shadowOf(district).getResultIntent());
        shadowOf(province).receiveResult(toCity, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        shadowOf(edit).receiveResult(toProvince, shadowOf(province).getResultCode(), shadowOf(province).getResultIntent());
        assertEquals("江苏省南京市玄武区", ((TextView) edit.findViewById(R.id.add_city)).getText().toString());

        edit.findViewById(R.id.tool_right).performClick();
        assertTrue(TestApp.idleUntil(edit::isFinishing));
        List<JsonObject> saved = addressesOf("u2");
        assertEquals(2, saved.size());
        JsonObject added = saved.get(1);
        assertEquals("王五", added.get("consignee").getAsString());
        assertEquals("320102", added.get("districtId").getAsString());
    }

    @Test
    public void editAddress_emptyNameOrPhone_isRefused() {
        TestApp.loginAs("13800000001");
        AddressActivity list = openFromMine(2);
        row(list, 0).findViewById(R.id.edit_addr).performClick();
        EditAddsActivity edit = TestApp.next(EditAddsActivity.class);
        assertEquals("张三", ((EditText) edit.findViewById(R.id.add_name)).getText().toString());

        ((EditText) edit.findViewById(R.id.add_name)).setText("");
        edit.findViewById(R.id.tool_right).performClick();
        assertEquals(edit.getString(R.string.fx_toast_person_null), TestApp.toast());

        ((EditText) edit.findViewById(R.id.add_name)).setText("张三丰");
        ((EditText) edit.findViewById(R.id.add_phone)).setText("");
        edit.findViewById(R.id.tool_right).performClick();
        assertEquals(edit.getString(R.string.fx_toast_phone_null), TestApp.toast());
        TestApp.idleFor(500);
        assertFalse(edit.isFinishing());
        assertEquals("张三", state.find("addresses", "id", "addr1").get("consignee").getAsString());
    }

    @Test
    public void smartRecognition_fillsTheForm_ofTheEditedAddress() {
        TestApp.loginAs("13800000001");
        AddressActivity list = openList(new Intent());
        row(list, 0).findViewById(R.id.edit_addr).performClick();
        EditAddsActivity edit = TestApp.next(EditAddsActivity.class);
        ((EditText) edit.findViewById(R.id.et_address)).setText("赵六 13600000006 浙江省杭州市上城区 延安路 5 号");
        edit.findViewById(R.id.tv_recognition).performClick();
        assertTrue(TestApp.idleUntil(() -> "赵六".contentEquals(((EditText) edit.findViewById(R.id.add_name)).getText())));
        assertEquals("13600000006", ((EditText) edit.findViewById(R.id.add_phone)).getText().toString());
        assertEquals("浙江省杭州市上城区", ((TextView) edit.findViewById(R.id.add_city)).getText().toString());
        // saved, it is still the one address edited
        edit.findViewById(R.id.tool_right).performClick();
        assertTrue(TestApp.idleUntil(edit::isFinishing));
        assertEquals(2, addressesOf("u1").size());
        assertEquals("赵六", state.find("addresses", "id", "addr1").get("consignee").getAsString());
    }

    /** 我的 → 收货地址, with the user's addresses listed. */
    private static AddressActivity openFromMine(int count) {
        AddressActivity a = TestApp.fromMine("收货地址", AddressActivity.class);
        ListView list = a.findViewById(R.id.listview);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getCount() == count));
        return a;
    }

    /** Taps the named region in a region list; returns the intent it started (null if none). */
    private static Intent pick(Activity screen, String name) {
        ListView list = screen.findViewById(R.id.listview);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getCount() > 0));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View v = list.getAdapter().getView(i, null, list);
            if (texts(v).contains(name)) {
                list.performItemClick(v, i, i);
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The device's last known position, as the location client reads it. */
    static void deviceAt(double lat, double lng) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    @Test
    public void mapPoint_fillsTheAddressCoordinates() {
        TestApp.loginAs("13800000001");
        deviceAt(30.27, 120.15);
        EditAddsActivity edit = Robolectric.buildActivity(EditAddsActivity.class, new Intent()).setup().get();
        edit.findViewById(R.id.tvMapSel).performClick();
        Intent toMap = shadowOf(edit).getNextStartedActivity();
        assertEquals(MapSitingActivity.class.getName(), toMap.getComponent().getClassName());
        MapSitingActivity map = Robolectric.buildActivity(MapSitingActivity.class, toMap).setup().get();
        androidx.recyclerview.widget.RecyclerView places = map.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> places.getAdapter().getItemCount() > 0));
        WarehouseTest.row(places, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());

        shadowOf(edit).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("120.15 , 30.27", ((TextView) edit.findViewById(R.id.tvMapSel)).getText().toString());
    }

    @Test
    public void currentPosition_returnsTheExtrasTheEditorReads() {
        deviceAt(30.27, 120.15);
        BaiDuMapActivity map = Robolectric.buildActivity(BaiDuMapActivity.class, new Intent()).setup().get();
        TestApp.idleFor(500);
        assertTrue(TestApp.idleUntil(() -> {
            map.findViewById(R.id.tool_right).performClick();
            return shadowOf(map).getResultIntent() != null;
        }));
        Intent result = shadowOf(map).getResultIntent();
        assertEquals("30.27", result.getStringExtra("_lat"));
        assertEquals("120.15", result.getStringExtra("_lng"));
    }

    @Test
    public void chooseCity_fromTheLetterList() {
        deviceAt(30.27, 120.15);
        Intent intent = new Intent();
        intent.putExtra("_ids", "330100");
        CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class, intent).setup().get();
        assertEquals(List.of("返回", "选择城市"), TestApp.titleBar(city));
        TextView current = city.findViewById(R.id.tv_currentCity);
        assertTrue(TestApp.idleUntil(() -> "杭州市".equals(current.getText().toString())));
        androidx.recyclerview.widget.RecyclerView sections = city.findViewById(R.id.recycler);
        assertEquals(3, sections.getAdapter().getItemCount()); // letters H, N, S
        android.view.View n = WarehouseTest.row(sections, 1);
        assertTrue(texts(n).startsWith("N"));
        androidx.recyclerview.widget.RecyclerView inN = n.findViewById(R.id.recycler);
        android.view.View nanjing = WarehouseTest.row(inN, 1);
        assertEquals("南京市", ((TextView) nanjing.findViewById(R.id.tv)).getText().toString());
        nanjing.findViewById(R.id.tv).performClick();
        assertTrue(city.isFinishing());
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forcedCityChoice_currentCityNotOpen_isRefused_thenAListCityOpensTheMainScreen() {
        deviceAt(31.30, 120.58);
        CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        TextView current = city.findViewById(R.id.tv_currentCity);
        assertTrue(TestApp.idleUntil(() -> "苏州市".equals(current.getText().toString())));
        current.performClick();
        assertEquals("当前城市未开放服务,请选择其他城市！", TestApp.toast());
        assertFalse(city.isFinishing());

        androidx.recyclerview.widget.RecyclerView hot = city.findViewById(R.id.recycler_hot);
        WarehouseTest.row(hot, 0).findViewById(R.id.tv).performClick();
        assertTrue(city.isFinishing());
        TestApp.next(MainClientActivity.class);
    }
}
