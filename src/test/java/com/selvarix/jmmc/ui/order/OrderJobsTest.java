/*
 * Robolectric tests of the renter's order screens. Each builds a Deal on the backend in the state
 * it needs (made, accepted and paid, started, returned, settled), opens its detail from the orders
 * tab through detailFromOrdersTab, then drives buttons, dialogs and child screens. A child
 * screen's outcome reaches its parent through returnResult, after which the parent is polled with
 * waitFor until its text changes; server state is checked with the Deal's products and users
 * clients, their answers unwrapped by ok. Payment runs through WXPayHelper's test flag and
 * BackendServer.paid, and the report and address steps through the two private helpers at the end.
 */
package com.selvarix.jmmc.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dahuo.weixin.library.WXPayHelper;
import com.selvarix.jmmc.AppDriver;
import com.selvarix.jmmc.Fixtures.Deal;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.mine.LookPic1Activity;
import com.selvarix.jmmc.ui.tab.MineOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import io.rong.imkit.ConversationActivity;

import static com.selvarix.jmmc.AppDriver.addCell;
import static com.selvarix.jmmc.AppDriver.click;
import static com.selvarix.jmmc.AppDriver.detailFromOrdersTab;
import static com.selvarix.jmmc.AppDriver.dialogText;
import static com.selvarix.jmmc.AppDriver.find;
import static com.selvarix.jmmc.AppDriver.inList;
import static com.selvarix.jmmc.AppDriver.next;
import static com.selvarix.jmmc.AppDriver.pageRow;
import static com.selvarix.jmmc.AppDriver.pickFromAlbum;
import static com.selvarix.jmmc.AppDriver.returnResult;
import static com.selvarix.jmmc.AppDriver.screenText;
import static com.selvarix.jmmc.AppDriver.type;
import static com.selvarix.jmmc.AppDriver.waitFor;
import static com.selvarix.jmmc.AppDriver.waitForView;
import static com.selvarix.jmmc.Fixtures.HOUR;
import static com.selvarix.jmmc.Fixtures.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The renter's orders: the orders tab, an order's detail and what it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /** The orders tab lists the order; its detail, its bill and the change screen. */
    @Test
    public void renterSeesOrderInOrdersTabAndItsDetail() {
        // Deal.make's first argument is the time to the start in milliseconds, as the cancellation
        // test below shows; the bill text checked further down depends on this Deal's arguments.
        Deal deal = Deal.make(HOUR, null, 2);
        // Until the owner answers, the order's waiting status text is what identifies its row in
        // the tab.
        OrderDetailActivity detail = detailFromOrdersTab(deal, "订单待接受");
        assertTrue(screenText(detail).contains("浙江省杭州市西湖区文三路1号"));
        click(detail, R.id.tv_info);
        String bill = screenText(next(detail, OrderInfoActivity.class));
        // The whole bill text is the assertion message, so a mismatch prints the screen; a newline
        // separates a label view from its value.
        assertTrue(bill, bill.contains("20x2") && bill.contains("640.00元") && bill.contains("上门服务费\n0元"));
        click(detail, R.id.update_order);
        assertTrue(screenText(next(detail, UpdateOrderActivity.class)).contains("确认修改"));
    }

    /**
     * Deposits due once the owner said yes: the violation deposit waits for the use deposit, which
     * is paid on the payment screen (WeChat answering paid, the provider's notice to the server).
     */
    @Test
    public void renterPaysUseDepositFromDetail() {
        Deal deal = Deal.make(HOUR);
        // Accepts the order through the API on the owner's behalf; 2 is also the orderStatus the
        // owner test reads after taking an order.
        ok(deal.products.setIsReceiveOrder(deal.orderId, 2));
        // Once accepted, the status text changes, so the row is found by a text of the plate
        // instead.
        OrderDetailActivity detail = detailFromOrdersTab(deal, "浙A");
        // The violation deposit is tried first, which must be refused with a dialog asking for the
        // use deposit.
        click(detail, R.id.pay_break0);
        assertEquals("请先支付用车押金", dialogText(R.id.tv_content));
        click(detail, R.id.pay_use_cash);
        PayOrderActivity pay = next(detail, PayOrderActivity.class);
        // The flag is static state, so it is reset in finally; otherwise a failed wait would leave
        // later tests paying automatically.
        WXPayHelper.setPaidForTest(true);
        try {
            click(pay, R.id.tv_wx_pay);
            waitFor("the payment's answer", () -> "支付成功".equals(dialogText(R.id.tv_title)));
        } finally {
            WXPayHelper.setPaidForTest(false);
        }
        // The server side of the payment is recorded separately, with 1 as the second argument;
        // the wait at the end depends on it.
        BackendServer.paid(deal.orderId, 1);
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_cancel).performClick();
        // Handing the pay screen's result to the detail is what the final wait relies on to see
        // the new deposit state.
        returnResult(detail, pay);
        waitFor("the use deposit paid", () -> screenText(detail).contains("用车押金已支付"));
    }

    /** Cancelling an order the owner hasn't answered: a reason, and the detail shows it cancelled. */
    @Test
    public void renterCancelsOrderWaitingForOwner() {
        Deal deal = Deal.make(HOUR);
        OrderDetailActivity detail = detailFromOrdersTab(deal, "订单待接受");
        // With no answer from the owner, cancel_order0 opens the cancel screen directly; after
        // acceptance it shows a dialog instead, as a later test checks.
        click(detail, R.id.cancel_order0);
        OrderCancelActivity cancel = next(detail, OrderCancelActivity.class);
        click(cancel, R.id.rb1);
        click(cancel, R.id.tv_submit);
        // The screen finishes once the cancellation is sent, so isFinishing is the condition to
        // wait on.
        waitFor("the cancellation to be sent", cancel::isFinishing);
        returnResult(detail, cancel);
        waitFor("the cancelled order", () -> screenText(detail).contains("订单已取消"));
    }

    /** Reporting an incident after the return: a phone number and the place picked on the map screen. */
    @Test
    public void renterReportsAnIncident() {
        // A start only 2000 ms ahead keeps it close enough for the chained started() and
        // returned() steps.
        Deal deal = Deal.make(2000).acceptedAndPaid().started().returned();
        OrderDetailActivity detail = detailFromOrdersTab(deal, "浙A");
        // reportScreen passes the first report page; the phone and place are entered on the
        // second.
        Report1Activity report = reportScreen(detail);
        type(report, R.id.et_mobile, "13900001111");
        // The address comes back as the map screen's result rather than being typed.
        receiveAddress(report, "浙江省杭州市西湖区文二路2号");
        click(report, R.id.tv_submit);
        AppDriver.waitForToast("报案信息提交成功");
    }

    /** The renter confirms the return of the car in use: the order waits for the owner's confirmation. */
    @Test
    public void renterConfirmsReturnOfCarInUse() {
        Deal deal = Deal.make(2000).acceptedAndPaid().started();
        OrderDetailActivity detail = detailFromOrdersTab(deal, "浙A");
        click(detail, R.id.sure_back);
        AppDriver.waitForToast("确认还车成功");
        // After the renter confirms, the server holds status 6 until the owner confirms too.
        assertEquals(6, ok(deal.products.getOrderDetail(deal.orderId)).orderStatus);
    }

    /** The chat with the owner opens under the owner's name, which the app asks the server for. */
    @Test
    public void renterChatsWithOwner() {
        Deal deal = Deal.make(HOUR);
        OrderDetailActivity detail = detailFromOrdersTab(deal, "订单待接受");
        click(detail, R.id.chat_layout);
        // The chat opens only after the owner's name arrives, so the next started activity is
        // peeked, not consumed, until it is a ConversationActivity; next then takes it.
        waitFor("the chat", () -> shadowOf(detail).peekNextStartedActivity() != null
                && shadowOf(detail).peekNextStartedActivity().getComponent().getClassName().equals(ConversationActivity.class.getName()));
        ConversationActivity chat = next(detail, ConversationActivity.class);
        // Same name form as in the message tests: the prefix plus the phone from index 7 on.
        assertTrue(screenText(chat).contains("用户" + deal.ownerPhone.substring(7)));
    }

    /**
     * Waiting for the start: the car's place on the map; pick-up photos (the list of photo sets, the
     * camera guide, a photo from the album uploaded, viewed and deleted).
     */
    @Test
    public void renterSeesCarPlaceAndTakesPickUpPhotos() {
        // Accepted and paid but not started, the detail offers the car's place and the pick-up
        // photos.
        Deal deal = Deal.make(HOUR).acceptedAndPaid();
        OrderDetailActivity detail = detailFromOrdersTab(deal, "浙A");
        click(detail, R.id.car_location);
        assertTrue(screenText(next(detail, LookCarSiteActivity.class)).contains("浙江省杭州市西湖区文三路1号"));
        click(detail, R.id.camera_layout);
        CarPicListActivity sets = next(detail, CarPicListActivity.class);
        click(sets, R.id.pick_layout);
        TakeCarPicActivity take = next(sets, TakeCarPicActivity.class);
        click(take, R.id.camera_guide);
        next(take, CameraGuideActivity.class);
        // addCell returns the add cell, and pickFromAlbum answers the album request it starts with
        // an image to upload.
        pickFromAlbum(take, addCell(take));
        // The uploaded photo's cell appears once the upload answers; a click on it opens the
        // viewer.
        View photo = waitForView(take, R.id.pic_layout);
        photo.performClick();
        next(take, LookPic1Activity.class);
        click(take, R.id.tv_save);
        returnResult(sets, take);
        // The photo-set screen and the server must both count one pick-up photo before the delete
        // half starts.
        waitFor("one pick-up photo counted", () -> screenText(sets).contains("取车照片\n1张"));
        assertEquals(1, ok(deal.users.getCarImageCount(deal.orderId)).obtainCarSum);

        click(sets, R.id.pick_layout);
        TakeCarPicActivity again = next(sets, TakeCarPicActivity.class);
        addCell(again);
        // Edit mode is what exposes the delete button on the photo cell.
        click(again, R.id.tv_edit);
        waitForView(again, R.id.iv_delete).performClick();
        // Deleted means no pic_layout remains inside a list; inList keeps a pic_layout outside a
        // list from counting.
        waitFor("the photo deleted", () -> find(again.getWindow().getDecorView(), v -> v.getId() == R.id.pic_layout && inList(v)) == null);
        assertEquals(0, ok(deal.users.getCarImageCount(deal.orderId)).obtainCarSum);
    }

    /** Photos of the car's body in use: three steps, each needing a photo before the next. */
    @Test
    public void renterTakesPhotosOfCarInUse() {
        Deal deal = Deal.make(2000).acceptedAndPaid().started();
        OrderDetailActivity detail = detailFromOrdersTab(deal, "浙A");
        click(detail, R.id.camera_layout);
        CarPicListActivity sets = next(detail, CarPicListActivity.class);
        click(sets, R.id.out_layout);
        OutPic1Activity out1 = next(sets, OutPic1Activity.class);
        // An empty add cell is not enough: pressing next without a photo must show the
        // upload-first toast.
        addCell(out1);
        click(out1, R.id.tv_next);
        AppDriver.waitForToast("请先上传照片");
        pickFromAlbum(out1, addCell(out1));
        waitForView(out1, R.id.pic_layout);
        click(out1, R.id.tv_next);
        OutPic2Activity out2 = next(out1, OutPic2Activity.class);
        pickFromAlbum(out2, addCell(out2));
        waitForView(out2, R.id.pic_layout);
        click(out2, R.id.tv_next);
        OutPic3Activity out3 = next(out2, OutPic3Activity.class);
        // Clears the toasts from the first step, so the same text is awaited afresh on the third.
        ShadowToast.reset();
        click(out3, R.id.tv_next);
        AppDriver.waitForToast("请先上传照片");
        // The third step starts the pick from add_pic, so pickFromAlbum gets null instead of a
        // cell from addCell.
        click(out3, R.id.add_pic);
        pickFromAlbum(out3, null);
        waitFor("the third photo", () -> out3.findViewById(R.id.pic_layout).isShown());
        click(out3, R.id.tv_next);
        // Results go back innermost first, out3 to out2, out2 to out1, then out1 to sets,
        // following the back stack.
        returnResult(out2, out3);
        returnResult(out1, out2);
        returnResult(sets, out1);
        // Three steps, one photo each, give a count of 3.
        waitFor("three photos counted", () -> screenText(sets).contains("出险照片\n3张"));
    }

    /** Within half an hour of the start the order can't be cancelled; before that only with the penalty. */
    @Test
    public void cancellingAfterOwnersYesDependsOnTimeToStart() {
        // 20 * 60 * 1000 ms is 20 minutes, under the half hour, so cancelling is refused; 2 * HOUR
        // is beyond it, so only the penalty dialog appears.
        OrderDetailActivity soon = detailFromOrdersTab(Deal.make(20 * 60 * 1000L).acceptedAndPaid(), "浙A");
        click(soon, R.id.cancel_order0);
        assertEquals("在行程开始前半小时之内不可以取消订单", dialogText(R.id.tv_content));

        OrderDetailActivity later = detailFromOrdersTab(Deal.make(2 * HOUR).acceptedAndPaid(), "浙A");
        click(later, R.id.cancel_order0);
        assertTrue(dialogText(R.id.tv_content).contains("20%的违约金"));
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_sure).performClick();
        next(later, OrderCancelActivity.class);
    }

    /** Each page of the orders tab shows its states: under way, done, refused or cancelled. */
    @Test
    public void ordersTabPagesShowTheirStates() {
        Deal cancelled = Deal.make(HOUR);
        // The first order is cancelled through the API, then the second Deal is made with it as
        // second argument; the test logs in only as the cancelled order's renter yet expects both
        // orders.
        ok(cancelled.products.orderCancel("其他", cancelled.orderId));
        Deal done = Deal.make(2000, cancelled).acceptedAndPaid().started().settled();
        // Tab 2 is the orders tab.
        MineOrderActivity orders = (MineOrderActivity) AppDriver.tapTab(AppDriver.loginFromStart(cancelled.renterPhone), 2);
        // Page 2 holds finished orders and page 3 cancelled ones.
        waitFor("the done and the cancelled order on their pages", () -> pageRow(orders, 2, done.plate) != null
                && pageRow(orders, 3, cancelled.plate) != null);
        // Each order must appear only on its own page, and with nothing under way the in-progress
        // page shows its empty text.
        assertNull(pageRow(orders, 2, cancelled.plate));
        assertNull(pageRow(orders, 3, done.plate));
        assertTrue(screenText(orders).contains("您还没有进行中的订单"));
    }

    /** The report needs a mobile number in the right form; the server wants the place too. */
    @Test
    public void reportChecksItsFields() {
        OrderDetailActivity detail = detailFromOrdersTab(Deal.make(2000).acceptedAndPaid().started().returned(), "浙A");
        Report1Activity report = reportScreen(detail);
        // Three checks in order: empty phone, seven-digit phone, then a valid phone with no place,
        // which only the server refuses with a toast naming the field; the screen stays open.
        click(report, R.id.tv_submit);
        assertEquals(report.getString(R.string.car_order_mobile_is_empty), AppDriver.latestToast());
        type(report, R.id.et_mobile, "1390000");
        click(report, R.id.tv_submit);
        assertEquals(report.getString(R.string.car_order_mobile_is_not_right), AppDriver.latestToast());
        type(report, R.id.et_mobile, "13900001111");
        click(report, R.id.tv_submit);
        AppDriver.waitForToast("reportCaseAddress");
        assertFalse(report.isFinishing());
    }

    /**
     * The first report page needs only its submit to reach the second.
     */
    private static Report1Activity reportScreen(OrderDetailActivity detail) {
        click(detail, R.id.tv_report);
        Report0Activity report0 = next(detail, Report0Activity.class);
        click(report0, R.id.tv_submit);
        return next(report0, Report1Activity.class);
    }

    /** The address screen's answer (a map search screen), as it hands it back. */
    private static void receiveAddress(Report1Activity report, String address) {
        click(report, R.id.tv_address);
        // getNextStartedActivity consumes the map request, which is then answered with RESULT_OK
        // and the address under the "address" extra.
        Intent asked = shadowOf(report).getNextStartedActivity();
        shadowOf(report).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("address", address));
    }

}
