package com.valbevik.xdy.agency;

import static com.valbevik.xdy.agency.BrowseTest.dialogShowing;
import static com.valbevik.xdy.agency.BrowseTest.findText;
import static com.valbevik.xdy.agency.BrowseTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valbevik.xdy.agency.ui.collcetion.CollectionActivity;
import com.valbevik.xdy.agency.ui.contact.ContactActivity;
import com.valbevik.xdy.agency.ui.contact.NewFriendsActivity;
import com.valbevik.xdy.agency.ui.contact.OfficalAccountActivity;
import com.valbevik.xdy.agency.ui.contact.SearchOffcalOrFriendActivity;
import com.valbevik.xdy.agency.ui.contact.bean.BeFriend;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.StubState;

/** Followed shops, shop and friend search, contacts, the old collected-shops list. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    private StubServer server;

    @Before
    public void keepServer() {
        server = TestApp.server();
        BrowseTest.enableButterKnifeClicks();
    }

    private StubState state() {
        return server.state();
    }

    private boolean has(String table, String field, String value, String field2, String value2) {
        synchronized (state()) {
            for (JsonObject row : state().where(table, field, value))
                if (row.get(field2) != null && value2.equals(row.get(field2).getAsString())) return true;
            return false;
        }
    }

    /** The list position of the row whose shop or friend has this name. */
    private static int row(ListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object o = adapter.getItem(i);
            if (o instanceof BeOffical && name.equals(((BeOffical) o).getShopName())) return i;
            if (o instanceof BeFriend && name.equals(((BeFriend) o).getNickName())) return i;
        }
        throw new AssertionError("no row " + name);
    }

    private static void longPress(ListView list, String name) {
        int pos = row(list, name);
        list.getOnItemLongClickListener().onItemLongClick(list, null, pos, 0);
    }

    /** My followed shops (grouped by the server, listed flat), searched by name, and one unfollowed. */
    @Test
    public void followedShopsSearchAndUnfollow() {
        TestApp.loginAs("13800000001");
        OfficalAccountActivity a = Robolectric.buildActivity(OfficalAccountActivity.class).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(a, "示例自营商超") && shows(a, "示例生鲜店")));

        TextView filter = a.findViewById(R.id.filter_edit);
        filter.setText("生鲜");
        filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestApp.idleUntil(() -> !shows(a, "示例自营商超") && shows(a, "示例生鲜店")));

        findText(a.getWindow().getDecorView(), "取消关注").performClick();
        dialogShowing("取消关注").findViewById(R.id.dialog_two).performClick();
        assertTrue(TestApp.idleUntil(() -> !shows(a, "示例生鲜店")));
        assertFalse(has("attentions", "userId", "u1", "shopId", "s2"));
        assertTrue(has("attentions", "userId", "u1", "shopId", "s1"));
    }

    /** From my followed shops, search shops and follow one; the result row turns to unfollow. */
    @Test
    public void searchShopsToFollow() {
        TestApp.loginAs("13800000002");
        OfficalAccountActivity a = Robolectric.buildActivity(OfficalAccountActivity.class).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(a, "示例自营商超")));
        a.findViewById(R.id.tool_right).performClick();
        SearchOffcalOrFriendActivity s = TestApp.next(SearchOffcalOrFriendActivity.class);
        assertTrue(shows(s, "添加公众号"));

        ((TextView) s.findViewById(R.id.filter_edit)).setText("示例");
        s.findViewById(R.id.ll_search).performClick();
        assertTrue(TestApp.idleUntil(() -> shows(s, "示例自营商超") && shows(s, "示例生鲜店") && shows(s, "关注")));
        findText(s.getWindow().getDecorView(), "关注").performClick();
        assertTrue(TestApp.idleUntil(() -> has("attentions", "userId", "u2", "shopId", "s2")));
        assertTrue(TestApp.idleUntil(() -> !shows(s, "关注") && shows(s, "示例生鲜店")));
        assertEquals("今日已完成", ContentTest.task("关注店铺").getText().toString());
    }

    /** From friend requests, search users by nickname and ask one to be a friend; an empty key is refused. */
    @Test
    public void searchUsersToAddAndEmptyKeyIsRefused() {
        TestApp.loginAs("13800000001");
        NewFriendsActivity f = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
        f.findViewById(R.id.tool_right).performClick();
        SearchOffcalOrFriendActivity s = TestApp.next(SearchOffcalOrFriendActivity.class);
        assertTrue(shows(s, "添加好友"));

        s.findViewById(R.id.ll_search).performClick();
        assertEquals("请输入搜索关键词", TestApp.toast());

        ((TextView) s.findViewById(R.id.filter_edit)).setText("孙");
        s.findViewById(R.id.ll_search).performClick();
        assertTrue(TestApp.idleUntil(() -> shows(s, "孙七") && shows(s, "添加")));
        findText(s.getWindow().getDecorView(), "添加").performClick();
        assertTrue(TestApp.idleUntil(() -> has("friendApplies", "fromUserId", "u1", "toUserId", "u5")));
        assertTrue(TestApp.idleUntil(() -> shows(s, "孙七") && !shows(s, "添加")));
    }

    /** The contact list shows my friends under their letters; a long press deletes one. */
    @Test
    public void contactListGroupsAndDeletes() {
        TestApp.loginAs("13800000001");
        ContactActivity c = Robolectric.buildActivity(ContactActivity.class).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(c, "W") && shows(c, "王五") && shows(c, "Z") && shows(c, "赵六")));

        longPress(c.findViewById(R.id.listview), "赵六");
        dialogShowing("删除").findViewById(R.id.dialog_two).performClick();
        assertTrue(TestApp.idleUntil(() -> !shows(c, "赵六") && shows(c, "王五")));
        assertFalse(has("friends", "userId", "u1", "friendId", "u4"));
        assertFalse(has("friends", "userId", "u4", "friendId", "u1"));

    }

    /** A friend request agreed from the contact list's new-friends page shows in the contacts on return. */
    @Test
    public void agreedRequestJoinsContacts() {
        TestApp.loginAs("13800000002");
        org.robolectric.android.controller.ActivityController<ContactActivity> ctl = Robolectric.buildActivity(ContactActivity.class).setup();
        ContactActivity c = ctl.get();
        assertTrue(TestApp.idleUntil(() -> shows(c, "暂无好友")));
        c.findViewById(R.id.tool_right).performClick();
        NewFriendsActivity f = TestApp.next(NewFriendsActivity.class);
        assertTrue(TestApp.idleUntil(() -> shows(f, "接受")));
        findText(f.getWindow().getDecorView(), "接受").performClick();
        assertTrue(TestApp.idleUntil(() -> has("friends", "userId", "u2", "friendId", "u1")));

        ctl.pause().stop().restart().start().resume();
        assertTrue(TestApp.idleUntil(() -> shows(c, "Z") && shows(c, "张三")));
    }

    /** The old collected-shops list shows my collected shop; a long press uncollects it. */
    @Test
    public void collectedShopsListAndRemove() {
        TestApp.loginAs("13800000001");
        CollectionActivity c = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(c, "示例生鲜店")));
        assertFalse(shows(c, "示例自营商超"));

        longPress(c.findViewById(R.id.xlistview), "示例生鲜店");
        dialogShowing("取消收藏").findViewById(R.id.dialog_two).performClick();
        assertTrue(TestApp.idleUntil(() -> !shows(c, "示例生鲜店")));
        assertFalse(has("shopCollects", "userId", "u1", "shopId", "s2"));
    }
}
