package com.valbevik.xdy.agency;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.valbevik.xdy.agency.ui.first.FirstActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The job "start the app": splash, agreement on first run, update check, main screen with home data. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void firstRunAgreesThenOpensHomeWithServerData() {
        MainClientActivity main = TestApp.startApp();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(main.getWindow().getDecorView()).contains("纸皮核桃 500g")));
        assertTrue(TestApp.visibleTexts(main.getWindow().getDecorView()).contains("首页"));
    }

    @Test
    public void declinedAgreementClosesTheApp() {
        TestApp.server();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_cancel).performClick();
        assertTrue(first.isFinishing());
        assertFalse(agreement.isShowing());
    }
}
