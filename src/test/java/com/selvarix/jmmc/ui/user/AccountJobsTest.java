/*
 * Runs the app's start, welcome, tab, login, registration, password reset, profile, session and
 * upgrade flows end to end under Robolectric with native graphics, against BackendServer. Tests
 * register accounts through AppDriver, drive screens by view id and read back the image and SMS
 * codes the server issued, so the code screens can be completed. The offered app version is
 * server-wide, so every upgrade test restores the 1.0 offer in a finally block. Results between
 * screens are handed back with returnResult, or with receiveResult when an intent was peeked
 * before being consumed.
 */
package com.selvarix.jmmc.ui.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selvarix.jmmc.AppDriver;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.ui.mine.SetContactActivity;
import com.selvarix.jmmc.ui.tab.FindActivity;
import com.selvarix.jmmc.ui.tab.HomeRefreshActivity;
import com.selvarix.jmmc.ui.tab.MineActivity;
import com.selvarix.jmmc.ui.tab.MineOrderActivity;
import com.selvarix.jmmc.ui.tab.TabMainActivity;
import com.selvarix.jmmc.ui.welcome.WelcomeActivity;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import backend.BackendServer;

import static com.selvarix.jmmc.AppDriver.click;
import static com.selvarix.jmmc.AppDriver.launch;
import static com.selvarix.jmmc.AppDriver.next;
import static com.selvarix.jmmc.AppDriver.returnResult;
import static com.selvarix.jmmc.AppDriver.screenText;
import static com.selvarix.jmmc.AppDriver.tapTab;
import static com.selvarix.jmmc.AppDriver.type;
import static com.selvarix.jmmc.AppDriver.waitFor;
import static com.selvarix.jmmc.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the start, the welcome screen, the tabs and the account, each from the app's start
 * against the server stand-in, and the rules and server errors they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /** Opens the screen {@code from} asked for, which fetches an image code; waits for it. */
    private static <T extends Activity> T openWithImageCode(Activity from, Class<T> screen) {
        // The property is cleared before the screen opens, so no value an earlier test set for it
        // remains when this screen fetches its code.
        System.clearProperty("backend.imgcode");
        T activity = next(from, screen);
        // The code is fetched after the screen opens, so waiting until the server holds one keeps
        // sendSmsCode from typing null.
        waitFor("the image code", () -> BackendServer.lastImageCode() != null);
        return activity;
    }

    /** Types the mobile and the image code shown and asks for the SMS code; returns it. */
    private static String sendSmsCode(Activity screen, String phone) {
        type(screen, R.id.et_mobile, phone);
        // The image code typed is the last one the server issued, so it must be used on the screen
        // that fetched it.
        type(screen, R.id.et_img_code, BackendServer.lastImageCode());
        click(screen, R.id.tv_send_code);
        waitForToast("验证码已发送");
        // Reads back the code the server recorded for this phone, so tests can type the real SMS
        // code or a different one on purpose.
        return BackendServer.lastSmsCode(phone);
    }

    private static PswLoginActivity loginScreenFromStart() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        click(welcome, R.id.tv_to_login);
        return next(welcome, PswLoginActivity.class);
    }

    private static View dialogView(int id) {
        // Reads a view from the most recent dialog; with no dialog shown getLatestDialog gives
        // null, which is why callers check it first.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void startShowsGuidePagesThenTabs() {
        // The account is registered up front because the orders tab later demands a real login.
        String phone = AppDriver.registerAccount();
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        ViewPager pages = welcome.findViewById(R.id.welcome_vp);
        assertEquals(3, pages.getAdapter().getCount());
        // Each page pans for three seconds, then turns to the next; the host runs the pans through
        // while the screen comes up, so the last page shows.
        assertEquals(2, pages.getCurrentItem());

        // Register opens its own screen while the welcome screen stays, so skip can be pressed
        // next.
        click(welcome, R.id.tv_register);
        next(welcome, RegisterActivity.class);
        click(welcome, R.id.tv_skip);
        TabMainActivity tabMain = next(welcome, TabMainActivity.class);
        String tabs = screenText(tabMain);
        assertTrue(tabs, tabs.contains("首页") && tabs.contains("发现") && tabs.contains("订单") && tabs.contains("我的"));
        // Each tab is an activity in the tab host's LocalActivityManager: index 0 is
        // HomeRefreshActivity, 1 FindActivity and 3 MineActivity.
        assertTrue(tabMain.getLocalActivityManager().getCurrentActivity() instanceof HomeRefreshActivity);
        assertTrue(tapTab(tabMain, 1) instanceof FindActivity);
        assertTrue(tapTab(tabMain, 3) instanceof MineActivity);
        // The orders tab asks a guest to log in first, and shows once the login is back.
        assertTrue(tapTab(tabMain, 2) instanceof MineActivity);
        // The login screen is started by the tab host, so its result is returned to tabMain.
        PswLoginActivity login = next(tabMain, PswLoginActivity.class);
        type(login, R.id.et_mobile, phone);
        type(login, R.id.et_psw, AppDriver.PASSWORD);
        click(login, R.id.tv_login);
        waitFor("the login", login::isFinishing);
        returnResult(tabMain, login);
        assertTrue(tabMain.getLocalActivityManager().getCurrentActivity() instanceof MineOrderActivity);
    }

    @Test
    public void passwordLoginKeepsUserAndShowsTabs() {
        String phone = AppDriver.registerAccount();
        TabMainActivity tabMain = AppDriver.loginFromStart(phone);
        assertTrue(JMMCUserInfo.isLogin());
        // The password must not appear in the query string of the password login request.
        assertFalse("no password in the URL", BackendServer.lastQuery("fronted/users/phone/password").contains(AppDriver.PASSWORD));
        assertEquals(phone, JMMCUserInfo.getUserInfo().getMobile());
        Activity mine = tapTab(tabMain, 3);
        // The mine tab names a new user 用户 plus the phone from index 7 on (the last four digits of
        // an eleven-digit number), and it appears only after a fetch, so it is polled.
        waitFor("the user's name", () -> screenText(mine).contains("用户" + phone.substring(7)));
        // With a session present, the orders tab opens directly instead of the login screen.
        assertTrue(tapTab(tabMain, 2) instanceof MineOrderActivity);
    }

    @Test
    public void passwordLoginChecksFieldsAndShowsWrongPassword() {
        String phone = AppDriver.registerAccount();
        PswLoginActivity login = loginScreenFromStart();
        // Each row is mobile, password and expected toast, and each trips a later check: empty
        // mobile, a 5-digit mobile, no password, then a 3-letter password under the 6-character
        // minimum.
        String[][] cases = {{"", "", "请输入手机号"}, {"12345", "", "手机号格式不正确"}, {phone, "", "请输入密码"},
                {phone, "abc", "密码至少6位"}};
        for (String[] c : cases) {
            type(login, R.id.et_mobile, c[0]);
            type(login, R.id.et_psw, c[1]);
            click(login, R.id.tv_login);
            assertEquals(c[2], AppDriver.latestToast());
        }
        // The mobile from the last case is still typed, so only the password changes; its 7
        // characters pass the length check and the server answers with its error.
        type(login, R.id.et_psw, "wrong99");
        click(login, R.id.tv_login);
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(JMMCUserInfo.isLogin());
    }

    @Test
    public void codeLoginWithImageAndSmsCode() {
        String phone = AppDriver.registerAccount();
        PswLoginActivity login = loginScreenFromStart();
        click(login, R.id.tv_code_login);
        // The intent is peeked before next takes it, so the same request can be answered with a
        // result on the login screen at the end.
        Intent request = shadowOf(login).peekNextStartedActivity();
        CodeLoginActivity codeLogin = openWithImageCode(login, CodeLoginActivity.class);
        String code = sendSmsCode(codeLogin, phone);
        TextView send = codeLogin.findViewById(R.id.tv_send_code);
        // The clock moves 1 s after sending, so the 60-second countdown shows 59 with the button
        // disabled; 60 more seconds take it past zero, restoring the label and enabling the
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重发", send.getText().toString());
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        type(codeLogin, R.id.et_code, code);
        click(codeLogin, R.id.tv_login);
        waitFor("code login to finish", codeLogin::isFinishing);
        // Code login opens the tabs itself rather than only returning a result.
        next(codeLogin, TabMainActivity.class);
        assertEquals(phone, JMMCUserInfo.getUserInfo().getMobile());
        // Delivering RESULT_OK to the login screen must close it, so no login screen is left below
        // the tabs.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void codeLoginFromTheOrdersTabReturnsToIt() {
        String phone = AppDriver.registerAccount();
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        click(welcome, R.id.tv_skip);
        TabMainActivity tabMain = next(welcome, TabMainActivity.class);
        tapTab(tabMain, 2);
        PswLoginActivity login = next(tabMain, PswLoginActivity.class);
        click(login, R.id.tv_code_login);
        CodeLoginActivity codeLogin = openWithImageCode(login, CodeLoginActivity.class);
        type(codeLogin, R.id.et_code, sendSmsCode(codeLogin, phone));
        click(codeLogin, R.id.tv_login);
        waitFor("code login to finish", codeLogin::isFinishing);
        // The result chain runs back through both screens, code login to password login, then
        // login to the tab host, which must then show MineOrderActivity.
        returnResult(login, codeLogin);
        returnResult(tabMain, login);
        assertTrue(tabMain.getLocalActivityManager().getCurrentActivity() instanceof MineOrderActivity);
    }

    @Test
    public void codeLoginShowsWrongImageAndSmsCode() {
        // newPhone is unregistered; this test only needs codes sent to it and never logs in.
        String phone = AppDriver.newPhone();
        PswLoginActivity login = loginScreenFromStart();
        click(login, R.id.tv_code_login);
        CodeLoginActivity codeLogin = openWithImageCode(login, CodeLoginActivity.class);
        type(codeLogin, R.id.et_mobile, phone);
        click(codeLogin, R.id.tv_send_code);
        // With the image-code field empty, the send is refused with an immediate toast.
        assertEquals("请输入图形验证码", AppDriver.latestToast());
        // Prefixing x makes the code wrong whatever its value, so the server answers with its
        // image-code error.
        type(codeLogin, R.id.et_img_code, "x" + BackendServer.lastImageCode());
        click(codeLogin, R.id.tv_send_code);
        waitForToast("图形验证码错误");
        // sendSmsCode types the mobile and the right image code again, and this time the SMS goes
        // out.
        String code = sendSmsCode(codeLogin, phone);
        // Picks a six-digit code that differs from the real one in either case, so the server must
        // reject it.
        type(codeLogin, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(codeLogin, R.id.tv_login);
        waitForToast("短信验证码错误或已失效");
        assertFalse(codeLogin.isFinishing());
    }

    @Test
    public void registerWithSmsCodeAndInvitation() {
        // The inviter is a registered account whose phone number is typed as the invite code.
        String inviter = AppDriver.registerAccount();
        String phone = AppDriver.newPhone();
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        click(welcome, R.id.tv_register);
        RegisterActivity register = openWithImageCode(welcome, RegisterActivity.class);
        String code = sendSmsCode(register, phone);
        type(register, R.id.et_code, code);
        type(register, R.id.et_psw, "pass1234");
        type(register, R.id.et_psw_sure, "pass1234");
        type(register, R.id.et_invite, inviter);
        // iv_protocol ticks the agreement that register requires, as the third case of the next
        // test shows.
        click(register, R.id.iv_protocol);
        click(register, R.id.tv_register);
        // A successful registration logs the user in, so isLogin turning true marks the server's
        // answer.
        waitFor("register to answer", () -> JMMCUserInfo.isLogin());
        // The chosen password must not appear in the register request's query string.
        assertFalse("no password in the URL", BackendServer.lastQuery("fronted/user/verification/register").contains("pass1234"));
        next(register, TabMainActivity.class);
        assertEquals(phone, JMMCUserInfo.getUserInfo().getMobile());
        IUserService service = RetrofitManager.getInstance().create(IUserService.class);
        // Logging in over the API with the new password confirms the account was stored with it.
        assertTrue(service.pswLogin(phone, "pass1234", "").blockingFirst().isSuccess());
    }

    @Test
    public void registerChecksFieldsAndShowsServerErrors() {
        String phone = AppDriver.newPhone();
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        click(welcome, R.id.tv_register);
        RegisterActivity register = openWithImageCode(welcome, RegisterActivity.class);
        String code = sendSmsCode(register, phone);
        type(register, R.id.et_code, code);
        // Each row is mobile, password, confirmation and expected toast. The code went to phone,
        // so a different new phone is refused first, then mismatched passwords, then matching
        // fields with the agreement unticked.
        String[][] cases = {{AppDriver.newPhone(), "pass1234", "pass1234", "手机号与获取验证码的手机号不一致"},
                {phone, "pass1234", "pass4321", "两次输入的密码不一致"}, {phone, "pass1234", "pass1234", "请先同意蓝途用户协议"}};
        for (String[] c : cases) {
            type(register, R.id.et_mobile, c[0]);
            type(register, R.id.et_psw, c[1]);
            type(register, R.id.et_psw_sure, c[2]);
            click(register, R.id.tv_register);
            assertEquals(c[3], AppDriver.latestToast());
        }
        // With the agreement ticked the form reaches the server, which refuses the invite code.
        click(register, R.id.iv_protocol);
        type(register, R.id.et_invite, "13000000000");
        click(register, R.id.tv_register);
        waitForToast("邀请码无效");
        // Clearing the invite leaves the wrong SMS code as the only fault, so the server's SMS
        // error shows.
        type(register, R.id.et_invite, "");
        type(register, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.tv_register);
        waitForToast("短信验证码错误或已失效");
        assertFalse(JMMCUserInfo.isLogin());
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        String phone = AppDriver.registerAccount();
        PswLoginActivity login = loginScreenFromStart();
        click(login, R.id.tv_psw_forget);
        PswForgetActivity forget = openWithImageCode(login, PswForgetActivity.class);
        type(forget, R.id.et_code, sendSmsCode(forget, phone));
        click(forget, R.id.tv_submit);
        // The reset screen is started only after the server accepts the code, so the test waits
        // for a queued start.
        waitFor("the code check", () -> shadowOf(forget).peekNextStartedActivity() != null);
        PswResetActivity reset = next(forget, PswResetActivity.class);
        type(reset, R.id.et_psw, "new4567");
        // new4568 differs from new4567 in its last character, and the screen refuses the pair
        // without a request.
        type(reset, R.id.et_psw_sure, "new4568");
        click(reset, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", AppDriver.latestToast());
        type(reset, R.id.et_psw_sure, "new4567");
        click(reset, R.id.tv_submit);
        waitForToast("密码重置成功，请重新登录");
        // The new password must not appear in the reset request's query string.
        assertFalse("no password in the URL", BackendServer.lastQuery("fronted/users/verification/password").contains("new4567"));
        // The reset screen returns to login with FLAG_ACTIVITY_CLEAR_TOP, which on Android closes
        // the screens above an existing login; the test keeps using that login instance.
        Intent back = shadowOf(reset).getNextStartedActivity();
        assertEquals(PswLoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Back on the login screen below: the old password no longer works, the new one does.
        type(login, R.id.et_mobile, phone);
        // AppDriver.PASSWORD is the password registerAccount set, and the reset has replaced it.
        type(login, R.id.et_psw, AppDriver.PASSWORD);
        click(login, R.id.tv_login);
        waitForToast("手机号或密码错误");
        type(login, R.id.et_psw, "new4567");
        click(login, R.id.tv_login);
        waitFor("login to finish", login::isFinishing);
        next(login, TabMainActivity.class);
    }

    @Test
    public void userInfoAvatarIsPickedCroppedAndUploaded() throws Exception {
        String phone = AppDriver.registerAccount();
        TabMainActivity tabMain = AppDriver.loginFromStart(phone);
        Activity mine = tapTab(tabMain, 3);
        click(mine, R.id.user_layout);
        UserInfoActivity userInfo = next(mine, UserInfoActivity.class);
        // The picker lists the device's photos; the user picks one.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // A 300 by 200 JPEG in one colour, at quality 90, is written to the cache directory so the
        // picker has a real file to decode and crop.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppDriver.pickImage(userInfo, R.id.avatar_layout, photo);

        CropImageActivity crop = next(userInfo, CropImageActivity.class);
        // Confirming the crop returns the cropped image to UserInfoActivity, which must report the
        // avatar as changed.
        AppDriver.tapText(crop, "确定");
        returnResult(userInfo, crop);
        waitForToast("头像修改成功");
        IUserService service = RetrofitManager.getInstance().create(IUserService.class);
        // The profile fetched with the current session must now carry a portrait URL.
        assertNotNull(service.getUserInfo(JMMCUserInfo.getSessionId()).blockingFirst().data.portraitUrl);
    }

    @Test
    public void userInfoNicknameContactAndLogout() {
        String phone = AppDriver.registerAccount();
        String contact = AppDriver.newPhone();
        TabMainActivity tabMain = AppDriver.loginFromStart(phone);
        Activity mine = tapTab(tabMain, 3);

        click(mine, R.id.contact);
        SetContactActivity setContact = next(mine, SetContactActivity.class);
        // A 5-digit contact must be refused with the mobile-format toast.
        type(setContact, R.id.et_mobile, "12345");
        click(setContact, R.id.tv_submit);
        assertEquals("手机号格式不正确", AppDriver.latestToast());
        type(setContact, R.id.et_mobile, contact);
        click(setContact, R.id.tv_submit);
        waitFor("the contact to be saved", setContact::isFinishing);
        returnResult(mine, setContact);
        // Once SetContactActivity's result is returned, the mine screen must show the saved
        // contact.
        assertEquals(contact, ((TextView) mine.findViewById(R.id.tv_contact)).getText().toString());

        click(mine, R.id.user_layout);
        UserInfoActivity userInfo = next(mine, UserInfoActivity.class);
        click(userInfo, R.id.nickName_layout);
        NicknameEditActivity nickname = next(userInfo, NicknameEditActivity.class);
        type(nickname, R.id.et_content, "小蓝");
        click(nickname, R.id.tv_save);
        waitFor("the nickname to be saved", nickname::isFinishing);
        returnResult(userInfo, nickname);
        assertEquals("小蓝", ((TextView) userInfo.findViewById(R.id.tv_nick_name)).getText().toString());
        IUserService service = RetrofitManager.getInstance().create(IUserService.class);
        // The nickname and the emergency contact are both read back from the server, not only from
        // the screens.
        assertEquals("小蓝", service.getUserInfo(JMMCUserInfo.getSessionId()).blockingFirst().data.userName);
        assertEquals(contact, service.getUserInfo(JMMCUserInfo.getSessionId()).blockingFirst().data.urgentPhone);

        // Logout asks for confirmation in a MaterialDialog; pressing its positive button must
        // clear the login.
        click(userInfo, R.id.tv_logout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(JMMCUserInfo.isLogin());
        Intent toTabs = shadowOf(userInfo).getNextStartedActivity();
        assertEquals(TabMainActivity.class.getName(), toTabs.getComponent().getClassName());
        // The intent to TabMainActivity is delivered to the existing tab host by calling its
        // protected onNewIntent through reflection, and the host must then finish.
        ReflectionHelpers.callInstanceMethod(tabMain, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, toTabs));
        assertTrue(tabMain.isFinishing());
    }

    @Test
    public void endedSessionIsShownThenAsksForLogin() {
        String phone = AppDriver.registerAccount();
        TabMainActivity tabMain = AppDriver.loginFromStart(phone);
        Activity mine = tapTab(tabMain, 3);
        click(mine, R.id.user_layout);
        UserInfoActivity userInfo = next(mine, UserInfoActivity.class);
        click(userInfo, R.id.nickName_layout);
        NicknameEditActivity nickname = next(userInfo, NicknameEditActivity.class);
        // Ending the server's sessions after the screens are open makes the next save the first
        // request sent with a dead token.
        BackendServer.endSessions(phone);
        type(nickname, R.id.et_content, "小蓝");
        click(nickname, R.id.tv_save);
        // Code "666": the token is illegal; the app drops it and shows the server's words.
        waitForToast("登录已失效，请重新登录");
        assertFalse(JMMCUserInfo.isLogin());
        // Code "1": without a token the server asks for login.
        click(nickname, R.id.tv_save);
        waitForToast("请先登录");
        // The form stays open because neither save succeeded.
        assertFalse(nickname.isFinishing());
    }

    @Test
    public void upgradeDialogDownloadsTheNewVersion() throws IOException {
        // The storage write permission is granted up front for the download that the update button
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // Version 2.0 is offered with a last argument of 1, and the dialog shows a cancel button;
        // the forced test passes 0.
        BackendServer.offerVersion("2.0", "新增车辆收藏", 1);
        try {
            click(welcome, R.id.tv_skip);
            TabMainActivity tabMain = next(welcome, TabMainActivity.class);
            // The main looper is run 2.1 s ahead before polling, so timed main-thread work due in
            // that span has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            waitFor("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != null && dialogView(R.id.tv_version) != null);
            assertEquals("V2.0", ((TextView) dialogView(R.id.tv_version)).getText().toString());
            assertEquals("新增车辆收藏", ((TextView) dialogView(R.id.tv_content)).getText().toString());
            assertEquals(View.VISIBLE, dialogView(R.id.tv_cancel).getVisibility());
            dialogView(R.id.tv_update).performClick();

            DownloadManager downloads = (DownloadManager) tabMain.getSystemService(Context.DOWNLOAD_SERVICE);
            // The download id is read from this preference key, with 0 when nothing was stored.
            long id = android.preference.PreferenceManager.getDefaultSharedPreferences(tabMain).getLong("jmmc_local_download_id", 0);
            // The queued request's URI is read back to check the file name, which carries the
            // offered version.
            String apk = shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString();
            assertEquals("http://127.0.0.1:8765/download/jmmc-2.0.apk", apk);
            // Fetching that URL must give 200 with the APK content type, so the link the app
            // queued is served.
            HttpURLConnection download = (HttpURLConnection) new URL(apk).openConnection();
            assertEquals(200, download.getResponseCode());
            assertEquals("application/vnd.android.package-archive", download.getContentType());
        } finally {
            // Resetting the offer to 1.0 keeps later tests from meeting an upgrade dialog.
            BackendServer.offerVersion("1.0", "当前已是最新版本", 1);
        }
    }

    @Test
    public void upgradeComparesVersionPartsAsNumbers() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Context app = RuntimeEnvironment.getApplication();
        // The installed version is set to 1.9 and 1.10 is offered. Compared part by part as
        // numbers, 10 is above 9 and the dialog shows; as text, "1.10" would sort below "1.9".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        BackendServer.offerVersion("1.10", "新增车辆收藏", 1);
        try {
            click(welcome, R.id.tv_skip);
            next(welcome, TabMainActivity.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            waitFor("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != null && dialogView(R.id.tv_version) != null);
            assertEquals("V1.10", ((TextView) dialogView(R.id.tv_version)).getText().toString());
        } finally {
            BackendServer.offerVersion("1.0", "当前已是最新版本", 1);
        }
    }

    @Test
    public void forcedUpgradeOffersNoCancelAndShowsProgress() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        BackendServer.offerVersion("2.0", "安全更新", 0);
        try {
            click(welcome, R.id.tv_skip);
            TabMainActivity tabMain = next(welcome, TabMainActivity.class);
            // A device's download list already has rows (its ids start at 1); the host's starts at 0.
            DownloadManager downloads = (DownloadManager) tabMain.getSystemService(Context.DOWNLOAD_SERVICE);
            downloads.enqueue(new DownloadManager.Request(android.net.Uri.parse("http://127.0.0.1:8765/img/other.png")));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            waitFor("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != null && dialogView(R.id.tv_version) != null);
            Dialog upgrade = ShadowDialog.getLatestDialog();
            // With a last argument of 0 the dialog is forced: no cancel button, and it cannot be
            // cancelled.
            assertEquals(View.GONE, dialogView(R.id.tv_cancel).getVisibility());
            assertFalse(shadowOf(upgrade).isCancelable());
            dialogView(R.id.tv_update).performClick();
            // Update replaces the forced dialog with a progress MaterialDialog titled with the
            // offered version.
            MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals("2.0", progress.getTitleView().getText().toString());
        } finally {
            BackendServer.offerVersion("1.0", "当前已是最新版本", 1);
        }
    }
}
