/*
 * Robolectric tests for the owner's side of orders and for the evaluations both sides write. The
 * owner reaches his orders by logging in, tapping the mine tab (3), opening mine_car and then
 * tv_order; ownerCars, ownerOrders and ownerDetail chain those steps, each logging in afresh and
 * waiting for loaded text before returning, and waitForPageRow polls one page of
 * OwnerOrderActivity for a row. Evaluations go through EvaluateActivity's star bars, pressed by
 * synthetic touches in touchStar, and then EvaluateContentActivity through writeAndSubmit, with
 * results read back from the server through the Deal's clients.
 */
package com.selvarix.jmmc.ui.owner;

import android.Manifest;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.selvarix.jmmc.AppDriver;
import com.selvarix.jmmc.Fixtures.Deal;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.databinding.RvItemViewMineCollectBinding;
import com.selvarix.jmmc.ui.car.CarDetailActivity;
import com.selvarix.jmmc.ui.mine.CarPicActivity;
import com.selvarix.jmmc.ui.mine.CompleteCarInfoActivity;
import com.selvarix.jmmc.ui.mine.LookPicActivity;
import com.selvarix.jmmc.ui.mine.MineCarActivity;
import com.selvarix.jmmc.ui.order.OrderDetailActivity;
import com.selvarix.jmmc.ui.order.TakeCarPicActivity;
import com.selvarix.jmmc.ui.tab.MineActivity;
import com.selvarix.jmmc.ui.use.AllEvaluateActivity;
import com.selvarix.jmmc.ui.user.EvaluateActivity;
import com.selvarix.jmmc.ui.user.EvaluateContentActivity;
import com.selvarix.jmmc.ui.user.MineCollectActivity;
import com.selvarix.jmmc.ui.user.MineEvaluateActivity;
import com.selvarix.jmmc.ui.view.MyRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.selvarix.jmmc.AppDriver.click;
import static com.selvarix.jmmc.AppDriver.detailFromOrdersTab;
import static com.selvarix.jmmc.AppDriver.find;
import static com.selvarix.jmmc.AppDriver.next;
import static com.selvarix.jmmc.AppDriver.pageRow;
import static com.selvarix.jmmc.AppDriver.returnResult;
import static com.selvarix.jmmc.AppDriver.screenText;
import static com.selvarix.jmmc.AppDriver.type;
import static com.selvarix.jmmc.AppDriver.waitFor;
import static com.selvarix.jmmc.Fixtures.HOUR;
import static com.selvarix.jmmc.Fixtures.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The owner's orders (from the mine tab's car entry) and the evaluations both sides write.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerOrderJobsTest {

    /** The owner's list shows the new order to answer; once taken it leaves that page (now deposits due). */
    @Test
    public void ownerTakesOrderFromHisList() {
        Deal deal = Deal.make(HOUR);
        OwnerOrderActivity orders = ownerOrders(deal);
        // Page 0 lists orders still to answer; the take button must be shown there.
        View row = waitForPageRow(orders, 0, deal.plate);
        assertTrue(row.findViewById(R.id.agree_receive).isShown());
        row.findViewById(R.id.agree_receive).performClick();
        AppDriver.waitForToast("操作成功");
        // Taking the order removes it from page 0, and the server status becomes 2.
        waitFor("the order gone from the page to answer", () -> pageRow(orders, 0, deal.plate) == null);
        assertEquals(2, ok(deal.products.getOrderDetail(deal.orderId)).orderStatus);
        // ownerDetail logs in again and finds the same order on page 1 among the orders under way.
        ownerDetail(deal, 1, "租客尚未支付押金");
    }

    /** The owner refuses the order in its detail, which then shows it refused. */
    @Test
    public void ownerRefusesOrderInItsDetail() {
        Deal deal = Deal.make(HOUR);
        OwnerOrderDetailActivity detail = ownerDetail(deal, 0, "订单待接受");
        // Refusing works from the detail itself, without the list's buttons.
        click(detail, R.id.refuse_receive);
        AppDriver.waitForToast("操作成功");
        waitFor("the refused order", () -> screenText(detail).contains("已拒绝订单"));
    }

    /** Before the start the owner photographs the car he hands over; it counts among the pick-up photos. */
    @Test
    public void ownerTakesHandOverPhotos() {
        Deal deal = Deal.make(HOUR).acceptedAndPaid();
        // An accepted order sits on page 1, where its row is found by the plate.
        OwnerOrderDetailActivity detail = ownerDetail(deal, 1, deal.plate);
        click(detail, R.id.upload_pick);
        TakeCarPicActivity take = next(detail, TakeCarPicActivity.class);
        assertTrue(screenText(take).contains("拍摄取车照片"));
        // No save is pressed: the server count is checked as soon as the uploaded photo's cell
        // appears.
        AppDriver.pickFromAlbum(take, AppDriver.addCell(take));
        AppDriver.waitForView(take, R.id.pic_layout);
        assertEquals(1, ok(deal.users.getCarImageCount(deal.orderId)).obtainCarSum);
    }

    /** The owner confirms he has the car back: the order waits for settlement. */
    @Test
    public void ownerConfirmsReturnedCar() {
        Deal deal = Deal.make(2000).acceptedAndPaid().started();
        OwnerOrderDetailActivity detail = ownerDetail(deal, 1, deal.plate);
        click(detail, R.id.car_return);
        // Returning asks for confirmation in a dialog, which must close on its sure button before
        // the toast comes.
        Dialog confirm = (Dialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        assertFalse(confirm.isShowing());
        AppDriver.waitForToast("确认还车成功");
        waitFor("the order waiting for settlement", () -> screenText(detail).contains("订单待结算"));
    }

    /** The renter rates the car once it is back: three star rows, then the words. */
    @Test
    public void renterEvaluatesCarOfReturnedOrder() {
        Deal deal = Deal.make(2000).acceptedAndPaid().started().returned();
        // The renter's detail is opened by plate, since the order's status text has moved on.
        OrderDetailActivity detail = detailFromOrdersTab(deal, deal.plate);
        click(detail, R.id.tv_evaluate);
        EvaluateActivity stars = next(detail, EvaluateActivity.class);
        // The star labels differ by side, which shows this is the renter's evaluation screen.
        assertTrue(screenText(stars).contains("车主态度"));
        // One touch on the third bar's third star must show a score of 3.0.
        touchStar(stars.findViewById(R.id.ratingBar2), 3);
        assertTrue(screenText(stars).contains("3.0分"));
        EvaluateContentActivity words = writeAndSubmit(stars, "车况很好，车主热情");
        AppDriver.waitForToast("提交评价成功");
        // The two screens are unwound innermost first, as their results return.
        returnResult(stars, words);
        returnResult(detail, stars);
    }

    /** The owner rates the renter; his grades make the renter's credit the owner's list shows. */
    @Test
    public void ownerEvaluatesRenterOfReturnedOrder() {
        Deal deal = Deal.make(2000).acceptedAndPaid().started().returned();
        OwnerOrderDetailActivity detail = ownerDetail(deal, 1, deal.plate);
        click(detail, R.id.tv_evaluate);
        EvaluateActivity stars = next(detail, EvaluateActivity.class);
        assertTrue(screenText(stars).contains("爱惜车辆"));
        // All three bars set to 5 stars before the words.
        touchStar(stars.findViewById(R.id.ratingBar0), 5);
        touchStar(stars.findViewById(R.id.ratingBar1), 5);
        touchStar(stars.findViewById(R.id.ratingBar2), 5);
        writeAndSubmit(stars, "守时，爱惜车辆");
        AppDriver.waitForToast("提交评价成功");
        // Three grades of 5 stars give the renter a creditDegree of "100", returned as a string in
        // the order detail.
        assertEquals("100", ok(deal.products.getOrderDetail(deal.orderId)).creditDegree);
    }

    /** The words are needed; one evaluation per order and side. */
    @Test
    public void evaluationNeedsWordsAndIsMadeOnce() {
        Deal deal = Deal.make(2000).acceptedAndPaid().started().returned();
        OrderDetailActivity detail = detailFromOrdersTab(deal, deal.plate);
        click(detail, R.id.tv_evaluate);
        EvaluateActivity stars = next(detail, EvaluateActivity.class);
        // Empty words are refused by the server with a toast naming the field, and the words
        // screen stays open for a second try.
        EvaluateContentActivity words = writeAndSubmit(stars, "");
        AppDriver.waitForToast("evaluationContent");
        assertFalse(words.isFinishing());
        type(words, R.id.et_content, "不错");
        click(words, R.id.tv_submit);
        AppDriver.waitForToast("提交评价成功");
        returnResult(stars, words);
        returnResult(detail, stars);
        // A second evaluation from the same detail reaches the server and is refused with the
        // already-evaluated toast.
        click(detail, R.id.tv_evaluate);
        writeAndSubmit(next(detail, EvaluateActivity.class), "再评一次");
        AppDriver.waitForToast("该订单已评价");
    }

    /** No endpoint lists the evaluations one has had: the mine tab's entry shows the empty message. */
    @Test
    public void mineEvaluateShowsEmptyMessage() {
        // A newly registered account, with no orders, is enough for the empty evaluation list.
        MineActivity mine = (MineActivity) AppDriver.tapTab(AppDriver.loginFromStart(AppDriver.registerAccount()), 3);
        click(mine, R.id.mine_evaluate);
        assertTrue(screenText(next(mine, MineEvaluateActivity.class)).contains("您还没有收到评价"));
    }

    /** A car's evaluation shows in its detail's 用户评价 (opened from the renter's collected cars). */
    @Test
    public void evaluationOfCarShowsInItsDetail() {
        Deal deal = Deal.make(2000).acceptedAndPaid().started().returned();
        // The evaluation is written through the API with the order's userBid, and the renter
        // collects the car so that its detail can be reached from the collected list.
        ok(deal.products.renterEvaluate(ok(deal.products.getOrderDetail(deal.orderId)).userBid, deal.carId, "车很干净", 5, 5, 5));
        ok(deal.products.addCollect(deal.renterToken, deal.carId));
        MineActivity mine = (MineActivity) AppDriver.tapTab(AppDriver.loginFromStart(deal.renterPhone), 3);
        click(mine, R.id.mine_collect);
        MineCollectActivity collected = next(mine, MineCollectActivity.class);
        // A one-element array lets the polling lambda store the found row, since it may only
        // capture effectively final locals.
        View[] car = new View[1];
        // The collected car's row is the shown view bound to RvItemViewMineCollectBinding, not a
        // view found by id.
        waitFor("the collected car", () -> (car[0] = find(collected.getWindow().getDecorView(),
                v -> v.isShown() && DataBindingUtil.getBinding(v) instanceof RvItemViewMineCollectBinding)) != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        car[0].performClick();
        CarDetailActivity detail = next(collected, CarDetailActivity.class);
        waitFor("the car's detail", () -> screenText(detail).contains(deal.plate));
        // The heading's count of 1 must be followed by the renter's name line, and the evaluation
        // text must be shown too.
        assertTrue(screenText(detail), screenText(detail).contains("用户评价（1）\n用户" + deal.renterPhone.substring(7) + "\n") && screenText(detail).contains("车很干净"));
        click(detail, R.id.tv_evaluate);
        next(detail, AllEvaluateActivity.class);
    }

    /** The owner looks at a photo slot of his car: with no photo yet, the sample of that view. */
    @Test
    public void ownerLooksAtSampleOfCarPhotoSlot() {
        Deal deal = Deal.make(HOUR);
        MineCarActivity cars = ownerCars(deal);
        // The car_info control that is shown on the car's row opens its info screen.
        find(cars.getWindow().getDecorView(), v -> v.getId() == R.id.car_info && v.isShown()).performClick();
        CompleteCarInfoActivity info = next(cars, CompleteCarInfoActivity.class);
        click(info, R.id.iv_camera);
        CarPicActivity pics = next(info, CarPicActivity.class);
        click(pics, R.id.add_first);
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_camera).performClick();
        LookPicActivity look = next(pics, LookPicActivity.class);
        ImageView picture = look.findViewById(R.id.iv_pic);
        // getCreatedFromResId proves the image is the left-front sample drawable.
        assertEquals(R.drawable.example_left_front_image, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    /** From the app's start: the owner logs in, opens his cars from the mine tab and their orders. */
    private static OwnerOrderActivity ownerOrders(Deal deal) {
        // Three screens deep; the list loads asynchronously, so callers wait for rows with
        // waitForPageRow.
        MineCarActivity cars = ownerCars(deal);
        click(cars, R.id.tv_order);
        return next(cars, OwnerOrderActivity.class);
    }

    private static MineCarActivity ownerCars(Deal deal) {
        // Every call starts with a fresh login, and returns only once the car's plate is on
        // screen.
        MineActivity mine = (MineActivity) AppDriver.tapTab(AppDriver.loginFromStart(deal.ownerPhone), 3);
        click(mine, R.id.mine_car);
        MineCarActivity cars = next(mine, MineCarActivity.class);
        waitFor("the owner's car", () -> screenText(cars).contains(deal.plate));
        return cars;
    }

    /** The order's detail from the owner's list page of this type (0 to answer, 1 under way, 2 done). */
    private static OwnerOrderDetailActivity ownerDetail(Deal deal, int page, String shows) {
        // The row is clicked as soon as it appears, and the detail is returned only once it shows
        // the expected text.
        OwnerOrderActivity orders = ownerOrders(deal);
        waitForPageRow(orders, page, deal.plate).performClick();
        OwnerOrderDetailActivity detail = next(orders, OwnerOrderDetailActivity.class);
        waitFor("the owner's order detail", () -> screenText(detail).contains(shows));
        return detail;
    }

    private static View waitForPageRow(OwnerOrderActivity orders, int page, String text) {
        // Same array trick: the lambda stores the found row for the return.
        View[] row = new View[1];
        waitFor("a row with " + text + " on page " + page, () -> (row[0] = pageRow(orders, page, text)) != null);
        return row[0];
    }

    /** A finger on the star bar at this star. */
    private static void touchStar(View bar, int star) {
        float dp = bar.getResources().getDisplayMetrics().density;
        // Stars are taken as 24 dp apart, touched 9 dp into each; star 3 at density 1 gives
        // paddingLeft + 57 px.
        float x = ((MyRatingBar) bar).getPaddingLeft() + ((star - 1) * 24 + 9) * dp;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point, 5 px from the top, make one tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private static EvaluateContentActivity writeAndSubmit(EvaluateActivity stars, String words) {
        // The stars screen's next opens the words screen, where the words are typed and submitted;
        // callers wait for the outcome toast.
        click(stars, R.id.tv_next);
        EvaluateContentActivity content = next(stars, EvaluateContentActivity.class);
        type(content, R.id.et_content, words);
        click(content, R.id.tv_submit);
        return content;
    }
}
