package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.valbevik.xdy.agency.ui.first.WelcomeActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The welcome guide: four pages; swiping on past the last one leaves the guide. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    /** Drags a finger from right to left across the pager. */
    private static void swipeLeft(ViewPager pager) {
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f, x = pager.getWidth() * 0.8f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * pager.getWidth() * 0.06f, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - pager.getWidth() * 0.6f, y, 0));
        TestApp.idleFor(1000);
    }

    private static ViewPager pagerOf(WelcomeActivity welcome) {
        ViewPager pager = welcome.findViewById(R.id.wl_pager);
        TestApp.idleUntil(() -> pager.getWidth() > 0);
        return pager;
    }

    @Test
    public void swipingPastTheLastPageOpensTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = pagerOf(welcome);
        assertEquals(4, pager.getAdapter().getCount());
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        assertFalse(welcome.isFinishing());
        pager.setCurrentItem(3, false);
        TestApp.idleFor(500);
        assertFalse(welcome.isFinishing());
        swipeLeft(pager);
        TestApp.next(MainClientActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void tappingTheLastPageOpensTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = pagerOf(welcome);
        pager.setCurrentItem(3, false);
        TestApp.idleFor(500);
        for (androidx.fragment.app.Fragment f : welcome.getSupportFragmentManager().getFragments())
            if (f.requireArguments().getInt("position") == 3) f.requireView().performClick();
        TestApp.next(MainClientActivity.class);
    }

    @Test
    public void openedAgainWithTheWelcomeExtraItOnlyCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class).putExtra("welcome", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        ViewPager pager = pagerOf(welcome);
        pager.setCurrentItem(3, false);
        swipeLeft(pager);
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
