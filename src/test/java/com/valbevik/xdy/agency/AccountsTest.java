package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.EditText;
import android.widget.TextView;

import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.presenter.LoginPerenter;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.ui.AppConfigurationActivity;
import com.valbevik.xdy.agency.ui.first.FirstActivity;
import com.valbevik.xdy.agency.ui.pay.password.PayPasswordNewActivity;
import com.valbevik.xdy.agency.ui.user.AuthenticationActivity;
import com.valbevik.xdy.agency.ui.user.LogoutActivity;
import com.valbevik.xdy.agency.ui.user.LogoutExplainActivity;
import com.valbevik.xdy.agency.dialog.FxUpdateDialog;
import com.valbevik.xdy.agency.ui.UpdateActivity;
import com.valbevik.xdy.agency.ui.login.AlertPwdActivity;
import com.valbevik.xdy.agency.ui.mine.UserInfoActivity;
import com.valbevik.xdy.agency.ui.login.ForgetActivity;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.setting.SettingActivity;
import com.valbevik.xdy.agency.ui.login.RegisterPageActivity;
import com.valbevik.xdy.agency.ui.web.ReadWebActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Accounts: log in, register, passwords, settings, sign out, profile, close account, hidden config, update. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        UserInfo.getInstance().exitLogin();
        // FileProvider keeps its roots statically; each Robolectric test has its own folders
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        }
    }

    @org.junit.After
    public void tearDown() {
        UserInfo.getInstance().exitLogin();
    }

    private static boolean toastIs(String text) {
        return TestApp.idleUntil(() -> text.equals(TestApp.toast()));
    }

    /** Login screen as the guards open it; the first-time agreement accepted. */
    private static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the agreement, whichever dialog came last (a late reply may have opened one)
        for (Dialog agreement : ShadowDialog.getShownDialogs())
            if (agreement instanceof com.valbevik.xdy.agency.dialog.AgreementDialog && agreement.isShowing()) agreement.findViewById(R.id.tv_sure).performClick();
        return login;
    }

    /** What a text field shows on screen: a hidden password as dots. */
    private static String shown(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getLayout().getText().toString();
    }

    private static void fillLogin(LoginActivity login, String phone, String pwd) {
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_checkcode)).setText(pwd);
        click(login, R.id.btn_login);
    }

    // ----------------------------------------------------------------

    @Test
    public void passwordLoginStoresUserOpensMainAndPrefillsNextTime() {
        LoginActivity login = openLogin();
        fillLogin(login, "13800000001", "123456");
        TestApp.next(MainClientActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("u1", UserInfo.getInstance().getUserId());
        assertEquals(server.state().tokenOf("u1"), UserInfo.getInstance().getToken());
        assertEquals("今日已完成", ContentTest.task("每日登录").getText().toString());

        UserInfo.getInstance().exitLogin();
        LoginActivity again = openLogin();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.ed_phone)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.ed_checkcode)).getText().toString());
        // the remembered password shows hidden until 显示密码 is ticked
        assertEquals("••••••", shown(again, R.id.ed_checkcode));
        click(again, R.id.rb_yan);
        assertEquals("123456", shown(again, R.id.ed_checkcode));

        // not remembered: no password next time
        ((android.widget.CheckBox) again.findViewById(R.id.rb_pwd)).setChecked(false);
        click(again, R.id.btn_login);
        TestApp.next(MainClientActivity.class);
        UserInfo.getInstance().exitLogin();
        assertEquals("", ((EditText) openLogin().findViewById(R.id.ed_checkcode)).getText().toString());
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

    // ----------------------------------------------------------------

    @Test
    public void smsCodeLoginWithTheCodeTheServerSent() throws Exception {
        LoginActivity login = openLogin();
        java.lang.reflect.Field f = LoginActivity.class.getDeclaredField("loginPerenter");
        f.setAccessible(true);
        LoginPerenter presenter = (LoginPerenter) f.get(login);
        presenter.getSmsCode("13800000002");
        assertTrue(TestApp.idleUntil(() -> server.state().lastSmsCode("13800000002") != null));
        presenter.codeLogin("13800000002", "000000x", "");
        assertTrue(toastIs("验证码错误"));
        presenter.codeLogin("13800000002", server.state().lastSmsCode("13800000002"), "");
        TestApp.next(MainClientActivity.class);
        assertEquals("u2", UserInfo.getInstance().getUserId());
    }

    // ----------------------------------------------------------------

    /** Register screen opened from the login screen, its agreement read and accepted. */
    private static RegisterPageActivity openRegister(LoginActivity login) {
        click(login, R.id.btn_regest);
        RegisterPageActivity reg = TestApp.next(RegisterPageActivity.class);
        assertEquals(java.util.List.of("返回", "注册"), TestApp.titleBar(reg));
        click(reg, R.id.text_protocol);
        Intent read = shadowOf(reg).getNextStartedActivityForResult().intent;
        ReadWebActivity web = Robolectric.buildActivity(ReadWebActivity.class, read).setup().get();
        click(web, R.id.tv_agree);
        shadowOf(reg).receiveResult(read, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        return reg;
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per looper turn). */
    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void text(android.app.Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private String sendCode(RegisterPageActivity reg, String phone) {
        text(reg, R.id.ed_phone, phone);
        click(reg, R.id.tv_code);
        assertTrue(TestApp.idleUntil(() -> server.state().lastSmsCode(phone) != null));
        assertTrue(toastIs("验证码发送成功，请注意查收"));
        return server.state().lastSmsCode(phone);
    }

    @Test
    public void personalRegistrationCreatesUserAndReturnsPhoneToLogin() {
        LoginActivity login = openLogin();
        RegisterPageActivity reg = openRegister(login);
        // an empty field is named by its own hint
        click(reg, R.id.btn_affirm);
        assertTrue(toastIs("请输入昵称"));
        text(reg, R.id.ed_nickname, "王五");
        text(reg, R.id.et_authCode, sendCode(reg, "13900000009"));
        click(reg, R.id.btn_affirm);
        assertTrue(toastIs("请输入密码"));
        text(reg, R.id.password, "abcdef");
        text(reg, R.id.password1, "abcdeg");
        assertEquals("••••••", shown(reg, R.id.password));
        assertEquals("••••••", shown(reg, R.id.password1));
        click(reg, R.id.btn_affirm);
        assertTrue(toastIs("两次输入的密码不一致"));
        // a space before five characters does not make six
        text(reg, R.id.password, " 12345");
        text(reg, R.id.password1, " 12345");
        click(reg, R.id.btn_affirm);
        assertTrue(toastIs("密码长度不能少于6位"));
        assertFalse(reg.isFinishing());
        text(reg, R.id.password, "abcdef");
        text(reg, R.id.password1, "abcdef");
        click(reg, R.id.btn_affirm);
        assertTrue(TestApp.idleUntil(reg::isFinishing));
        com.google.gson.JsonObject user = server.state().user("13900000009");
        assertEquals("王五", user.get("nickName").getAsString());
        assertEquals("abcdef", user.get("password").getAsString());

        shadowOf(login).receiveResult(new Intent(login, RegisterPageActivity.class), shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        assertEquals("13900000009", ((EditText) login.findViewById(R.id.ed_phone)).getText().toString());
        assertTrue(toastIs("注册成功"));
    }

    @Test
    public void businessRegistrationSendsPickedCompanyTypeAndArea() {
        RegisterPageActivity reg = openRegister(openLogin());
        click(reg, R.id.tv_enterprise);
        String code = sendCode(reg, "13900000008");
        text(reg, R.id.et_authCode, code);
        text(reg, R.id.password, "123456");
        text(reg, R.id.password1, "123456");
        text(reg, R.id.et_companyName, "示例贸易公司");
        text(reg, R.id.et_contacts, "赵六");
        text(reg, R.id.et_detailedAddress, "示例路8号");
        TestApp.settle(); // the company types the screen asked for on opening
        click(reg, R.id.tv_comType);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idleUntil(() -> true);
        assertEquals("有限责任公司", ((TextView) reg.findViewById(R.id.tv_comType)).getText().toString());

        click(reg, R.id.tv_area);
        Intent area = shadowOf(reg).getNextStartedActivityForResult().intent;
        BeAdd picked = new BeAdd();
        picked.setProvinceId("p1");
        picked.setProvinceName("示例省");
        picked.setCityId("p11");
        picked.setCityName("示例市");
        picked.setDistrictId("p111");
        picked.setDistrictName("示例区");
        shadowOf(reg).receiveResult(area, android.app.Activity.RESULT_OK, new Intent().putExtra("_object", picked));
        click(reg, R.id.btn_affirm);
        assertTrue(TestApp.idleUntil(reg::isFinishing));
        com.google.gson.JsonObject user = server.state().user("13900000008");
        assertEquals("ct2", user.get("companyTypeId").getAsString());
        assertEquals("p11", user.get("cityId").getAsString());
        assertEquals("示例贸易公司", user.get("companyName").getAsString());
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    // ----------------------------------------------------------------

    @Test
    public void forgottenPasswordResetBySmsThenOnlyTheNewOneLogsIn() {
        LoginActivity login = openLogin();
        click(login, R.id.forget_pwd);
        ForgetActivity forget = TestApp.next(ForgetActivity.class);
        assertEquals(java.util.List.of("返回", "忘记密码"), TestApp.titleBar(forget));
        text(forget, R.id.user_name, "13800000002");
        click(forget, R.id.tv_code);
        assertTrue(TestApp.idleUntil(() -> server.state().lastSmsCode("13800000002") != null));
        assertTrue(toastIs("验证码已发送"));
        text(forget, R.id.ed_checkcode, server.state().lastSmsCode("13800000002"));
        text(forget, R.id.password1, "abc");
        click(forget, R.id.btn_register);
        assertTrue(toastIs("密码长度不能少于6位"));
        text(forget, R.id.password1, "newpass2");
        assertEquals("••••••••", shown(forget, R.id.password1));
        click(forget, R.id.rb_yan);
        assertEquals("newpass2", shown(forget, R.id.password1));
        click(forget, R.id.btn_register);
        assertTrue(TestApp.idleUntil(forget::isFinishing));

        fillLogin(login, "13800000002", "654321");
        assertTrue(toastIs("密码错误"));
        fillLogin(login, "13800000002", "newpass2");
        TestApp.next(MainClientActivity.class);
        assertEquals("u2", UserInfo.getInstance().getUserId());
    }

    @Test
    public void changePasswordFromSettingsNeedsTheOldOneAndSignsOut() {
        BeUser user = TestApp.loginAs("13800000001");
        user.setPassword("123456");
        UserInfo.getInstance().loginUser(user, true);
        // the gear on the 我的 tab
        SettingActivity setting = TestApp.fromMine(R.id.icon_setting, SettingActivity.class);
        click(setting, R.id.alert_pwd);
        AlertPwdActivity alert = TestApp.next(AlertPwdActivity.class);
        text(alert, R.id.old_pwd, "111111");
        text(alert, R.id.new_pwd, "secret9");
        text(alert, R.id.new_pwd1, "secret9");
        assertEquals(java.util.List.of("••••••", "•••••••", "•••••••"), java.util.List.of(shown(alert, R.id.old_pwd), shown(alert, R.id.new_pwd), shown(alert, R.id.new_pwd1)));
        click(alert, R.id.rb_yan1);
        assertEquals("111111", shown(alert, R.id.old_pwd));
        click(alert, R.id.btn_register);
        assertTrue(toastIs("原密码错误"));
        text(alert, R.id.old_pwd, "123456");
        click(alert, R.id.btn_register);
        LoginActivity login = TestApp.next(LoginActivity.class);
        assertTrue(alert.isFinishing());
        assertFalse(UserInfo.getInstance().isUser());
        // the old password is not offered again
        assertEquals("", ((EditText) login.findViewById(R.id.ed_checkcode)).getText().toString());
        assertEquals("secret9", server.state().user("13800000001").get("password").getAsString());
    }

    // ----------------------------------------------------------------

    @Test
    public void signOutFromSettingsLeavesTheAppAsGuest() {
        TestApp.loginAs("13800000001");
        MainClientActivity main = TestApp.tapMine("设置");
        SettingActivity setting = TestApp.next(SettingActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(setting.getWindow().getDecorView()).contains("400-000-0000")));
        assertEquals(java.util.List.of("返回", "设置"), TestApp.titleBar(setting));
        // the version the manifest names
        assertTrue(TestApp.texts(setting).toString(), TestApp.texts(setting).contains("0.4.3XDY"));
        click(setting, R.id.btn_exitapp);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_two).performClick();
        TestApp.next(LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(UserInfo.getInstance().isUser());
        assertEquals("", UserInfo.getInstance().getToken());

        MainClientActivity guest = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        View mine = findText(guest.getWindow().getDecorView(), "我的");
        mine.performClick();
        TestApp.next(LoginActivity.class);
    }

    // ----------------------------------------------------------------

    @Test
    public void smsIdentityCheckHandsTheCodeToTheNewPayPasswordScreen() {
        TestApp.loginAs("13800000002");
        SettingActivity setting = TestApp.fromMine("设置", SettingActivity.class);
        click(setting, R.id.tv_pay_password);
        AuthenticationActivity auth = TestApp.next(AuthenticationActivity.class);
        assertTrue(TestApp.visibleTexts(auth.getWindow().getDecorView()).contains("13800000002"));
        assertEquals(java.util.List.of("返回", "支付密码"), TestApp.titleBar(auth));
        click(auth, R.id.tv_confirm);
        assertTrue(toastIs("请输入验证码"));
        click(auth, R.id.tv_code);
        assertTrue(toastIs("验证码发送成功"));
        String code = server.state().lastSmsCode("13800000002");
        text(auth, R.id.ed_checkCode, code);
        click(auth, R.id.tv_confirm);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayPasswordNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra("_code"));
        assertEquals(1, next.getIntExtra("_type", 0));
        assertTrue(auth.isFinishing());
        // settings' back control closes it
        click(setting, R.id.tool_left);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void closeAccountAfterTheExplanationAndAnSmsCode() throws Exception {
        fillLogin(openLogin(), "13800000002", "654321"); // password remembered
        TestApp.next(MainClientActivity.class);
        SettingActivity setting = TestApp.fromMine(R.id.icon_setting, SettingActivity.class);
        click(setting, R.id.set_logout);
        LogoutExplainActivity explain = TestApp.next(LogoutExplainActivity.class);
        String page = shadowOf((android.webkit.WebView) explain.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/resource/账号注销说明.html", page);
        click(explain, R.id.tv_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two).performClick();
        LogoutActivity logout = TestApp.next(LogoutActivity.class);
        assertTrue(explain.isFinishing());

        text(logout, R.id.ed_phone, "1380000");
        click(logout, R.id.tv_code);
        assertTrue(toastIs("请输入正确的手机号"));
        text(logout, R.id.ed_phone, "13800000002");
        click(logout, R.id.tv_code);
        assertTrue(TestApp.idleUntil(() -> server.state().lastSmsCode("13800000002") != null));
        text(logout, R.id.et_authCode, server.state().lastSmsCode("13800000002"));
        click(logout, R.id.tv_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two).performClick();
        LoginActivity login = TestApp.next(LoginActivity.class);
        assertEquals("", ((EditText) login.findViewById(R.id.ed_checkcode)).getText().toString());
        assertFalse(UserInfo.getInstance().isUser());
        assertEquals(null, server.state().user("13800000002"));
    }

    // ----------------------------------------------------------------

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void hiddenConfigurationWritesServerCompanyAndMiniProgramType() {
        TestApp.loginAs("13800000001");
        SettingActivity setting = TestApp.fromMine(R.id.icon_setting, SettingActivity.class);
        for (int i = 0; i < 5; i++) click(setting, R.id.tool_title);
        setting.findViewById(R.id.tool_title).performLongClick();
        AppConfigurationActivity config = TestApp.next(AppConfigurationActivity.class);
        assertEquals(java.util.List.of("返回", "应用配置"), TestApp.titleBar(config));
        assertEquals(server.url(), ((EditText) config.findViewById(R.id.et_httpUrl)).getText().toString());

        text(config, R.id.et_httpUrl, "http://10.0.0.2:8080");
        click(config, R.id.save);
        assertTrue(toastIs("路径需要以\"/\"结尾"));
        text(config, R.id.et_httpUrl, "http://10.0.0.2:8080/");
        text(config, R.id.et_companyId, "c9");
        // the user's dump, shown behind this hour's key, leaves 体验版 in reach
        text(config, R.id.et_key, String.valueOf(new java.util.Date().getTime() / 3600000 * 36));
        TestApp.tap(config.findViewById(R.id.show));
        assertTrue(((TextView) config.findViewById(R.id.userDetails)).getText().toString().contains("13800000001"));
        View beta = TestApp.shownText(config.getWindow().getDecorView(), "体验版");
        assertTrue(TestApp.inWindow(beta));
        TestApp.tap(beta);
        assertTrue(((android.widget.RadioButton) beta).isChecked());
        click(config, R.id.save);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two).performClick();
        assertEquals("http://10.0.0.2:8080/", AppInfo.getUrl());
        assertEquals("c9", AppInfo.getCompanyId());
        assertEquals(2, AppInfo.getWeChatType());
        assertEquals(FirstActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    // ----------------------------------------------------------------

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void editProfileUploadsAvatarFromAlbumAndSavesNickname() throws Exception {
        TestApp.loginAs("13800000001");
        UserInfoActivity info = TestApp.fromMine("个人资料", UserInfoActivity.class);
        assertEquals(java.util.List.of("返回", "个人资料"), TestApp.titleBar(info));
        assertEquals("张三", ((EditText) info.findViewById(R.id.et_nick_name)).getText().toString());

        text(info, R.id.et_nick_name, " ");
        click(info, R.id.tv_save);
        assertTrue(toastIs("请输入昵称"));

        // the album hands back a picture, which goes to the crop screen
        click(info, R.id.img_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two).performClick();
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        java.io.File picked = new java.io.File(info.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(album, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result is read back through the FileProvider, which Robolectric on Java 17 cannot
        // open without --add-opens java.base/java.io; the cropped square is handed on as a file.
        info.photoResult(android.net.Uri.fromFile(picked));
        assertTrue(TestApp.idleUntil(() -> !server.state().table("uploads").isEmpty()));
        // the reply reaches the screen when its loading dialog closes
        assertTrue(TestApp.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        String avatar = server.state().table("uploads").get(0).get("fileUrl").getAsString();

        text(info, R.id.et_nick_name, "张三丰");
        click(info, R.id.tv_save);
        assertTrue(TestApp.idleUntil(info::isFinishing));
        com.google.gson.JsonObject u1 = server.state().user("13800000001");
        assertEquals("张三丰", u1.get("nickName").getAsString());
        assertEquals(avatar, u1.get("avatore").getAsString());
        assertEquals("张三丰", UserInfo.getInstance().getUser().getNickName());
        assertEquals(avatar, UserInfo.getInstance().getUser().getAvatore());
        // opened again it shows the new nickname; its 返回 closes it
        UserInfoActivity again = TestApp.fromMine("个人资料", UserInfoActivity.class);
        assertEquals("张三丰", ((EditText) again.findViewById(R.id.et_nick_name)).getText().toString());
        TestApp.tap(again.findViewById(R.id.tool_left));
        assertTrue(again.isFinishing());
    }

    // ----------------------------------------------------------------

    @Test
    public void sameVersionOnTheServerSaysThereIsNoUpdate() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.set_updata);
        assertTrue(toastIs("当前已是最新版本"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void newerVersionDownloadsTheApkAndHandsItToTheInstaller() {
        synchronized (server.state()) {
            server.state().version.addProperty("codeNumber", 20);
            server.state().version.addProperty("codeVersion", "2.0");
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // the device reads the downloaded archive as this app signed with the same key
        android.content.pm.Signature key = new android.content.pm.Signature("0a0b0c");
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = new android.content.pm.Signature[]{key};

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.set_updata);
        UpdateActivity update = TestApp.next(UpdateActivity.class);
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof FxUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.visibleTexts(dialog.getWindow().getDecorView()).toString().contains("2.0"));
        java.io.File apk = new java.io.File(update.getSavePath(), "zspfsc.apk");
        android.content.pm.PackageInfo archive = new android.content.pm.PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new android.content.pm.Signature[]{key};
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        dialog.findViewById(R.id.down_load).performClick();
        // installs from this app not allowed yet: the dialog leads to this app's own settings page
        assertTrue(TestApp.idleUntil(() -> dialogWith("请同意应用安装权限") != null));
        dialogWith("请同意应用安装权限").findViewById(R.id.dialog_two).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        pm.setCanRequestPackageInstalls(true);
        shadowOf(update).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        Intent[] install = new Intent[1];
        assertTrue(TestApp.idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.valbevik.xdy.csyp.provider", install[0].getData().getAuthority());
        assertTrue(apk.length() > 0);
    }

    private static Dialog dialogWith(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && TestApp.visibleTexts(d.getWindow().getDecorView()).contains(text) ? d : null;
    }

    @Test
    public void newerVersionAtStartCanBeDeclinedAndTheAppGoesOn() {
        synchronized (server.state()) {
            server.state().version.addProperty("codeNumber", 20);
        }
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TestApp.idleFor(1000);
        UpdateActivity update = TestApp.next(UpdateActivity.class);
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof FxUpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.update_caneln).performClick();
        assertTrue(update.isFinishing());
        shadowOf(first).receiveResult(new Intent(first, UpdateActivity.class), shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        TestApp.next(MainClientActivity.class);
        assertTrue(first.isFinishing());
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }
}
