package com.valbevik.xdy.agency;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.first.FirstActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.ui.main.fr.FrClientMine;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared by the tests and the start command: one stand-in server for the whole run, the app's own
 * server setting (sp_url) pointed at it, and a main-looper pump for replies that arrive from
 * Retrofit's threads.
 */
public final class TestApp {
    private static StubServer server;

    /**
     * The app's Rx work scheduled and not yet done: a request runs as an action on the io scheduler
     * from before its call starts until its reply is handed to the main looper.
     */
    private static final java.util.Set<Object> rxOut = java.util.concurrent.ConcurrentHashMap.newKeySet();

    static {
        rx.plugins.RxJavaHooks.setOnScheduleAction(action -> {
            Object key = new Object();
            rxOut.add(key);
            return () -> {
                try {
                    action.call();
                } finally {
                    rxOut.remove(key);
                }
            };
        });
    }

    private TestApp() {
    }

    /** Starts the stand-in server once, back to its seed data, and points this test's app at it. */
    public static synchronized StubServer server() {
        try {
            if (server == null) server = StubServer.start(0);
            else {
                awaitNoRequestOut();
                // tokens issued earlier stay good: a request an earlier screen sends late would
                // otherwise get "token invalid" and log out this test's user
                java.util.Map<String, String> issued = new java.util.LinkedHashMap<>(server.state().tokens);
                server.state().reset();
                server.state().tokens.putAll(issued);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        clearStatics();
        RuntimeEnvironment.getApplication().getSharedPreferences("fxtx", 0).edit()
                .putString("sp_url", server.url()).commit();
        return server;
    }

    /**
     * Waits (5 s at most) until the app has no request out and its replies have landed: an earlier
     * test's last replies (posted after Robolectric emptied the looper) reach the earlier test's
     * user before the reset, not this test's. Work an earlier screen cancelled before it ran is
     * dropped then.
     */
    private static void awaitNoRequestOut() {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while ((requestsOut() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
        rxOut.clear();
    }

    private static int requestsOut() {
        int out = rxOut.size();
        if (com.valbevik.xdy.agency.http.AppClient.mRetrofit == null) return out;
        return out + ((okhttp3.OkHttpClient) com.valbevik.xdy.agency.http.AppClient.mRetrofit.callFactory()).dispatcher().runningCallsCount();
    }

    /** Runs the main looper until the app has no request out and the replies have landed. */
    public static void settle() {
        idleUntil(() -> requestsOut() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        idleFor(10);
    }

    /**
     * Starts the app as Android does: FirstActivity, the agreement accepted on first run, the
     * update check against the stand-in server, then the main screen it goes on to.
     */
    public static MainClientActivity startApp() {
        server();
        Robolectric.buildActivity(FirstActivity.class).setup();
        android.app.Dialog agreement = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing())
            agreement.findViewById(R.id.tv_sure).performClick();
        idleFor(1000);
        return next(MainClientActivity.class);
    }

    /**
     * What earlier tests in this JVM left in static fields: the app's singletons (the cached user,
     * the activity stack, the cart cache, the cached toast), EventBus's default bus with its
     * subscribers, and ButterKnife's click debounce (re-armed by a runnable on the main looper,
     * dropped when a test ends right after a click).
     */
    private static void clearStatics() {
        try {
            setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            setStatic(com.valbevik.xdy.agency.util.ToastUtil.class, "toast", null);
            setStatic(com.valbevik.xdy.agency.util.ToastUtil.class, "tvMsg", null);
            setStatic(UserInfo.class, "instance", null);
            setStatic(com.valbevik.xdy.agency.util.ActivityUtil.class, "activityUtil", null);
            setStatic(com.valbevik.xdy.agency.contants.StoreCartInfo.class, "instance", null);
            setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            // LitePal's stand-in keeps the last test's database open: each test starts on its own
            setStatic(org.litepal.LitePal.class, "database", null);
            java.lang.reflect.Field tables = Class.forName("org.litepal.crud.Store").getDeclaredField("TABLES");
            tables.setAccessible(true);
            ((java.util.Map<?, ?>) tables.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife turns clicks off after each click until a message on the main looper it caught at
     * class load turns them on again; once the looper has run, clicks are on, whichever looper that
     * message went to.
     */
    private static void enableClicks() {
        try {
            setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Logs a seed user in the way a successful login reply does: the server issues a token and the
     * app keeps the user through UserInfo.
     */
    public static BeUser loginAs(String phone) {
        StubServer server = server();
        com.google.gson.JsonObject user;
        synchronized (server.state()) {
            user = server.state().user(phone).deepCopy();
            user.addProperty("token", server.state().issueToken(user.get("userId").getAsString()));
        }
        user.remove("password");
        BeUser beUser = new com.google.gson.Gson().fromJson(user, BeUser.class);
        UserInfo.getInstance().loginUser(beUser, false);
        return beUser;
    }

    /** Runs the main looper until the condition holds; false when 10 s pass first. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            enableClicks();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Lets the main looper's clock run on, firing delayed messages. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        enableClicks();
    }

    /** The text of the app's latest toast, or null. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : ((android.widget.TextView) t.getView()).getText().toString();
    }

    /** The texts shown on a screen. */
    public static List<String> texts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    /**
     * The logged-in user's main screen, its 我的 tab tapped, then the entry showing the label (a
     * grid entry, a row) or with the id (an icon): scrolled to, checked to be on screen with a
     * size, and tapped; the screen it opens.
     */
    public static <T extends Activity> T fromMine(Object entry, Class<T> type) {
        tapMine(entry);
        return next(type);
    }

    /** As fromMine, for an entry that opens a dialog rather than a screen; the main screen. */
    public static MainClientActivity tapMine(Object entry) {
        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        shownText(main.findViewById(R.id.bottom_bar), "我的").performClick();
        View[] found = new View[1];
        java.util.function.BooleanSupplier shown = () -> {
            View mine = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof FrClientMine).findFirst().map(f -> f.getView()).orElse(null);
            if (mine == null) return false;
            found[0] = entry instanceof Integer ? mine.findViewById((Integer) entry) : shownText(mine, (String) entry);
            return found[0] != null && found[0].isShown();
        };
        if (!idleUntil(shown)) throw new AssertionError("我的 shows no " + entry);
        // the tab's replies (service number, order counts, the change-goods entry) land before the
        // tap; they rebind the grids, so the entry is looked up again
        settle();
        idleFor(20);
        if (!idleUntil(shown)) throw new AssertionError("我的 shows no " + entry);
        View v = found[0];
        View scroll = v;
        int y = 0;
        while (!(scroll instanceof androidx.core.widget.NestedScrollView)) {
            y += scroll.getTop();
            scroll = (View) scroll.getParent();
        }
        scroll.scrollTo(0, y);
        idleFor(20);
        if (!shown.getAsBoolean()) throw new AssertionError("我的 shows no " + entry);
        v = found[0];
        // a grid entry's row takes the tap
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        android.graphics.Rect onScreen = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(onScreen) || onScreen.width() == 0 || onScreen.height() == 0)
            throw new AssertionError(entry + " has no size on screen: " + onScreen);
        v.performClick();
        return main;
    }

    /** The shown text view under root with exactly this text, or null. */
    static View shownText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * The row of a list (a RecyclerView's child) that shows the text, the list scrolled to it as a
     * user would: a list lays out only the rows that fit on screen.
     */
    public static View row(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            int count = list.getAdapter() == null || !list.isShown() ? 0 : list.getAdapter().getItemCount();
            for (int p = 0; ; p++) {
                for (int i = 0; i < list.getChildCount(); i++)
                    if (visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
                if (p >= count) return null;
                list.scrollToPosition(p);
                idleFor(20);
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * True when the view, scrolled to as a user would (the lists and scroll views round it
     * brought to it), shows whole inside the window with a size.
     */
    public static boolean inWindow(View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idleFor(20);
        // a frame drawn, as on a screen: a pager's scroll under way goes on as far as the clock has it
        View root = v.getRootView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth() + 1, root.getHeight() + 1, android.graphics.Bitmap.Config.ARGB_8888)));
        return wholeOnScreen(v);
    }

    /** True when the view is shown with a size, whole inside its window (as it is now). */
    public static boolean wholeOnScreen(View v) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(shown)
                && shown.width() == v.getWidth() && shown.height() == v.getHeight();
    }

    /** True when the list row (a RecyclerView's or a ListView's child) that shows the text is laid out whole inside the window. */
    public static boolean rowInWindow(View root, String text) {
        View v = row(root, text);
        if (v == null) v = shownText(root, text);
        while (v != null && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)
                && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v != null && v.getParent() instanceof View && inWindow(v);
    }

    /** A finger's tap on the middle of the view as the window shows it: the views there decide which takes it. */
    public static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idleFor(100);
    }

    /** The next activity the app started, created and resumed the way Android would. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        if (!idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null))
            throw new AssertionError("no activity was started; last toast: " + toast());
        if (!started[0].getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The screen turned: the system recreates the activity from its saved state; the new one. */
    public static <T extends Activity> T rotate(T a) {
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.util.ReflectionHelpers.getField(shadowOf(a), "controller");
        return c.recreate().get();
    }

    /** The words of a screen's title bar (its toolbar or its TitleBar) as the user sees them. */
    public static List<String> titleBar(Activity a) {
        View bar = a.findViewById(R.id.toolbar);
        return visibleTexts(bar != null ? bar : a.findViewById(R.id.mTitleBar));
    }

    /** The texts the user sees on screen. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
