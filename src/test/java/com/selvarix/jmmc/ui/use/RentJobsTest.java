/*
 * Drives the renting screens end to end. Each test shares a car through FindCarJobsTest.shareCar,
 * registers a renter and walks from the car list to CarDetailActivity, the priced calendar,
 * SubmitOrderActivity, the order tab and PayOrderActivity. openDetail and chooseTwoDays carry the
 * common path: find the car by its plate, open its detail, then pick a period whose result goes
 * back to the detail screen, which opens the submit screen. Wherever an order must get past the
 * licence check, Fixtures.passLicence runs after login with the renter's session id. Buttons
 * guarded by CommonUtil.isFastClick are pressed through tapUnhurried, which resets the guard's
 * static state first.
 */
package com.selvarix.jmmc.ui.use;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionActivity;
import com.selvarix.jmmc.AppDriver;
import com.selvarix.jmmc.Fixtures;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.ui.car.CarAllocationActivity;
import com.selvarix.jmmc.ui.car.CarDetailActivity;
import com.selvarix.jmmc.ui.car.CarShareTimeActivity;
import com.selvarix.jmmc.ui.car.ServiceActivity;
import com.selvarix.jmmc.ui.car.VehicleConditionActivity;
import com.selvarix.jmmc.ui.date.RentWithPriceActivity;
import com.selvarix.jmmc.ui.date.SelectRentDateActivity;
import com.selvarix.jmmc.ui.order.OrderDetailActivity;
import com.selvarix.jmmc.ui.order.PayOrderActivity;
import com.selvarix.jmmc.ui.order.SubmitOrderActivity;
import com.selvarix.jmmc.ui.tab.MineOrderActivity;
import com.selvarix.jmmc.ui.tab.TabMainActivity;
import com.selvarix.jmmc.ui.use.FindCarJobsTest.SharedCar;
import com.selvarix.jmmc.ui.user.LicenseAuth1Activity;
import com.selvarix.recyclerview.WrapperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import io.rong.imkit.ConversationActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.selvarix.jmmc.ui.use.FindCarJobsTest.findCarFromHome;
import static com.selvarix.jmmc.ui.use.FindCarJobsTest.shareCar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of renting a car: its detail page, the rental period, the order and the deposit payment.
 * Cars are shared by an owner and licences passed through the app's own service calls.
 */
@RunWith(RobolectricTestRunner.class)
public class RentJobsTest {

    /**
     * Goes through the home tab's car list, so the car must already be shared; it waits for the
     * plate both in the list and on the detail, so no tap lands on a half-loaded screen.
     */
    private static CarDetailActivity openDetail(TabMainActivity tab, SharedCar car) {
        FindCarActivity list = findCarFromHome(tab);
        AppDriver.waitFor("the car list", () -> AppDriver.screenText(list).contains(car.plate));
        AppDriver.tapText(list, car.plate);
        CarDetailActivity detail = AppDriver.next(list, CarDetailActivity.class);
        AppDriver.waitFor("the car detail", () -> AppDriver.screenText(detail).contains(car.plate));
        return detail;
    }

