/*
 * Robolectric tests that drive the app's message screens through AppDriver, always starting from a
 * fresh login and reaching MsgListActivity either from the home tab's msg_layout or from a push
 * notification. Each test first seeds server data through Fixtures (a Deal, or registered accounts
 * with a shared and collected car), so the screens load real orders and chats. The push test hands
 * payloads to PushManager and then runs the app's GetuiIntentService handler itself, so that the
 * notification is already in the shadow NotificationManager when the assertions run.
 */
package com.selvarix.jmmc.ui.msg;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.selvarix.jmmc.AppDriver;
import com.selvarix.jmmc.Fixtures;
import com.selvarix.jmmc.Fixtures.Deal;
import com.selvarix.jmmc.R;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.selvarix.jmmc.app.sdk.getui.GetuiIntentService;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.ui.car.CarDetailActivity;
import com.selvarix.jmmc.ui.owner.OwnerOrderDetailActivity;
import com.selvarix.jmmc.ui.user.MineCollectActivity;
import com.selvarix.jmmc.ui.tab.TabMainActivity;

import io.rong.imkit.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import static com.selvarix.jmmc.Fixtures.HOUR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages from the home tab's message icon: pushed order messages, chats, and a push that opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgJobsTest {

    @Test
    public void ownerReadsThePushedOrderMessage() {
        // Only the owner's phone is used; the test relies on the new order reaching that owner as
        // a message.
        String owner = Deal.make(HOUR).ownerPhone;

        // Tab 0 is the home tab, whose msg_layout opens the message list.
        Activity home = AppDriver.tapTab(AppDriver.loginFromStart(owner), 0);
        AppDriver.click(home, R.id.msg_layout);
        MsgListActivity msgs = AppDriver.next(home, MsgListActivity.class);
        ((ViewPager) msgs.findViewById(R.id.msg_vp)).setCurrentItem(1);
        AppDriver.waitFor("the order message", () -> AppDriver.screenText(msgs).contains("奥迪A4L"));

        AppDriver.tapText(msgs, "奥迪A4L");
        OwnerOrderDetailActivity detail = AppDriver.next(msgs, OwnerOrderDetailActivity.class);
        // The detail's finish is simulated by handing its intent back to msgs as a cancelled
        // result; the wait below relies on the list changing once that result arrives.
        shadowOf(msgs).receiveResult(detail.getIntent(), Activity.RESULT_CANCELED, null);
        AppDriver.waitFor("the read message to leave the list", () -> AppDriver.screenText(msgs).contains("您还没有收到任何消息哦！"));
    }

    @Test
    public void aPushedMessageOpensThePushTab() throws Exception {
        String owner = Deal.make(HOUR).ownerPhone;
        AppDriver.loginFromStart(owner);
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // A payload with a title but no content posts nothing, so the count stays 0.
        push(app, "{\"title\":\"订单消息\"}");
        assertEquals(0, shadowOf(notices).size());
        // With a content field, exactly one notification is posted, and its text is that content.
        push(app, "{\"title\":\"订单消息\",\"content\":\"您有新的租车订单\"}");
        assertEquals(1, shadowOf(notices).size());
        Notification notice = shadowOf(notices).getAllNotifications().get(0);
        assertEquals("您有新的租车订单", shadowOf(notice).getContentText());

        // The notification's PendingIntent is unwrapped to its saved Intent, and TabMainActivity
        // is launched with it as a tap would; it must go straight on to MsgListActivity with page
        // 1 selected.
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        TabMainActivity tab = AppDriver.launch(TabMainActivity.class, tap);
        MsgListActivity msgs = AppDriver.next(tab, MsgListActivity.class);
        assertEquals(1, ((ViewPager) msgs.findViewById(R.id.msg_vp)).getCurrentItem());
        AppDriver.waitFor("the order message", () -> AppDriver.screenText(msgs).contains("奥迪A4L"));
    }

    @Test
    public void chatWithTheOwnerIsListed() {
        String owner = AppDriver.registerAccount();
        // The owner gets a car and the renter collects it through the API directly (blockingFirst
        // waits for the call), so the collected list already holds it when the UI opens.
        long carId = Fixtures.sharedCar(owner);
        String renter = AppDriver.registerAccount();
        RetrofitManager.getInstance().create(IProductService.class).addCollect(Fixtures.token(renter), carId).blockingFirst();

        TabMainActivity tab = AppDriver.loginFromStart(renter);
        // Tab 3 is the mine tab, which has the collected-cars entry.
        Activity mine = AppDriver.tapTab(tab, 3);
        AppDriver.click(mine, R.id.mine_collect);
        MineCollectActivity collect = AppDriver.next(mine, MineCollectActivity.class);
        AppDriver.waitFor("the collected car", () -> AppDriver.screenText(collect).contains("奥迪A4L"));
        // The car detail is opened with fine-location permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AppDriver.tapText(collect, "奥迪A4L");
        CarDetailActivity detail = AppDriver.next(collect, CarDetailActivity.class);
        // The owner's shown name is the prefix plus the phone from index 7 on; for an 11-character
        // phone that is its last four characters.
        String ownerName = "用户" + owner.substring(7);
        AppDriver.waitFor("the owner", () -> AppDriver.screenText(detail).contains(ownerName));
        AppDriver.click(detail, R.id.tv_chat);
        // The conversation screen is only opened and closed; the assertion below expects the chat
        // to be listed by then.
        AppDriver.next(detail, ConversationActivity.class).finish();

        // The same TabMainActivity is reused, switching back to the home tab.
        Activity home = AppDriver.tapTab(tab, 0);
        AppDriver.click(home, R.id.msg_layout);
        MsgListActivity msgs = AppDriver.next(home, MsgListActivity.class);
        assertTrue(AppDriver.screenText(msgs).contains(ownerName));
    }

    /** The push server hands this payload to the app's intent service, which handles it (here on the test's thread). */
    private static void push(Application app, String payload) throws Exception {
        // deliverTransmitMessage must report success; the SDK may start several services, so the
        // loop skips them until the one with the transmit action. If none matches,
        // getNextStartedService returns null and the loop throws, failing the test.
        assertTrue(PushManager.getInstance().deliverTransmitMessage(app, payload.getBytes(StandardCharsets.UTF_8)));
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!"com.igexin.sdk.action.TRANSMIT_MESSAGE".equals(started.getAction()));
        // onHandleIntent is declared on GTIntentService and not public, so it is looked up there,
        // made accessible, and invoked on a GetuiIntentService built and created by Robolectric
        // with the same intent, running the handler synchronously on the test's thread.
        Method handle = GTIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(Robolectric.buildService(GetuiIntentService.class, started).create().get(), started);
    }
}
