package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.presenter.LoginPerenter;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Accounts: log in, register, passwords, settings, sign out, profile, close account, hidden config, update. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
        UserInfo.getInstance().exitLogin();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static boolean toastIs(String text) {
        boolean seen = TestApp.idleUntil(() -> text.equals(toast()));
        if (!seen) System.out.println("toast: " + toast());
        return seen;
    }

    /** Login screen as the guards open it; the first-time agreement accepted. */
    private static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement instanceof com.valbevik.xdy.agency.dialog.AgreementDialog && agreement.isShowing()) agreement.findViewById(R.id.tv_sure).performClick();
        return login;
    }

    private static void fillLogin(LoginActivity login, String phone, String pwd) {
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_checkcode)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
    }

    // ---------------------------------------------------------------- job 1

    @Test
    public void passwordLoginStoresUserOpensMainAndPrefillsNextTime() {
        LoginActivity login = openLogin();
        fillLogin(login, "13800000001", "123456");
        TestApp.next(MainClientActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("u1", UserInfo.getInstance().getUserId());
        assertEquals(server.state().tokenOf("u1"), UserInfo.getInstance().getToken());

        UserInfo.getInstance().exitLogin();
        LoginActivity again = openLogin();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.ed_phone)).getText().toString());
    }

    @Test
    public void wrongPasswordOrEmptyPhoneShowsMessageAndStaysLoggedOut() {
        LoginActivity login = openLogin();
        fillLogin(login, "13800000001", "000000");
        assertTrue(toastIs("密码错误"));
        fillLogin(login, "", "123456");
        assertTrue(toastIs("请输入手机号"));
        assertFalse(UserInfo.getInstance().isUser());
        assertFalse(login.isFinishing());
    }
}
