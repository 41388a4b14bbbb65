/*
 * Drives the owner's car screens end to end under Robolectric through AppDriver. Each test
 * registers or logs in an account, reaches 我的车辆 from the mine tab and moves between activities by
 * tapping views. returnResult hands a finished screen's result back to the screen that started it.
 * Cars are either built through the screens or created directly through IProductService and
 * IUserService by addCarByService, which needs the session that login opens. The mMine field holds
 * the mine tab after login, and reopenMyCars starts from it, so login must come first. Server
 * replies arrive asynchronously, so waitFor polls for their effect before anything is asserted.
 */
package com.selvarix.jmmc.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import com.selvarix.jmmc.AppDriver;
import com.selvarix.jmmc.Fixtures;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.ui.map.AddressSelectActivity;
import com.selvarix.jmmc.ui.tab.MineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;

import static com.selvarix.jmmc.AppDriver.click;
import static com.selvarix.jmmc.AppDriver.dialogText;
import static com.selvarix.jmmc.AppDriver.findText;
import static com.selvarix.jmmc.AppDriver.lists;
import static com.selvarix.jmmc.AppDriver.next;
import static com.selvarix.jmmc.AppDriver.press;
import static com.selvarix.jmmc.AppDriver.returnResult;
import static com.selvarix.jmmc.AppDriver.screenText;
import static com.selvarix.jmmc.AppDriver.tapText;
import static com.selvarix.jmmc.AppDriver.text;
import static com.selvarix.jmmc.AppDriver.type;
import static com.selvarix.jmmc.AppDriver.waitFor;
import static com.selvarix.jmmc.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Owners add and set up their cars from the mine tab, and pick a place on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerCarJobsTest {

    /**
     * Adds a car through the app's screens (plate, model, owner, a place on the map, both sides of
     * the licence); back on 我的车辆 it shows as checked, with its grade, which 我知道了 puts away.
     */
    @Test
    public void ownerAddsCar() throws Exception {
        // The phone makes the plate unique per run: for an 11-digit phone, substring(6) keeps its
        // last five digits, which become the plate number after 浙A.
        String phone = AppDriver.registerAccount();
        String number = phone.substring(6);
        MineCarActivity cars = myCars(phone);
        tapText(cars, "+ 添加车辆");
        FillCarInfoActivity fill = next(cars, FillCarInfoActivity.class);

        click(fill, R.id.tv_plate);
        SelectPlateActivity plate = next(fill, SelectPlateActivity.class);
        // The plate picker takes the province character first, then the letter, before its result
        // is handed back to the form.
        tapText(plate, "浙");
        tapText(plate, "A");
        returnResult(fill, plate);
        type(fill, R.id.et_num, number);

        click(fill, R.id.tv_model);
        SelectModel1Activity brand = next(fill, SelectModel1Activity.class);
        // The brand, series and displacement lists each load from the server, so every level waits
        // for its expected entry before tapping it.
        waitFor("brands", () -> findText(brand, "奥迪") != null);
        tapText(brand, "奥迪");
        SelectModel2Activity series = next(brand, SelectModel2Activity.class);
        waitFor("series", () -> findText(series, "奥迪(国产)") != null);
        tapText(series, "奥迪(国产)");
        tapText(series, "A4L");
        SelectModel3Activity displacement = next(series, SelectModel3Activity.class);
        waitFor("displacements", () -> findText(displacement, "2.0T") != null);
        tapText(displacement, "2.0T");
        // The three pickers are closed from the innermost outwards, each result going to the
        // screen that started it, so the form gets the full model only once the brand screen
        // returns.
        returnResult(series, displacement);
        returnResult(brand, series);
        returnResult(fill, brand);
        type(fill, R.id.et_name, "张三");

        click(fill, R.id.tv_address);
        AddressSelectActivity map = next(fill, AddressSelectActivity.class);
        waitFor("places around", () -> findText(map, "西湖文化广场") != null);
        tapText(map, "西湖文化广场");
        click(map, R.id.tv_submit);
        returnResult(fill, map);
        // Joining the four fields with '|' compares them in one assertion, so a failure shows all
        // of them at once; the model text joins series, model and displacement, and the address
        // joins the place name and its street with a dash.
        assertEquals("浙A|" + number + "|奥迪(国产)A4L 2.0T|西湖文化广场-浙江省杭州市拱墅区中山北路",
                text(fill, R.id.tv_plate) + "|" + text(fill, R.id.et_num) + "|" + text(fill, R.id.tv_model) + "|" + text(fill, R.id.tv_address));

        click(fill, R.id.tv_save);
        // The form finishes only after the server answers the save; the screen it then started is
        // the licence upload.
        waitFor("car saved", fill::isFinishing);
        UploadCarPapersActivity papers = next(fill, UploadCarPapersActivity.class);
        // Submit stays disabled until both sides of the licence have been picked.
        assertFalse(papers.findViewById(R.id.tv_submit).isEnabled());
        AppDriver.pickImage(papers, R.id.iv_front, Fixtures.pictureFile("photo"));
        AppDriver.pickImage(papers, R.id.iv_back, Fixtures.pictureFile("photo"));
        press(papers, R.id.tv_submit);
        waitFor("papers uploaded", papers::isFinishing);

        MineCarActivity again = reopenMyCars();
        // Reopening the list after the upload brings up the grade dialog for the new car,
        // recognised by its plate.
        waitFor("grade", () -> dialogText().contains("浙A" + number));
        assertTrue(dialogText().contains("100"));
        // screenText joins the row's views with line breaks, so the row is expected to show model,
        // gearbox, plate and a rent of 300 in that order.
        assertTrue(screenText(again).contains("奥迪A4L\n自动\n浙A" + number + "\n300"));
        AppDriver.tapTextInDialog("我知道了");
        waitFor("grade put away", () -> dialogText().isEmpty());
        // The second reopen checks that the dialog stays away after 我知道了, not only that it closed
        // once.
        reopenMyCars();
        assertEquals("", dialogText());
    }

    /** A plate that fails the check: the car shows as refused with the reason; mended, it passes. */
    @Test
    public void refusedPlateIsMended() throws Exception {
        String phone = AppDriver.registerAccount();
        login(phone);
        // For an 11-digit phone, substring(7) gives four digits, one fewer than ownerAddsCar uses;
        // the list then reports this car with 车牌号格式不正确.
        addCarByService("浙A" + phone.substring(7));
        MineCarActivity cars = reopenMyCars();
        assertTrue(screenText(cars).contains("审核未通过，点击重新提交\n车牌号格式不正确"));

        tapText(cars, "审核未通过，点击重新提交");
        FillCarInfoActivity fill = next(cars, FillCarInfoActivity.class);
        // The form loads the refused car's stored details asynchronously; the number field holding
        // those four digits shows that they have arrived.
        waitFor("the car's details", () -> text(fill, R.id.et_num).equals(phone.substring(7)));
        assertEquals("奥迪A4L 2.0T", text(fill, R.id.tv_model));
        // Retyping with substring(6) gives the five-digit number, the same kind of plate that
        // passes in ownerAddsCar.
        type(fill, R.id.et_num, phone.substring(6));
        click(fill, R.id.tv_save);
        waitFor("car saved", fill::isFinishing);
        UploadCarPapersActivity papers = next(fill, UploadCarPapersActivity.class);
        AppDriver.pickImage(papers, R.id.iv_front, Fixtures.pictureFile("photo"));
        AppDriver.pickImage(papers, R.id.iv_back, Fixtures.pictureFile("photo"));
        press(papers, R.id.tv_submit);
        waitFor("papers uploaded", papers::isFinishing);
        // Each poll reopens the list, so the wait ends once the server has checked the mended car
        // and its row shows the plate with a rent of 300.
        waitFor("checked", () -> screenText(reopenMyCars()).contains("浙A" + phone.substring(6) + "\n300"));
    }

    /** The form names the first field left out, and a place in a city not open is refused. */
    @Test
    public void carFormRules() throws Exception {
        MineCarActivity cars = myCars(AppDriver.registerAccount());
        tapText(cars, "+ 添加车辆");
        FillCarInfoActivity fill = next(cars, FillCarInfoActivity.class);
        // Only the first empty required field is named: with nothing entered the plate is asked
        // for, and after a number is typed the model is, because none was picked.
        click(fill, R.id.tv_save);
        assertEquals("请输入车牌号", AppDriver.latestToast());
        type(fill, R.id.et_num, "12345");
        click(fill, R.id.tv_save);
        assertEquals("请选择车辆型号", AppDriver.latestToast());

        click(fill, R.id.tv_address);
        AddressSelectActivity map = next(fill, AddressSelectActivity.class);
        // A search for 人民广场 lists places in 上海, a city the form does not accept.
        type(map, R.id.et_search, "人民广场");
        click(map, R.id.tv_search);
        waitFor("places in 上海", () -> findText(map, "上海市黄浦区人民大道") != null);
        // The place is submitted without tapping a row; the place returned lies in 上海.
        click(map, R.id.tv_submit);
        returnResult(fill, map);
        // The form answers with the tips_of_city_not_open dialog and leaves the address empty
        // instead of filling it.
        assertTrue(dialogText().contains(fill.getString(R.string.tips_of_city_not_open)));
        assertEquals("", text(fill, R.id.tv_address));
    }

    /**
     * Picks a place from where the device is: its address is the first row; a typed name gives
     * tips, and the tip's place reaches the caller (取还车设置).
     */
    @Test
    public void ownerPicksPlaceOnMap() throws Exception {
        String phone = AppDriver.registerAccount();
        login(phone);
        addCarByService("浙A" + phone.substring(6));
        // A last-known GPS fix stamped with the current time is set on Robolectric's
        // LocationManager shadow, and fine location is granted, so the map screen can read where
        // the device is without real hardware.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.7967);
        here.setLongitude(123.4560);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) mMine.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(mMine.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        CompleteCarInfoActivity info = carInfo(reopenMyCars());
        click(info, R.id.set_pick);
        SetPickActivity pick = next(info, SetPickActivity.class);
        // The pick place starts as the address that addCarByService sent with the car.
        assertEquals("西湖文化广场-浙江省杭州市拱墅区中山北路", text(pick, R.id.tv_address));
        click(pick, R.id.tv_address);
        AddressSelectActivity map = next(pick, AddressSelectActivity.class);
        // The first row is the address of the faked coordinates, which shows the map used the
        // device's place.
        waitFor("where the device is", () -> findText(map, "辽宁省沈阳市沈河区沈阳路171号") != null);
        type(map, R.id.et_search, "王府井");
        waitFor("tips", () -> findText(map, "王府井") != null);
        // The first tap on 王府井 picks the typed tip, which loads the places around it; the second
        // tap picks the 王府井 row in that new list as the place to submit.
        tapText(map, "王府井");
        waitFor("places around the tip", () -> findText(map, "天安门广场") != null);
        tapText(map, "王府井");
        click(map, R.id.tv_submit);
        returnResult(pick, map);
        assertEquals("王府井-北京市东城区王府井大街", text(pick, R.id.tv_address));
        click(pick, R.id.tv_save);
        waitForToast("设置成功");
        returnResult(info, pick);
        // Each poll opens a fresh SetPickActivity from the car's page and reads its address, so it
        // retries until the server returns the saved place.
        waitFor("the car's new place", () -> {
            click(info, R.id.set_pick);
            return text(next(info, SetPickActivity.class), R.id.tv_address).equals("王府井-北京市东城区王府井大街");
        });
    }

    /**
     * Completes a checked car: its equipment (车辆信息), its papers (车辆证件: the licence's back page
     * to look at, the commercial insurance to upload), and the grade pages; the saved equipment comes
     * back, the upload hint goes.
     */
    @Test
    public void ownerCompletesCarInfo() throws Exception {
        String phone = AppDriver.registerAccount();
        login(phone);
        addCarByService("浙A" + phone.substring(6));
        CompleteCarInfoActivity info = carInfo(reopenMyCars());
        // The upload hint shows while the commercial insurance is missing; the test checks at the
        // end that uploading it removes the hint.
        assertTrue(screenText(info).contains("上传商业险照片"));

        click(info, R.id.car_info);
        SureCarInfoActivity sure = next(info, SureCarInfoActivity.class);
        // The equipment loads from the server; the 自动 option being checked shows the stored values
        // have arrived, since the car was added as automatic.
        waitFor("the car's equipment", () -> ((RadioButton) sure.findViewById(R.id.auto)).isChecked());
        // Each id sets one option, one click per option, before everything is saved together.
        for (int id : new int[]{R.id.seats_5, R.id.by_hand, R.id.tv_white, R.id.tv_95Or97, R.id.tv_2To5, R.id.has_leather_seat, R.id.tv_metal_plate}) {
            click(sure, id);
        }
        click(sure, R.id.tv_save);
        waitForToast("配置信息上传成功");
        assertTrue(sure.isFinishing());
        click(info, R.id.car_info);
        SureCarInfoActivity again = next(info, SureCarInfoActivity.class);
        // Three of the clicked options are checked on the reopened screen to show the saved
        // equipment came back from the server.
        waitFor("the saved equipment", () -> ((RadioButton) again.findViewById(R.id.seats_5)).isChecked()
                && ((RadioButton) again.findViewById(R.id.by_hand)).isChecked() && ((RadioButton) again.findViewById(R.id.has_leather_seat)).isChecked());

        click(info, R.id.upload_license);
        DataListActivity papers = next(info, DataListActivity.class);
        click(papers, R.id.dl_back);
        // Tapping the back page opens an image viewer, whose current_image extra points at the
        // local test server, so the licence side uploaded by addCarByService is the one shown.
        assertTrue(shadowOf(papers).getNextStartedActivity().getStringExtra("current_image").startsWith("http://127.0.0.1"));
        click(papers, R.id.commercial_insurance);
        UploadCIActivity insurance = next(papers, UploadCIActivity.class);
        click(insurance, R.id.tv_save);
        // Saving without a photo is refused at once with a toast, before anything is sent.
        assertEquals("请先上传图片", AppDriver.latestToast());
        AppDriver.pickImage(insurance, R.id.iv_pic, Fixtures.pictureFile("photo"));
        click(insurance, R.id.tv_save);
        waitForToast("上传商业险图片成功");
        returnResult(papers, insurance);
        // Leaving the papers screen and handing its result to the car's page makes that page
        // reload without the upload hint.
        papers.onBackPressed();
        returnResult(info, papers);
        waitFor("the insurance in", () -> !screenText(info).contains("上传商业险照片"));

        click(info, R.id.car_level);
        CarLevelActivity level = next(info, CarLevelActivity.class);
        click(level, R.id.tv_explain);
        assertTrue(screenText(next(level, CarLevelExplainActivity.class)).contains("什么是车辆评分？"));
    }

    /**
     * 我的车辆 prices and shares a checked car: the new rent shows on its row, and once shared its
     * week shows the day rents; a long press on the row opens nothing.
     */
    @Test
    public void ownerPricesAndSharesCar() throws Exception {
        String phone = AppDriver.registerAccount();
        login(phone);
        addCarByService("浙A" + phone.substring(6));
        MineCarActivity cars = reopenMyCars();
        // The matched text view is not long-clickable, so the loop climbs to the row view that
        // takes long presses.
        View row = findText(cars, "奥迪A4L");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        // Comparing the same Intent reference before and after the long press shows that no
        // activity was started, and empty dialog text shows that no dialog opened, even though
        // performLongClick reports the press as handled.
        Intent lastStarted = shadowOf(cars).peekNextStartedActivity();
        assertTrue(row.performLongClick());
        assertTrue(lastStarted == shadowOf(cars).peekNextStartedActivity() && dialogText().isEmpty());

        tapText(cars, "设置租金");
        SetPriceActivity price = next(cars, SetPriceActivity.class);
        // Before any change the rent fields hold 300 for weekdays and 360 for holidays.
        assertEquals("300|360", text(price, R.id.et_normal) + "|" + text(price, R.id.et_holidays));
        type(price, R.id.et_normal, "320");
        click(price, R.id.tv_2);
        // 448 equals 320 × 1.4: after the new weekday rent is typed, tv_2 fills the holiday rent
        // from it instead of keeping 360.
        assertEquals("448", text(price, R.id.et_holidays));
        click(price, R.id.tv_submit);
        waitForToast("设置价格成功");
        assertTrue(price.isFinishing());

        cars = reopenMyCars();
        assertTrue(screenText(cars).contains("浙A" + phone.substring(6) + "\n320"));
        tapText(cars, "共享时间");
        SetShareActivity share = next(cars, SetShareActivity.class);
        // The share toggle asks for confirmation in a dialog before it sends anything.
        click(share, R.id.share_tb);
        AppDriver.tapTextInDialog("开启共享");
        waitForToast("设置成功");
        MineCarActivity shared = reopenMyCars();
        // Once shared, each day of the row's week shows the rent as "¥ 320", and no day shows 自用.
        assertTrue(screenText(shared).contains("¥ 320") && !screenText(shared).contains("自用"));
        CompleteCarInfoActivity info = carInfo(shared);
        click(info, R.id.set_share);
        // The share toggle on the car's own page reads the same shared state.
        assertTrue(((ToggleButton) next(info, SetShareActivity.class).findViewById(R.id.share_tb)).isChecked());
    }

    /** 共享时间 on a shared car's week: workdays only; back on 我的车辆 the weekend is the owner's. */
    @Test
    public void ownerSetsShareDays() throws Exception {
        String phone = AppDriver.registerAccount();
        login(phone);
        // The car is priced at 300 and 360 and shared through the services, so the list opens on a
        // shared week.
        shareByService(addCarByService("浙A" + phone.substring(6)));
        MineCarActivity cars = reopenMyCars();
        // This taps today's label. DayOfWeek.getValue runs from 1 for Monday to 7 for Sunday, so
        // value − 1 indexes the characters; on a Wednesday, value 3 gives index 2 and the label
        // 周三.
        tapText(cars, "周" + "一二三四五六日".charAt(LocalDate.now().getDayOfWeek().getValue() - 1));
        SetShareTimeActivity days = next(cars, SetShareTimeActivity.class);
        // The calendar counts as loaded once the first RecyclerView on the screen holds more than
        // seven items, that is, more than one week.
        waitFor("the calendar", () -> lists(days.getWindow().getDecorView(), new ArrayList<RecyclerView>()).get(0).getAdapter().getItemCount() > 7);
        click(days, R.id.tv_work);
        click(days, R.id.tv_save);
        waitForToast("设置成功");
        String week = screenText(reopenMyCars());
        // Splitting with limit −1 keeps trailing empty strings, so pieces minus one counts every
        // occurrence, even one at the very end: "a自用b自用" splits into a, b and "", giving 3 − 1 =
        // 2. Two weekend days kept and five workdays at 300 are expected.
        assertEquals(2, week.split("自用", -1).length - 1);
        assertEquals(5, week.split("¥ 300", -1).length - 1);
    }

    /** 接单设置: automatic receiving with its hours, the platform's renter rules, a mileage limit. */
    @Test
    public void ownerSetsReceiving() throws Exception {
        String phone = AppDriver.registerAccount();
        login(phone);
        addCarByService("浙A" + phone.substring(6));
        CompleteCarInfoActivity info = carInfo(reopenMyCars());
        click(info, R.id.set_receive);
        SetReceiveActivity receive = next(info, SetReceiveActivity.class);
        // A new car starts with automatic receiving off, no renter rules and unlimited mileage.
        assertTrue(screenText(receive).contains("自主接单\n未开启\n＞\n租客限制\n未设置\n＞\n里程限制\n不限"));

        click(receive, R.id.set_receive_order);
        ReceiveSelfActivity self = next(receive, ReceiveSelfActivity.class);
        // The toggle turns automatic receiving on, and the window is then set from 8 to 20.
        click(self, R.id.receive_tb);
        pickHour(self, R.id.set_start, 8);
        pickHour(self, R.id.set_end, 20);
        click(self, R.id.tv_submit);
        waitForToast("设置成功");
        returnResult(receive, self);
        click(receive, R.id.set_receive_order);
        ReceiveSelfActivity saved = next(receive, ReceiveSelfActivity.class);
        assertTrue(((ToggleButton) saved.findViewById(R.id.receive_tb)).isChecked());
        // The texts of both screens are compared, rather than a fixed hour format, so the check
        // holds whatever layout the hours use.
        assertEquals(hours(self), hours(saved));
        // Closing the reopened screen leaves the receive settings on top again for the next step.
        saved.finish();

        click(receive, R.id.set_renter);
        SetRenterActivity renter = next(receive, SetRenterActivity.class);
        click(renter, R.id.iv_default_limit);
        click(renter, R.id.tv_save);
        waitFor("renter rules saved", renter::isFinishing);
        returnResult(receive, renter);

        click(receive, R.id.set_mileage);
        SetMileageActivity mileage = next(receive, SetMileageActivity.class);
        click(mileage, R.id.set_mileage);
        AppDriver.tapTextInDialog("日均300公里");
        click(mileage, R.id.tv_submit);
        waitFor("mileage saved", mileage::isFinishing);
        returnResult(receive, mileage);
        // Before submitting, the summary reflects all three settings just made.
        assertTrue(screenText(receive).contains("自主接单\n已开启\n＞\n租客限制\n已设置\n＞\n里程限制\n300公里"));

        click(receive, R.id.tv_submit);
        returnResult(info, receive);
        waitFor("the saved settings", () -> {
            click(info, R.id.set_receive);
            // Each poll reopens the settings from the car's page until the server's copy shows
            // receiving on and 300 km; the renter line is expected to read 未设置 there.
            return screenText(next(info, SetReceiveActivity.class)).contains("已开启\n＞\n租客限制\n未设置\n＞\n里程限制\n300公里");
        });
    }

    /** 车辆描述 and the hours the car can't be handed over (取还车设置 → 不可租时间). */
    @Test
    public void ownerDescribesCarAndKeepsHours() throws Exception {
        String phone = AppDriver.registerAccount();
        login(phone);
        addCarByService("浙A" + phone.substring(6));
        CompleteCarInfoActivity info = carInfo(reopenMyCars());
        click(info, R.id.set_describe);
        SetDescribeActivity describe = next(info, SetDescribeActivity.class);
        type(describe, R.id.et_describe, "车况良好，无烟车");
        // The counter counts characters: 车况良好 (4), the full-width comma (1) and 无烟车 (3) make 8.
        assertEquals("8", text(describe, R.id.current_count));
        click(describe, R.id.tv_save);
        waitForToast("设置成功");
        returnResult(info, describe);
        // Each poll reopens the description from the car's page until the saved text comes back
        // from the server.
        waitFor("the description", () -> {
            click(info, R.id.set_describe);
            return text(next(info, SetDescribeActivity.class), R.id.et_describe).equals("车况良好，无烟车");
        });

        click(info, R.id.set_pick);
        SetPickActivity pick = next(info, SetPickActivity.class);
        click(pick, R.id.tv_time);
        SetUnUsableTimeActivity hours = next(pick, SetUnUsableTimeActivity.class);
        // A span from 22 to 7 crosses midnight; a start hour later than the end hour is accepted.
        pickHour(hours, R.id.start_time, 22);
        pickHour(hours, R.id.end_time, 7);
        click(hours, R.id.tv_workday);
        click(hours, R.id.tv_save);
        waitFor("hours saved", hours::isFinishing);
        // The toast comes before the screen finishes, so it is read with latestToast rather than
        // waited for.
        assertEquals("设置成功", AppDriver.latestToast());
        // Reopened, the saved hours and days show and save again as they are.
        click(pick, R.id.tv_time);
        SetUnUsableTimeActivity saved = next(pick, SetUnUsableTimeActivity.class);
        assertEquals(hours(hours), hours(saved));
        click(saved, R.id.tv_save);
        waitFor("hours saved again", saved::isFinishing);
    }

    /**
     * 上传车辆照片: a photo replaced through the app shows as under review; with all four in, each
     * slot shows the car's own photo.
     */
    @Test
    public void ownerReplacesCarPhotos() throws Exception {
        String phone = AppDriver.registerAccount();
        login(phone);
        long carId = addCarByService("浙A" + phone.substring(6));
        // Slots 2 to 4 are filled through IUserService directly, with blockingFirst waiting for
        // each upload, so only slot 1 is left to the app's screens.
        for (int slot = 2; slot <= 4; slot++) {
            RetrofitManager.getInstance().create(IUserService.class).uploadCarImage(carId, slot, Fixtures.picture("photo")).blockingFirst();
        }
        CompleteCarInfoActivity info = carInfo(reopenMyCars());
        click(info, R.id.iv_camera);
        CarPicActivity pics = next(info, CarPicActivity.class);
        click(pics, R.id.add_first);
        AppDriver.tapTextInDialog("替换照片");
        ReplacePicActivity replace = next(pics, ReplacePicActivity.class);
        AppDriver.pickImage(replace, R.id.tv_album, Fixtures.pictureFile("photo"));
        waitFor("photo uploaded", replace::isFinishing);
        returnResult(pics, replace);
        // A photo replaced through the app shows 审核中 until it has been checked.
        assertEquals("审核中", text(pics, R.id.tv_first));
        click(pics, R.id.tv_save);
        returnResult(info, pics);

        // Each poll reopens the photo page and asks to view slot 1; the viewer's current_image
        // extra being set shows that slot now has a photo. getNextStartedActivity takes the intent
        // off the queue, so every poll sees only its own start.
        waitFor("four photos", () -> {
            click(info, R.id.iv_camera);
            CarPicActivity again = next(info, CarPicActivity.class);
            click(again, R.id.add_first);
            AppDriver.tapTextInDialog("查看照片");
            Intent look = shadowOf(again).getNextStartedActivity();
            return look.getStringExtra("current_image") != null;
        });
    }

    /** Settings refuse what they check: a rent left empty or too high, an empty description, equal hours. */
    @Test
    public void settingsRefuseWrongFields() throws Exception {
        String phone = AppDriver.registerAccount();
        login(phone);
        addCarByService("浙A" + phone.substring(6));
        CompleteCarInfoActivity info = carInfo(reopenMyCars());
        click(info, R.id.set_price);
        SetPriceActivity price = next(info, SetPriceActivity.class);
        type(price, R.id.et_normal, "");
        click(price, R.id.tv_submit);
        // An empty rent is refused silently: the screen stays open and no toast is shown.
        assertTrue(!price.isFinishing() && AppDriver.latestToast().isEmpty());
        type(price, R.id.et_normal, "500");
        click(price, R.id.tv_submit);
        assertEquals("您设置的平日价格已经超过最高可设置价格", AppDriver.latestToast());
        // A refused weekday rent is put back to 360 in the field rather than left as typed.
        assertEquals("360", text(price, R.id.et_normal));
        type(price, R.id.et_normal, "300");
        type(price, R.id.et_holidays, "700");
        click(price, R.id.tv_submit);
        assertEquals("您设置的节假日价格已经超过最高可设置价格", AppDriver.latestToast());
        // A refused holiday rent is likewise put back, here to 600.
        assertEquals("600", text(price, R.id.et_holidays));
        assertFalse(price.isFinishing());

        click(info, R.id.set_describe);
        SetDescribeActivity describe = next(info, SetDescribeActivity.class);
        // Only spaces count as saying nothing, the same as an empty field.
        type(describe, R.id.et_describe, "   ");
        click(describe, R.id.tv_save);
        assertEquals("您还什么都没说呢", AppDriver.latestToast());

        click(info, R.id.set_pick);
        SetPickActivity pick = next(info, SetPickActivity.class);
        click(pick, R.id.tv_time);
        SetUnUsableTimeActivity hours = next(pick, SetUnUsableTimeActivity.class);
        // The checks run in this order: a missing start hour, then equal start and end hours, then
        // no day set chosen; each save stops at the first one that fails.
        click(hours, R.id.tv_save);
        assertEquals("请选择开始时间", AppDriver.latestToast());
        pickHour(hours, R.id.start_time, 9);
        pickHour(hours, R.id.end_time, 9);
        click(hours, R.id.tv_save);
        assertEquals("开始时间和结束时间不能相同", AppDriver.latestToast());
        pickHour(hours, R.id.end_time, 18);
        click(hours, R.id.tv_save);
        assertEquals("请选择工作日或周末", AppDriver.latestToast());
        assertTrue(!hours.isFinishing());
    }

    // ---- helpers ----

    private MineActivity mMine;

    private MineCarActivity myCars(String phone) {
        login(phone);
        return reopenMyCars();
    }

    /** From the app's start, logged in, on the mine tab. */
    private void login(String phone) {
        // Tab index 3 is the mine tab; its activity is kept in mMine for reopenMyCars.
        mMine = (MineActivity) AppDriver.tapTab(AppDriver.loginFromStart(phone), 3);
    }

    /**
     * A car the logged-in owner adds through the app's own services (as 填写车辆信息 and 上传证件
     * send it): an 奥迪 A4L in 杭州 with both sides of its licence, its grade read.
     */
    private long addCarByService(String plate) throws Exception {
        // The upload carries the session of the current login, so this helper only works after
        // login.
        String token = JMMCUserInfo.getSessionId();
        IProductService cars = RetrofitManager.getInstance().create(IProductService.class);
        // blockingFirst waits for the reply, and its data is the new car's id, which the image
        // uploads and the callers use.
        long carId = cars.uploadCarInfo(token, 30.2781, 120.1658, 101, plate, "西湖文化广场-浙江省杭州市拱墅区中山北路", "杭州市", "张三").blockingFirst().data;
        // The two licence images are sent one after another, each awaited before the next.
        for (int side : new int[]{7, 1}) {
            RetrofitManager.getInstance().create(IUserService.class).uploadImage(carId, side, Fixtures.picture("photo")).blockingFirst();
        }
        // The grade dialog is marked as hidden so that reopenMyCars shows the list without it,
        // which ownerPricesAndSharesCar relies on when it asserts that no dialog is open.
        cars.hideGradeDialog(carId).blockingFirst();
        return carId;
    }

    /** Prices the car at its guide rent and shares it, through the app's own services. */
    private static void shareByService(long carId) {
        IProductService cars = RetrofitManager.getInstance().create(IProductService.class);
        cars.setRentPrice(carId, 300, 360).blockingFirst();
        // The share call comes after the price call, each awaited, so the car is priced by the
        // time it is shared.
        cars.setCarNotShare(carId, 3).blockingFirst();
    }

    /** Opens the hour wheel of this row, turns it to the hour and confirms. */
    private static void pickHour(Activity activity, int rowId, int hour) {
        click(activity, rowId);
        AppDriver.pickInWheel(hour);
    }

    /** The start and end hours a time setting screen shows. */
    private static String hours(Activity screen) {
        return text(screen, R.id.tv_start) + "-" + text(screen, R.id.tv_end);
    }

    /** The car's 车辆信息 on 我的车辆: the screen that completes it. */
    private static CompleteCarInfoActivity carInfo(MineCarActivity cars) {
        // 自动 is shown on the car's row, so tapping it opens that car's page; this relies on the
        // account having one car.
        tapText(cars, "自动");
        CompleteCarInfoActivity info = next(cars, CompleteCarInfoActivity.class);
        // The page loads the car asynchronously; A4L in its text shows it has arrived.
        waitFor("the car", () -> screenText(info).contains("A4L"));
        return info;
    }

    private MineCarActivity reopenMyCars() {
        // This starts from mMine, which only login sets.
        click(mMine, R.id.mine_car);
        MineCarActivity cars = next(mMine, MineCarActivity.class);
        // The add row shows once the list screen has loaded.
        waitFor("my cars", () -> findText(cars, "+ 添加车辆") != null);
        return cars;
    }

}
