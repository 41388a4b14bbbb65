/*
 * Drives the renter's car-finding screens end to end under Robolectric against the app's services,
 * with AppDriver doing the logins, taps and waits. Each test first has shareCar create new owner
 * accounts and cars through IUserService and IProductService. It then registers a separate renter
 * and walks from TabMainActivity to the home, find, list, brand, filter, city or search screens,
 * asserting on the text they render. The plate and price set in shareCar are what the tests look
 * for on screen, so every car must be shared before the renter's screen loads its lists.
 * RentJobsTest reuses shareCar, SharedCar and findCarFromHome to reach the same car list.
 */
package com.selvarix.jmmc.ui.use;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selvarix.jmmc.AppDriver;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.UserMo;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.ui.car.CarDetailActivity;
import com.selvarix.jmmc.ui.tab.TabMainActivity;
import com.selvarix.recyclerview.WrapperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of finding a car: the home tab, the find tab, the car list with its city, brand and filter
 * screens. The cars are made and shared by an owner through the app's own service calls.
 */
@RunWith(RobolectricTestRunner.class)
public class FindCarJobsTest {

    /** A car an owner shared, as the renter's screens show it. */
    static final class SharedCar {
        /**
         * Server id of the car as returned by uploadCarInfo; the tests compare it with the car_id
         * extra the detail screen is started with.
         */
        long id;
        /**
         * The owner's userBid from login; RentJobsTest expects it, as a string, to be the chat
         * target id.
         */
        long ownerId;
        /**
         * Built from the owner's account name, so each shared car has its own plate and tests can
         * find its row by that text.
         */
        String plate;
        /**
         * Daily rent; tests look for it, or for sums built from it, in the prices on screen.
         */
        int price;
    }

