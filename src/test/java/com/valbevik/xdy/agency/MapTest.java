package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.valbevik.xdy.agency.ui.confirm.CityDeliveryActivity;
import com.valbevik.xdy.agency.ui.map.MapActivity;
import com.valbevik.xdy.agency.ui.map.PathPlanningActivity;
import com.valbevik.xdy.agency.ui.shop.ShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A shop on the map with navigation to it; driving and walking routes to a point. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Before
    public void startServer() {
        TestApp.server();
    }

    /** What the map stand-in keeps: the overlays set on the map. */
    @SuppressWarnings("unchecked")
    private static List<Object> overlays(MapView view) {
        try {
            java.lang.reflect.Field f = BaiduMap.class.getDeclaredField("overlays");
            f.setAccessible(true);
            return (List<Object>) f.get(view.getMap());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A rating bar as wide as its stars: a bar stretched wider shows more of them. */
    static boolean starsAtOwnSize(android.widget.RatingBar bar) {
        int star = ((android.graphics.drawable.LayerDrawable) bar.getProgressDrawable()).getDrawable(0).getIntrinsicWidth();
        return bar.getNumStars() * star == bar.getWidth();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void shopAddress_showsTheShopOnTheMap_navigationNeedsAFix() {
        TestApp.loginAs("13800000001");
        ShopActivity s = Robolectric.buildActivity(ShopActivity.class, GoodsTest.shop("s1")).setup().get();
        assertTrue(TestApp.idleUntil(() -> s.shop != null));
        ((androidx.viewpager.widget.ViewPager) s.findViewById(R.id.content_pager)).setCurrentItem(2);
        TestApp.idleFor(10);
        // the 商家 rating shows its five stars at their own size
        android.widget.RatingBar bar = s.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.valbevik.xdy.agency.ui.shop.fr.ShopsInfoFr).findFirst().get().getView().findViewById(R.id.server_Rating);
        assertTrue(TestApp.inWindow(bar) && starsAtOwnSize(bar));
        s.findViewById(R.id.user_adress).performClick();
        MapActivity map = TestApp.next(MapActivity.class);
        assertEquals("示例市示例路1号", map.getIntent().getStringExtra("address"));
        assertTrue(TestApp.visibleTexts(map.getWindow().getDecorView()).contains("示例自营商超"));
        MapView mapView = map.findViewById(R.id.map);
        assertTrue(TestApp.idleUntil(() -> overlays(mapView).size() == 1));
        Marker marker = (Marker) overlays(mapView).get(0);
        assertEquals(39.90, marker.getPosition().latitude, 1e-9);
        assertEquals(116.40, marker.getPosition().longitude, 1e-9);

        // no position set on the device: the fix fails and navigation does not start
        androidx.appcompat.widget.Toolbar toolbar = map.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.right_btn, 0);
        assertTrue(TestApp.idleUntil(() -> "定位失败，请重新操作".equals(TestApp.toast())));

        // with a position, navigation goes to the Baidu Map app, which is not installed
        AddressTest.deviceAt(39.95, 116.45);
        toolbar.getMenu().performIdentifierAction(R.id.right_btn, 0);
        Dialog locating = ShadowDialog.getLatestDialog();
        assertTrue(locating.isShowing());
        assertTrue(TestApp.idleUntil(() -> !locating.isShowing()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void routesToAPoint_drivingAndWalking_thenNavigationListsNoMapApp() {
        AddressTest.deviceAt(30.27, 120.15);
        PathPlanningActivity p = routeToSecondPoint();
        TextView driving = p.findViewById(R.id.tv_Driving);
        TextView walking = p.findViewById(R.id.tv_Walking);
        assertTrue(TestApp.idleUntil(() -> driving.getText().toString().startsWith("驾车：")
                && walking.getText().toString().startsWith("步行：")));
        assertEquals("驾车：18分钟  11.12km", driving.getText().toString());
        assertEquals("步行：3小时05分钟  11.12km", walking.getText().toString());
        assertEquals("示例自提点二", ((TextView) p.findViewById(R.id.tv_end_site)).getText().toString());

        // driving is drawn first; walking replaces it
        MapView mapView = p.findViewById(R.id.map);
        assertTrue(TestApp.inWindow(mapView));
        assertEquals(1, overlays(mapView).size());
        assertTrue(overlays(mapView).get(0) instanceof Polyline);
        Object drivingLine = overlays(mapView).get(0);
        walking.performClick();
        TestApp.idleFor(10);
        assertEquals(1, overlays(mapView).size());
        assertFalse(overlays(mapView).get(0) == drivingLine);

        p.findViewById(R.id.img_navigation).performClick();
        Dialog nav = ShadowDialog.getLatestDialog();
        assertTrue(nav.isShowing());
        assertTrue(nav.findViewById(R.id.tv_no_map).isShown());
        assertFalse(nav.findViewById(R.id.tv_baidu).isShown());
    }

    /** With no position the route starts at 0,0, which is no place: both searches fail, and the screen says so. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void noPosition_findsNoRoute() {
        PathPlanningActivity p = routeToSecondPoint();
        TextView driving = p.findViewById(R.id.tv_Driving);
        TextView walking = p.findViewById(R.id.tv_Walking);
        assertTrue(TestApp.idleUntil(() -> "驾车：导航规划失败".contentEquals(driving.getText())
                && "步行：导航规划失败".contentEquals(walking.getText())));
    }

    /** The group checkout's pick-up point list, its map link: from my position to the second point. */
    private static PathPlanningActivity routeToSecondPoint() {
        GroupTest.sponsorFirstGoods().findViewById(R.id.ll_TakeTheirAdds).performClick();
        CityDeliveryActivity pick = TestApp.next(CityDeliveryActivity.class);
        RecyclerView points = pick.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> points.getChildCount() == 2));
        points.getChildAt(1).findViewById(R.id.tv_lookMap).performClick();
        return TestApp.next(PathPlanningActivity.class);
    }
}
