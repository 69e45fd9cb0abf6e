package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valbevik.xdy.agency.ui.goods.BookingGoodsDetailsActivity;
import com.valbevik.xdy.agency.ui.group.GroupBookingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Issue 9: group buying — browse, start or join, confirm, my bookings, booking detail. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    private static StubServer server;

    private static List<String> texts(Activity a) {
        return TestApp.visibleTexts(a.getWindow().getDecorView());
    }

    /** Group-buy goods of the first category, the list reached from the integral tasks. */
    private static GroupBookingListActivity openGroupList() {
        server = TestApp.server();
        TestApp.loginAs("13800000001");
        GroupBookingListActivity list = Robolectric.buildActivity(GroupBookingListActivity.class).setup().get();
        RecyclerView goods = list.findViewById(R.id.recycler3);
        assertTrue(TestApp.idleUntil(() -> goods.getAdapter().getItemCount() == 2 && goods.getChildCount() > 0));
        return list;
    }

    @Test
    public void browseGroupGoodsByCategory() {
        GroupBookingListActivity list = openGroupList();
        assertTrue(texts(list).contains("坚果炒货"));
        assertTrue(texts(list).contains("纸皮核桃 500g 拼团"));

        RecyclerView second = list.findViewById(R.id.recycler2);
        second.getChildAt(1).performClick();
        RecyclerView goods = list.findViewById(R.id.recycler3);
        assertTrue(TestApp.idleUntil(() -> goods.getAdapter().getItemCount() == 1));
        assertTrue(TestApp.idleUntil(() -> texts(list).contains("原味瓜子 250g 拼团")));
    }
}