    /**
     * As an owner would through the app's services: a new account adds a car of this model in
     * Hangzhou, uploads both sides of its licence and its commercial insurance (checked at once),
     * sets a rent of its own (so the car's row can be told apart) and shares it.
     */
    static SharedCar shareCar(long categoryId, boolean autoAccept) {
        // Each call registers a new owner, so each car gets its own account, plate and rent.
        String owner = AppDriver.registerAccount();
        IUserService users = RetrofitManager.getInstance().create(IUserService.class);
        IProductService products = RetrofitManager.getInstance().create(IProductService.class);
        SharedCar car = new SharedCar();
        // Logs in with the common test password; the token it returns authorises uploadCarInfo,
        // while the later calls pass only the car id.
        UserMo account = users.pswLogin(owner, AppDriver.PASSWORD, "").blockingFirst().data;
        String token = account.token;
        car.ownerId = account.userBid;
        // The plate is 浙A followed by the account name from its seventh character on, so plates
        // differ wherever account names differ in that part.
        car.plate = "浙A" + owner.substring(6);
        // Rent always lies in 100 to 899: if the account name from its ninth character on reads
        // 1234, then 1234 % 800 = 434 and the rent is 534. That tail must be all digits, or
        // parseInt throws and the test fails here.
        car.price = 100 + Integer.parseInt(owner.substring(8)) % 800;
        // Places the car at fixed coordinates in Hangzhou; the returned data is the new car's id,
        // which every later call needs.
        car.id = products.uploadCarInfo(token, 30.27, 120.15, categoryId, car.plate, "杭州市西湖区北山街道1号", "杭州", "车主")
                .blockingFirst().data;
        // One upload for each of the three document codes, each sending the same two-byte body as
        // an image/jpeg part named file.
        for (int paper : new int[]{7, 1, 4}) {
            RequestBody photo = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{(byte) 0xFF, (byte) 0xD8});
            users.uploadImage(car.id, paper, MultipartBody.Part.createFormData("file", "paper.jpg", photo)).blockingFirst();
        }
        // Both rent arguments get the car's own price, so every price the screens derive comes
        // from that one number.
        products.setRentPrice(car.id, car.price, car.price).blockingFirst();
        // Only the deposit test turns this on, so that the owner's side accepts the renter's order
        // without a manual step.
        if (autoAccept) {
            products.setReceiveSelf(car.id, 1, "", "").blockingFirst();
        }
        // The share call must answer code "0"; otherwise the test fails here instead of later on a
        // missing list row.
        assertEquals("0", products.setCarNotShare(car.id, 3).blockingFirst().code);
        return car;
    }

    /**
     * Opens the home tab (index 0), taps its tv_use button and returns the car list that tap
     * starts.
     */
    static FindCarActivity findCarFromHome(TabMainActivity tab) {
        Activity home = AppDriver.tapTab(tab, 0);
        AppDriver.click(home, R.id.tv_use);
        return AppDriver.next(home, FindCarActivity.class);
    }

    @Test
    public void homeTabShowsTheSharedCarsAndOpensOne() {
        // Category 102 is the model the home screen shows as 奥迪Q5L, the text checked below.
        SharedCar car = shareCar(102, false);
        TabMainActivity tab = AppDriver.loginFromStart(AppDriver.registerAccount());
        Activity home = AppDriver.tapTab(tab, 0);
        // Waiting for this car's price ensures the home lists were loaded after the car was
        // shared.
        AppDriver.waitFor("the home lists", () -> AppDriver.screenText(home).contains("¥" + car.price));
        String screen = AppDriver.screenText(home);
        assertTrue(screen, screen.contains("推荐车辆") && screen.contains("新车上线") && screen.contains("奥迪Q5L"));

        // The first banner leads to the car list.
        home.findViewById(R.id.banner_vp).findViewById(R.id.iv_banner).performClick();
        AppDriver.next(home, FindCarActivity.class);

        // The newest car comes first in 新车上线; tapping it opens its detail.
        WrapperRecyclerView newCars = home.findViewById(R.id.new_car_rv);
        // Relies on the car shared at the start of this test being the newest one on the server,
        // so it is the first row.
        newCars.getRecyclerView().getChildAt(0).findViewById(R.id.car_layout).performClick();
        Intent detail = AppDriver.next(home, CarDetailActivity.class).getIntent();
        assertEquals(car.id, detail.getLongExtra("car_id", 0));
    }

    @Test
    public void findTabShowsTheSharedCarsAndOpensOne() {
        shareCar(102, false);
        TabMainActivity tab = AppDriver.loginFromStart(AppDriver.registerAccount());
        Activity find = AppDriver.tapTab(tab, 1);
        WrapperRecyclerView list = find.findViewById(R.id.recycler_view);
        AppDriver.waitFor("the find list", () -> list.getRecyclerView().getChildCount() > 0);
        // Granted before the tap so the detail screen does not stop at a location request;
        // carDetailLoadsWhenLocationIsRefused covers the refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppDriver.tap(list.getRecyclerView().getChildAt(0).findViewById(R.id.iv_activity));
        CarDetailActivity detail = AppDriver.next(find, CarDetailActivity.class);
        // Every shared car's plate starts with 浙A, so this wait is met by whichever car is first
        // in the list.
        AppDriver.waitFor("the car's detail", () -> AppDriver.screenText(detail).contains("浙A"));
        // A literal null on screen would mean some detail field was rendered without a value.
        assertFalse(AppDriver.screenText(detail).contains("null"));
    }

    @Test
    public void findCarListsSharedCarsAndItsBrandChoiceNarrowsThem() {
        // Categories 102 and 101 are different models, so choosing Q5L must keep the first car and
        // drop the second.
        SharedCar suv = shareCar(102, false);
        SharedCar sedan = shareCar(101, false);
        FindCarActivity list = findCarFromHome(AppDriver.loginFromStart(AppDriver.registerAccount()));
        AppDriver.waitFor("the car list", () -> AppDriver.screenText(list).contains(suv.plate));
        assertTrue(AppDriver.screenText(list).contains(sedan.plate));

        AppDriver.click(list, R.id.brand_layout);
        CarBrandActivity brands = AppDriver.next(list, CarBrandActivity.class);
        AppDriver.waitFor("the brands", () -> AppDriver.screenText(brands).contains("热门品牌"));
        AppDriver.tapText(brands, "奥迪");
        AppDriver.tapText(brands, "Q5L");
        AppDriver.click(brands, R.id.tv_sure);
        // Hands the brand screen's result back to the list, which then reloads with the chosen
        // model.
        AppDriver.returnResult(list, brands);
        // Waits for the sedan's row to disappear rather than for a fixed delay, since the reload
        // is asynchronous.
        AppDriver.waitFor("the Q5L only", () -> !AppDriver.screenText(list).contains(sedan.plate));
        assertTrue(AppDriver.screenText(list).contains(suv.plate));
    }

    @Test
    public void filterScreenNarrowsTheList() {
        // Categories 602 and 601: the SUV choice below must keep the first car and drop the
        // second.
        SharedCar suv = shareCar(602, false);
        SharedCar sedan = shareCar(601, false);
        FindCarActivity list = findCarFromHome(AppDriver.loginFromStart(AppDriver.registerAccount()));
        AppDriver.waitFor("the car list", () -> AppDriver.screenText(list).contains(sedan.plate));

        AppDriver.click(list, R.id.iv_filtrate);
        CarFiltrateActivity filters = AppDriver.next(list, CarFiltrateActivity.class);
        AppDriver.tapText(filters, "SUV");
        AppDriver.click(filters, R.id.tv_sure);
        AppDriver.returnResult(list, filters);
        AppDriver.waitFor("the SUVs only", () -> !AppDriver.screenText(list).contains(sedan.plate));
        assertTrue(AppDriver.screenText(list).contains(suv.plate));
    }

    @Test
    public void rentBoundTooLongForANumberClearsTheRentFilter() {
        FindCarActivity list = findCarFromHome(AppDriver.loginFromStart(AppDriver.registerAccount()));
        AppDriver.click(list, R.id.rent_layout);
        // The rent picker is a popup window rather than an activity, so it is reached through
        // Robolectric's latest popup.
        View rent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) rent.findViewById(R.id.et_min)).setText("99999999999999999999");
        rent.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入有效的价格", AppDriver.latestToast());
        // The label keeps its default 租金, showing that no rent filter was applied.
        assertEquals("租金", ((TextView) list.findViewById(R.id.tv_rent)).getText().toString());
    }

    @Test
    public void citySelectionIndexesCitiesAndTakesOnlyOpenedOnes() {
        TabMainActivity tab = AppDriver.loginFromStart(AppDriver.registerAccount());
        Activity home = AppDriver.tapTab(tab, 0);
        AppDriver.click(home, R.id.tv_city);
        CitySelectActivity cities = AppDriver.next(home, CitySelectActivity.class);
        AppDriver.waitFor("the cities", () -> AppDriver.screenText(cities).contains("已开通城市"));

        // The side index jumps to the letter's group (S, the last, out of sight until then).
        assertFalse(AppDriver.screenText(cities).contains("上海"));
        // 上海 starts out of sight, so its appearance after the touch proves the index jumped.
        View index = cities.findViewById(R.id.slide_bar);
        // Treats the index as 28 equal rows with A in the third; 'S' - 'A' = 18, so S is row 20
        // counting from zero, and y = height × 20.5 / 28 is the middle of that row.
        float y = index.getHeight() * (2 + 'S' - 'A' + 0.5f) / 28;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at x = 5 is enough for the index to jump; no move or up event is
        // sent.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Runs the queued scroll on the main looper before the screen text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppDriver.screenText(cities).contains("上海"));

        // 上海 is listed but not opened, so tapping it only shows the toast and the screen stays
        // open.
        AppDriver.tapText(cities, "上海");
        AppDriver.waitForToast("当前城市未开通");
        assertFalse(cities.isFinishing());
        // 沈阳 is an opened city: choosing it ends the screen with a result, and the home screen
        // then shows that city.
        AppDriver.tapText(cities, "沈阳");
        AppDriver.returnResult(home, cities);
        assertEquals("沈阳", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void searchOpensTheCarListAndKeepsTheTerm() {
        Activity home = AppDriver.tapTab(AppDriver.loginFromStart(AppDriver.registerAccount()), 0);
        AppDriver.click(home, R.id.search_layout);
        SearchActivity search = AppDriver.next(home, SearchActivity.class);
        AppDriver.type(search, R.id.et_search, "宝马X5");
        AppDriver.click(search, R.id.tv_search);
        AppDriver.next(search, FindCarActivity.class);

        // Opening search a second time shows the last term in its history, next to the hot
        // searches.
        AppDriver.click(home, R.id.search_layout);
        String screen = AppDriver.screenText(AppDriver.next(home, SearchActivity.class));
        assertTrue(screen, screen.contains("宝马X5") && screen.contains("热门搜索"));
    }
}
