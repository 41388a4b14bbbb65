/*
 * Runs the mine tab's jobs through the real screens, as a user would. Most tests register an
 * account, log in from the app's start, open tab 3 and follow taps with AppDriver, waiting for
 * texts that depend on server answers. Data the screens should show is set up beforehand through
 * the app's own services, using blocking reads. Two helpers cover a guide-page tap and a read of
 * the server's user record. Robolectric shadows take the platform's part for activity results,
 * permission answers, dialogs and the dial intent.
 */
package com.selvarix.jmmc.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionActivity;
import com.selvarix.jmmc.AppDriver;
import com.selvarix.jmmc.Fixtures;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.UserMo;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.ui.tab.TabMainActivity;
import com.selvarix.jmmc.ui.user.InviteActivity;
import com.selvarix.jmmc.ui.user.InviteDetailActivity;
import com.selvarix.jmmc.ui.user.LicenseAuth1Activity;
import com.selvarix.jmmc.ui.user.LicenseAuthActivity;
import com.selvarix.jmmc.ui.user.MineCollectActivity;
import com.selvarix.jmmc.ui.user.PswLoginActivity;
import com.selvarix.jmmc.ui.user.UserInfoActivity;
import com.selvarix.jmmc.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's jobs: profile and collections, invites, identity and licence checks, the info pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {


    @Test
    public void mineTabShowsProfileAndCollectedCar() {
        // The car belongs to a second account, so the user who collects it is not its owner.
        long carId = Fixtures.sharedCar(AppDriver.registerAccount());
        String phone = AppDriver.registerAccount();
        // blockingFirst waits for the server's answer, so the collection exists before the app
        // starts.
        RetrofitManager.getInstance().create(IProductService.class).addCollect(Fixtures.token(phone), carId).blockingFirst();

        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(phone), 3);
        // The count text fills in after the server answers, so the test polls instead of reading
        // it once.
        AppDriver.waitFor("the collection count", () -> ((TextView) mine.findViewById(R.id.collect_count)).getText().toString().equals("1"));
        // The profile name is 用户 followed by the phone from index 7 on; for 13900139000 that gives
        // 用户9000.
        assertTrue(AppDriver.screenText(mine).contains("用户" + phone.substring(7)));

        AppDriver.click(mine, R.id.mine_collect);
        MineCollectActivity collect = AppDriver.next(mine, MineCollectActivity.class);
        AppDriver.waitFor("the collected car", () -> AppDriver.screenText(collect).contains("奥迪A4L"));
        assertTrue(AppDriver.screenText(collect).contains("¥300/天"));
    }

    @Test
    public void loggedOutEntriesAskForTheLoginFirst() {
        String phone = AppDriver.registerAccount();
        // A logged-out start: launch goes straight to WelcomeActivity without logging in.
        WelcomeActivity welcome = AppDriver.launch(WelcomeActivity.class);
        AppDriver.click(welcome, R.id.tv_skip);
        Activity mine = AppDriver.tapTab(AppDriver.next(welcome, TabMainActivity.class), 3);
        assertTrue(AppDriver.screenText(mine).contains("点击登录"));

        AppDriver.click(mine, R.id.invite);
        // While logged out, the invite entry opens the password login instead of the invite
        // screen.
        PswLoginActivity login = AppDriver.next(mine, PswLoginActivity.class);
        AppDriver.type(login, R.id.et_mobile, phone);
        AppDriver.type(login, R.id.et_psw, AppDriver.PASSWORD);
        AppDriver.click(login, R.id.tv_login);
        AppDriver.waitFor("the login", login::isFinishing);
        // The login screen's result is handed to the mine screen by hand as RESULT_OK, and the
        // wait below shows this is what makes the mine screen show the user.
        shadowOf(mine).receiveResult(login.getIntent(), Activity.RESULT_OK, null);
        AppDriver.waitFor("the user", () -> AppDriver.screenText(mine).contains("用户" + phone.substring(7)));
    }

    @Test
    public void inviteOpensTheChosenPrize() {
        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(AppDriver.registerAccount()), 3);
        AppDriver.click(mine, R.id.invite);
        InviteActivity invite = AppDriver.next(mine, InviteActivity.class);
        AppDriver.click(invite, R.id.invite_01);
        InviteDetailActivity detail = AppDriver.next(invite, InviteDetailActivity.class);
        // The text, including its two spaces, must appear exactly as written on the detail screen.
        assertTrue(AppDriver.screenText(detail).contains("您可获得特斯拉儿童电动车价值  5000元"));
    }

    /** 实名认证 opens the licence photos; once they pass, so does the real-name check that 驾照认证 asks for. */
    @Test
    public void realNameFromUserInfoPassesWithTheLicencePhotos() throws IOException {
        String phone = AppDriver.registerAccount();
        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(phone), 3);
        AppDriver.click(mine, R.id.user_layout);
        UserInfoActivity info = AppDriver.next(mine, UserInfoActivity.class);
        AppDriver.click(info, R.id.realName_auth);
        LicenseAuth1Activity licence = AppDriver.next(info, LicenseAuth1Activity.class);
        // Submit stays disabled until both sides have been picked.
        assertTrue(!licence.findViewById(R.id.tv_submit).isEnabled());

        AppDriver.pickImage(licence, R.id.iv_front, Fixtures.pictureFile("photo"));
        AppDriver.pickImage(licence, R.id.iv_back, Fixtures.pictureFile("photo"));
        assertTrue(licence.findViewById(R.id.tv_submit).isEnabled());
        AppDriver.click(licence, R.id.tv_submit);
        AppDriver.waitFor("the upload", licence::isFinishing);
        // Read from the server through user, not from the screen.
        assertEquals(1, user(phone).licenceAudit);
        AppDriver.click(info, R.id.realName_auth);
        // While the check is under review, the same entry shows a toast instead of opening the
        // photo screen again.
        AppDriver.waitForToast("您的信息正在审核中，请耐心等待");

        // From a new start the passed licence counts as the real-name check: 驾照认证 shows the licence.
        Activity mineAgain = AppDriver.tapTab(AppDriver.loginFromStart(phone), 3);
        AppDriver.click(mineAgain, R.id.user_layout);
        UserInfoActivity infoAgain = AppDriver.next(mineAgain, UserInfoActivity.class);
        AppDriver.click(infoAgain, R.id.licence_auth);
        // The test passes only if the licence entry opens LicenseAuthActivity on this second
        // start.
        AppDriver.next(infoAgain, LicenseAuthActivity.class);
    }

    @Test
    public void infoPagesFromAbout() throws IOException {
        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(AppDriver.registerAccount()), 3);
        AppDriver.click(mine, R.id.about_yx);
        AboutYxActivity about = AppDriver.next(mine, AboutYxActivity.class);

        AppDriver.click(about, R.id.newer_notice);
        NewerNoticeActivity notice = AppDriver.next(about, NewerNoticeActivity.class);
        AppDriver.click(notice, R.id.tv_rent);
        HowRentActivity howRent = AppDriver.next(notice, HowRentActivity.class);
        // Five guide pages: each tap on page i should leave the pager on i+1, and the tap on the
        // last one, index 4, closes the screen.
        for (int page = 0; page < 5; page++) {
            assertEquals(page, ((ViewPager) howRent.findViewById(R.id.rent_vp)).getCurrentItem());
            tapPage(howRent, page);
        }
        assertTrue(howRent.isFinishing());
        AppDriver.click(notice, R.id.tv_guarantee);
        OwnerGuaranteeActivity guarantee = AppDriver.next(notice, OwnerGuaranteeActivity.class);
        assertTrue(AppDriver.screenText(guarantee).contains("我的爱车可获得哪些保障"));

        AppDriver.click(about, R.id.rent_procedures);
        assertTrue(AppDriver.screenText(AppDriver.next(about, RentFlowActivity.class)).contains("租车流程"));

        AppDriver.click(about, R.id.about_us);
        AboutUsActivity us = AppDriver.next(about, AboutUsActivity.class);
        AppDriver.click(us, R.id.tv_service);
        AllServiceActivity all = AppDriver.next(us, AllServiceActivity.class);
        AppDriver.click(all, R.id.platform_rules);
        ServiceActivity service = AppDriver.next(all, ServiceActivity.class);
        // The WebView must have been given the bundled asset; under Robolectric it renders
        // nothing, so the page text is checked by reading the asset itself.
        assertEquals("file:///android_asset/pingtaiguize.html", shadowOf((WebView) service.findViewById(R.id.wb_content)).getLastLoadedUrl());
        try (InputStream page = service.getAssets().open("pingtaiguize.html")) {
            // The start-of-input delimiter makes Scanner return the whole stream as one token.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("平台规则"));
        }

        // tv_break and tv_claim sit on the mine screen itself; a new account has no records for
        // either.
        AppDriver.click(mine, R.id.tv_break);
        assertTrue(AppDriver.screenText(AppDriver.next(mine, BreakActivity.class)).contains("您没有未处理的违章哦"));
        AppDriver.click(mine, R.id.tv_claim);
        assertTrue(AppDriver.screenText(AppDriver.next(mine, ClaimActivity.class)).contains("当前没有查询到您的出险记录"));
    }

    @Test
    public void ownerPointsAndTheirRules() {
        String owner = AppDriver.registerAccount();
        Fixtures.sharedCar(owner);
        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(owner), 3);
        AppDriver.click(mine, R.id.mine_car);
        MineCarActivity cars = AppDriver.next(mine, MineCarActivity.class);
        // The car row exists only after the owner's cars load, so it is looked up again on each
        // poll.
        AppDriver.waitFor("the owner's car", () -> cars.findViewById(R.id.car_info) != null);
        cars.findViewById(R.id.car_info).performClick();
        CompleteCarInfoActivity info = AppDriver.next(cars, CompleteCarInfoActivity.class);
        AppDriver.click(info, R.id.owner_integral);
        OwnerIntegralActivity points = AppDriver.next(info, OwnerIntegralActivity.class);
        AppDriver.click(points, R.id.tv_rule);
        assertTrue(AppDriver.screenText(AppDriver.next(points, IntegralRuleActivity.class)).contains("车主完成一笔租车订单"));
    }

    @Test
    public void callUsAsksForThePhonePermission() {
        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(AppDriver.registerAccount()), 3);
        AppDriver.click(mine, R.id.about_yx);
        AboutYxActivity about = AppDriver.next(mine, AboutYxActivity.class);
        AppDriver.click(about, R.id.about_us);
        AboutUsActivity us = AppDriver.next(about, AboutUsActivity.class);

        AppDriver.click(us, R.id.tv_contact);
        PermissionActivity ask = AppDriver.next(us, PermissionActivity.class);
        // The request code is read back from the shadow, so the answer matches the request the
        // screen made.
        int code = shadowOf(ask).getLastRequestedPermission().requestCode;
        // -1 is PackageManager.PERMISSION_DENIED, so the phone permission comes back refused.
        ask.onRequestPermissionsResult(code, new String[]{Manifest.permission.CALL_PHONE}, new int[]{-1});
        // The latest dialog is the tip shown after the refusal; its negative button gives up,
        // which leads to the toast below.
        Dialog tip = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) tip).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        AppDriver.waitForToast("您已拒绝通话权限");

        // With the permission granted ahead of time, the same tap skips PermissionActivity and
        // starts the dial intent at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppDriver.click(us, R.id.tv_contact);
        Intent dial = shadowOf(us).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:40000-00000", dial.getDataString());
    }

    /** Taps the guide page at this index. */
    private static void tapPage(FragmentActivity activity, int index) {
        // Pages are matched by their current_index argument, not by their position in the fragment
        // list; an index with no page fails the test.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("current_index") == index) {
                page.getView().findViewById(R.id.root_layout).performClick();
                return;
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** What the server holds of this user. */
    private static UserMo user(String phone) {
        // A blocking service call, so the answer reflects what the server holds at that moment,
        // not what a screen shows.
        return RetrofitManager.getInstance().create(IUserService.class).getUserInfo(Fixtures.token(phone)).blockingFirst().data;
    }
}