    /**
     * Formats today plus fromToday days in the given pattern; for example, "d" gives the day of
     * the month alone, which is how calendar cells are tapped. Adding to DAY_OF_MONTH rolls over
     * into the next month or year as needed.
     */
    private static String day(int fromToday, String pattern) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(day.getTime());
    }

    /**
     * Taps a button that ignores a second tap within a second (CommonUtil.isFastClick), after the
     * pause a user makes. The time of the last tap is a static field, which outlives Robolectric's
     * reset of its clock between tests, so it is cleared first.
     */
    private static void tapUnhurried(Activity activity, int id) {
        try {
            // Looks up the private static field by name; if it is missing, the test stops with an
            // AssertionError rather than tapping into the guard.
            Field lastTap = CommonUtil.class.getDeclaredField("sLastClickTime");
            lastTap.setAccessible(true);
            // The target is null because the field is static; 0 makes the next tap count as the
            // first.
            lastTap.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Lets a full second pass on the clock since the last tap, so isFastClick lets this tap
        // through.
        SystemClock.sleep(1000);
        AppDriver.click(activity, id);
    }

    /** In the priced calendar, taps tomorrow, then the day after it: a two-day period from 10:00. */
    private static RentWithPriceActivity chooseTwoDays(CarDetailActivity detail) {
        tapUnhurried(detail, R.id.tv_order);
        RentWithPriceActivity dates = AppDriver.next(detail, RentWithPriceActivity.class);
        WrapperRecyclerView calendar = dates.findViewById(R.id.date_rv);
        // Waits until more than seven calendar items are laid out before any day is tapped by its
        // number.
        AppDriver.waitFor("the calendar", () -> calendar.getRecyclerView().getChildCount() > 7);
        // Taps are matched by day-of-month text: the first tap is tomorrow, the second is three
        // days from today.
        AppDriver.tapText(dates, day(1, "d"));
        AppDriver.tapText(dates, day(3, "d"));
        // The screen counts the span between the two taps as 2天.
        assertEquals("2天", ((TextView) dates.findViewById(R.id.tv_total_time)).getText().toString());
        AppDriver.click(dates, R.id.tv_sure);
        return dates;
    }

    @Test
    public void carDetailShowsTheCarCollectsItAndChatsWithItsOwner() {
        SharedCar car = shareCar(102, false);
        // Uploads two car pictures, numbered 1 and 2, so the detail pager has more than one page.
        for (int picture = 1; picture <= 2; picture++) {
            RequestBody photo = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{(byte) 0xFF, (byte) 0xD8});
            RetrofitManager.getInstance().create(IUserService.class)
                    .uploadCarImage(car.id, picture, MultipartBody.Part.createFormData("file", "car.jpg", photo)).blockingFirst();
        }
        // The owner's 七日租惠省 and 月租惠省, as 租客限制 sends them.
        Fixtures.ok(RetrofitManager.getInstance().create(IProductService.class)
                .setRenterLimit(car.id, "", "", "", "", "", "", "3", "", "1", "1"));
        CarDetailActivity detail = openDetail(AppDriver.loginFromStart(AppDriver.registerAccount()), car);
        // The owner's two pictures page by page (and no placeholder page alone).
        assertTrue(((ViewPager) detail.findViewById(R.id.car_vp)).getAdapter().getCount() > 1);
        String screen = AppDriver.screenText(detail);
        // Checks the model, the rent, an allocation line and a rent count of zero for a car nobody
        // has rented yet.
        assertTrue(screen, screen.contains("奥迪Q5L") && screen.contains(String.valueOf(car.price)) && screen.contains("2.0T发动机")
                && screen.contains("已出租0次"));

        AppDriver.click(detail, R.id.tv_collect);
        // The collected state comes back from the server, so the test waits for the label.
        AppDriver.waitFor("the collect answer", () -> AppDriver.screenText(detail).contains("已收藏"));

        AppDriver.click(detail, R.id.tv_chat);
        // The chat opens with the owner's userBid, as a string, for its target id.
        assertEquals(String.valueOf(car.ownerId), AppDriver.next(detail, ConversationActivity.class).getIntent().getStringExtra("targetId"));

        AppDriver.click(detail, R.id.tv_use);
        CarShareTimeActivity days = AppDriver.next(detail, CarShareTimeActivity.class);
        // The share-time screen lists the car's days with its daily price.
        AppDriver.waitFor("the car's days", () -> AppDriver.screenText(days).contains("¥" + car.price));

        AppDriver.click(detail, R.id.tv_allocation);
        assertTrue(AppDriver.screenText(AppDriver.next(detail, CarAllocationActivity.class)).contains("2.0T发动机"));

        AppDriver.click(detail, R.id.service_activity);
        String offers = AppDriver.screenText(AppDriver.next(detail, ServiceActivity.class));
        // The service page shows door delivery and the two discounts set through setRenterLimit
        // above.
        assertTrue(offers, offers.contains("送车上门") && offers.contains("满7免1") && offers.contains("满30天7折"));

        AppDriver.click(detail, R.id.vehicle_condition);
        // The condition report is dated today, in yyyy-MM-dd format with the China locale.
        String checked = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + "完成检测";
        assertTrue(AppDriver.screenText(AppDriver.next(detail, VehicleConditionActivity.class)).contains(checked));
    }

    @Test
    public void carDetailLoadsWhenLocationIsRefused() {
        SharedCar car = shareCar(102, false);
        Activity home = AppDriver.tapTab(AppDriver.loginFromStart(AppDriver.registerAccount()), 0);
        AppDriver.waitFor("the home lists", () -> AppDriver.screenText(home).contains("¥" + car.price));
        ((WrapperRecyclerView) home.findViewById(R.id.new_car_rv)).getRecyclerView().getChildAt(0).findViewById(R.id.car_layout).performClick();
        CarDetailActivity detail = AppDriver.next(home, CarDetailActivity.class);
        // Location was never granted here, so the detail screen starts the grantor library's
        // permission activity.
        PermissionActivity ask = AppDriver.next(detail, PermissionActivity.class);
        int code = shadowOf(ask).getLastRequestedPermission().requestCode;
        // -1 is PackageManager.PERMISSION_DENIED, so this answers the same request code with a
        // refusal.
        ask.onRequestPermissionsResult(code, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        // After the refusal dialog's negative button is tapped, the detail must still load the
        // car.
        AppDriver.waitFor("the car detail", () -> AppDriver.screenText(detail).contains(car.plate));
    }

    @Test
    public void rentingMakesAnOrderThatIsInTheRentersOrderList() {
        SharedCar car = shareCar(102, false);
        TabMainActivity tab = AppDriver.loginFromStart(AppDriver.registerAccount());
        // Runs after login because it needs the renter's session id; without it, booking stops at
        // the licence prompt instead.
        Fixtures.passLicence(JMMCUserInfo.getSessionId());
        CarDetailActivity detail = openDetail(tab, car);
        // The calendar's result goes back to the detail screen, which then opens the submit
        // screen.
        AppDriver.returnResult(detail, chooseTwoDays(detail));

        // The server prices the period: two days' rent and the daily platform fee (20).
        SubmitOrderActivity submit = AppDriver.next(detail, SubmitOrderActivity.class);
        String screen = AppDriver.screenText(submit);
        // For a rent of 534, the screen shows rent 1068 and 1108 in all, with no 上门服务费 line when
        // no door service was chosen.
        assertTrue(screen, screen.contains("按2天计算，租金" + 2 * car.price + "元") && screen.contains(String.valueOf(2 * car.price + 40))
                && !screen.contains("上门服务费"));
        tapUnhurried(submit, R.id.tv_submit);
        AppDriver.waitForToast("提交订单成功");

        // Back on the tab screen, the order tab lists the order, waiting for the owner.
        TabMainActivity back = AppDriver.next(submit, TabMainActivity.class);
        // The tab screen hosts its tabs as local activities; after submitting, the current one
        // must be the order list.
        Activity orders = back.getLocalActivityManager().getCurrentActivity();
        assertTrue(orders instanceof MineOrderActivity);
        AppDriver.waitFor("the order list", () -> AppDriver.screenText(orders).contains(car.plate));
        // Without automatic acceptance, a new order waits for the owner.
        assertTrue(AppDriver.screenText(orders).contains("订单待接受"));
    }

    @Test
    public void doorDeliveryWithoutDoorReturnIsChargedOnce() {
        SharedCar car = shareCar(102, false);
        TabMainActivity tab = AppDriver.loginFromStart(AppDriver.registerAccount());
        Fixtures.passLicence(JMMCUserInfo.getSessionId());
        FindCarActivity list = findCarFromHome(tab);
        // The list's tv_pick_up and back_to_door options are set before the car is chosen, and the
        // prices that follow carry them.
        AppDriver.click(list, R.id.tv_pick_up);
        AppDriver.click(list, R.id.back_to_door);
        AppDriver.waitFor("the car list", () -> AppDriver.screenText(list).contains(car.plate));
        AppDriver.tapText(list, car.plate);
        CarDetailActivity detail = AppDriver.next(list, CarDetailActivity.class);
        AppDriver.waitFor("the car detail", () -> AppDriver.screenText(detail).contains(car.plate));
        AppDriver.returnResult(detail, chooseTwoDays(detail));

        // Two days' rent, the daily platform fee (20) and one door service (50).
        String screen = AppDriver.screenText(AppDriver.next(detail, SubmitOrderActivity.class));
        // For a rent of 534: 1068 + 40 + 50 = 1158, with the 上门服务费 line present.
        assertTrue(screen, screen.contains(String.valueOf(2 * car.price + 40 + 50)) && screen.contains("上门服务费"));
    }

    @Test
    public void bookingWithoutAPassedLicenceAsksForIt() {
        SharedCar car = shareCar(102, false);
        // No passLicence here, so booking stops at the licence prompt.
        CarDetailActivity detail = openDetail(AppDriver.loginFromStart(AppDriver.registerAccount()), car);
        AppDriver.returnResult(detail, chooseTwoDays(detail));
        // Waits until the latest dialog is laid out with its tv_content view before reading the
        // prompt.
        AppDriver.waitFor("the licence prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("为了让车主更放心的把车交给您，咱们先去认证下吧？", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        // Confirming the prompt opens the first licence screen.
        prompt.findViewById(R.id.tv_sure).performClick();
        AppDriver.next(detail, LicenseAuth1Activity.class);
    }

    @Test
    public void submitShowsTheServersRefusalWhenTheCarIsNoLongerShared() {
        SharedCar car = shareCar(102, false);
        TabMainActivity tab = AppDriver.loginFromStart(AppDriver.registerAccount());
        Fixtures.passLicence(JMMCUserInfo.getSessionId());
        CarDetailActivity detail = openDetail(tab, car);
        AppDriver.returnResult(detail, chooseTwoDays(detail));
        SubmitOrderActivity submit = AppDriver.next(detail, SubmitOrderActivity.class);

        // Sharing changes on the server after the submit screen already has its prices, so only
        // the submit call meets the change; the refusal toast must show and the screen must stay
        // open.
        RetrofitManager.getInstance().create(IProductService.class).setCarNotShare(car.id, 4).blockingFirst();
        tapUnhurried(submit, R.id.tv_submit);
        AppDriver.waitForToast("该车辆暂未共享");
        assertFalse(submit.isFinishing());
    }

    @Test
    public void homeRentalPeriodIsChosenFromTheDaysWithCarsAndSearchedWith() {
        SharedCar car = shareCar(102, false);
        TabMainActivity tab = AppDriver.loginFromStart(AppDriver.registerAccount());
        Activity home = AppDriver.tapTab(tab, 0);
        AppDriver.click(home, R.id.tv_pick);
        SelectRentDateActivity dates = AppDriver.next(home, SelectRentDateActivity.class);
        // The return wheels take the same picks as the pick-up wheels, and the screen reads this
        // as a one-day period ending the day after the pick-up.
        AppDriver.pickInWheel(1);
        AppDriver.pickInWheel(10);
        AppDriver.click(dates, R.id.tv_return_time);
        AppDriver.pickInWheel(1);
        AppDriver.pickInWheel(10);
        AppDriver.click(dates, R.id.tv_sure);
        AppDriver.returnResult(home, dates);

        // Pick-up is tomorrow at 10:00, in the MM月dd日 format the home screen uses.
        String pick = day(1, "MM月dd日") + " 10:00";
        assertEquals(pick, ((TextView) home.findViewById(R.id.pick_time)).getText().toString());
        assertEquals("1天", ((TextView) home.findViewById(R.id.tv_total_time)).getText().toString());
        AppDriver.click(home, R.id.tv_use);
        FindCarActivity list = AppDriver.next(home, FindCarActivity.class);
        AppDriver.waitFor("the cars free then", () -> AppDriver.screenText(list).contains(car.plate));
        // The list carries the chosen period over, ending one day after the pick-up.
        assertEquals(pick + " - " + day(2, "MM月dd日") + " 10:00", ((TextView) list.findViewById(R.id.tv_rent_date)).getText().toString());
    }

    @Test
    public void depositPaymentShowsTheUnpaidAnswer() {
        // true turns on automatic acceptance, so the order is ready for its deposit without any
        // step by the owner.
        SharedCar car = shareCar(102, true);
        TabMainActivity tab = AppDriver.loginFromStart(AppDriver.registerAccount());
        Fixtures.passLicence(JMMCUserInfo.getSessionId());
        // The order as the submit screen sends it; the owner's automatic acceptance asks for deposits.
        String start = day(1, "yyyy-MM-dd"), end = day(3, "yyyy-MM-dd");
        // Made directly through the service rather than through the screens; the values mirror the
        // two-day order chooseTwoDays would produce.
        RetrofitManager.getInstance().create(IProductService.class).makeOrder(JMMCUserInfo.getSessionId(), car.id, 2,
                start + " 00:00:00", end + " 00:00:00", 2 * car.price, 1, 1, "", "", 1, "10:00", "10:00", "2天", 2, 2 * car.price)
                .blockingFirst();

        // Tab 2 is the order list.
        Activity orders = AppDriver.tapTab(tab, 2);
        AppDriver.waitFor("the order list", () -> AppDriver.screenText(orders).contains(car.plate));
        AppDriver.tapText(orders, car.plate);
        OrderDetailActivity order = AppDriver.next(orders, OrderDetailActivity.class);
        AppDriver.waitFor("the order", () -> AppDriver.screenText(order).contains(car.plate));
        AppDriver.click(order, R.id.pay_use_cash);
        PayOrderActivity pay = AppDriver.next(order, PayOrderActivity.class);
        // The deposit shows as 2000.00, whatever the car's rent.
        assertTrue(AppDriver.screenText(pay).contains("2000.00"));

        AppDriver.click(pay, R.id.tv_alipay);
        // The Alipay choice ends with 支付已取消, leaving the order unpaid.
        AppDriver.waitForToast("支付已取消");
        AppDriver.click(pay, R.id.tv_wx_pay);
        // With no WeChat app on the device, the WeChat choice refuses with its own toast, and the
        // pay screen stays open afterwards.
        AppDriver.waitForToast("未安装微信，无法完成支付");
        assertFalse(pay.isFinishing());
    }
}
