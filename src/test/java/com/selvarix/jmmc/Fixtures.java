/*
 * Builds test data by calling the app's Retrofit services synchronously and failing on any
 * non-success answer through ok. Accounts come from AppDriver.registerAccount. A licensed account
 * adds a login and a licence submission, and a shared car adds the car, two pictures, a price and
 * a status. Deal combines these into an owner, a renter and an order. Its step methods move the
 * order through its states and must be called in order: accept and pay, start, then the return
 * confirmations.
 */
package com.selvarix.jmmc;

import com.selvarix.jmmc.api.retrofit.JMMCResponse;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.api.service.IUserService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

import backend.BackendServer;
import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;

/**
 * Data users make, made for job tests through the app's own service calls (as its screens send it):
 * renters with a passed licence, an owner's shared car, an order between them.
 */
public final class Fixtures {
    /**
     * One hour in milliseconds, 3,600,000. The L makes the value a long.
     */
    public static final long HOUR = 60 * 60 * 1000L;

    private Fixtures() {
    }

    /** The answer's data; fails on an answer other than success. */
    public static <T> T ok(Flowable<JMMCResponse<T>> call) {
        // blockingFirst waits for the first emission, so the call runs synchronously on the test
        // thread.
        JMMCResponse<T> response = call.blockingFirst();
        // Code "0" is success. On any other code, the server's msg becomes the failure message.
        assertEquals(response.msg, "0", response.code);
        return response.data;
    }

    /** A session token of the account, from a password login. */
    public static String token(String phone) {
        return ok(RetrofitManager.getInstance().create(IUserService.class).pswLogin(phone, AppDriver.PASSWORD, "")).token;
    }

    /** The account's driving licence, as 驾照认证 sends it; the server passes it at once. */
    public static void passLicence(String token) {
        ok(RetrofitManager.getInstance().create(IUserService.class).submitDrivingAuth(token, "张三", "330102199001011234", 5, "C1"));
    }

    /** A new account whose driving licence the server has passed. */
    public static String licensedAccount() {
        String phone = AppDriver.registerAccount();
        passLicence(token(phone));
        return phone;
    }

    /** The plate of the owner's car: 浙A and the last five digits of the owner's phone. */
    public static String plate(String ownerPhone) {
        // For phone 13912345678 the plate is 浙A45678. Plates stay distinct as long as owners'
        // phones differ in their last five digits.
        return "浙A" + ownerPhone.substring(ownerPhone.length() - 5);
    }

    /** The owner's 奥迪 A4L in 杭州, added with both sides of its licence, checked, priced at 300 a day and shared; its id. */
    public static long sharedCar(String ownerPhone) {
        IProductService products = RetrofitManager.getInstance().create(IProductService.class);
        // The car id comes from this first call, and every later call needs it.
        long carId = ok(products.uploadCarInfo(token(ownerPhone), 30.27, 120.15, 101, plate(ownerPhone), "浙江省杭州市西湖区文三路1号", "杭州", "车主"));
        // Side codes 7 and 1 each upload a new picture named after the side.
        for (int side : new int[]{7, 1}) {
            ok(RetrofitManager.getInstance().create(IUserService.class).uploadImage(carId, side, picture("paper" + side)));
        }
        ok(products.setRentPrice(carId, 300, 300));
        ok(products.updateCarStatus(carId, 1));
        return carId;
    }

    /**
     * An owner's shared car and a renter with a passed licence, made through the app's own service
     * calls, and the renter's order for it (state 0, waiting for the owner).
     */
    public static final class Deal {
        public final IProductService products = RetrofitManager.getInstance().create(IProductService.class);
        public final IUserService users = RetrofitManager.getInstance().create(IUserService.class);
        public String ownerPhone, renterPhone, renterToken, plate;
        public long carId, orderId, startMillis;

        /** The order starts this long from now and lasts a day. */
        public static Deal make(long startIn) {
            return make(startIn, null);
        }

        /** The same, with the renter of another deal. */
        public static Deal make(long startIn, Deal sameRenter) {
            return make(startIn, sameRenter, 1);
        }

        /** The same, lasting this many days. */
        public static Deal make(long startIn, Deal sameRenter, int days) {
            Deal d = new Deal();
            d.ownerPhone = AppDriver.registerAccount();
            d.plate = plate(d.ownerPhone);
            d.carId = sharedCar(d.ownerPhone);
            // A shared renter supplies both phone and token, so no new login is made. The owner is
            // always new.
            d.renterPhone = sameRenter != null ? sameRenter.renterPhone : licensedAccount();
            d.renterToken = sameRenter != null ? sameRenter.renterToken : token(d.renterPhone);

            d.startMillis = System.currentTimeMillis() + startIn;
            // Dates are formatted in the JVM's default time zone.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // The end is the start plus days × 86,400,000 ms, and the trailing L makes the product
            // a long. For days = 2 the order spans 172,800,000 ms and the total sent is 600. The
            // answer's data is the order id as a string.
            d.orderId = Long.parseLong(ok(d.products.makeOrder(d.renterToken, d.carId, 1, f.format(new Date(d.startMillis)),
                    f.format(new Date(d.startMillis + days * 24 * 3600 * 1000L)), 300, 1, 1, null, null, 1, null, null, null, days, 300 * days)));
            return d;
        }

        /** The owner takes the order and the renter pays both deposits (the providers' notices): state 4. */
        public Deal acceptedAndPaid() {
            ok(products.setIsReceiveOrder(orderId, 2));
            // Types 1 and 2 are the two deposits. Each is paid through alipay, and then
            // BackendServer.paid records its notice for that order and type.
            for (int type = 1; type <= 2; type++) {
                ok(products.alipay(orderId, renterToken, type));
                BackendServer.paid(orderId, type);
            }
            return this;
        }

        /** Waits for the start: the order is in use (state 5). */
        public Deal started() {
            // Sleeps until 100 ms past the start. If the start has already passed, wait is
            // negative and no sleep happens. For example, a start 2000 ms after make, with 500 ms
            // already spent, sleeps about 1600 ms.
            long wait = startMillis - System.currentTimeMillis() + 100;
            try {
                Thread.sleep(Math.max(0, wait));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            assertEquals(5, ok(products.getOrderDetail(orderId)).orderStatus);
            return this;
        }

        /** One side confirms the return: the order waits for settlement (state 6). */
        public Deal returned() {
            ok(products.affirmBack(orderId));
            return this;
        }

        /** The other side confirms it too: the order is settled (state 7). */
        public Deal settled() {
            // Two confirmations in total: returned() sends one, and this call sends the second.
            ok(products.affirmBack(returned().orderId));
            return this;
        }
    }

    /** A small picture file, as the camera or album would give one. */
    public static File pictureFile(String name) {
        try {
            // createTempFile adds random digits to the name, so the file's name differs from name.
            // The prefix must be at least three characters long.
            File file = File.createTempFile(name, ".png");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static MultipartBody.Part picture(String name) {
        File file = pictureFile(name);
        // Sent as the form field uploadFile, with the temporary file's name and an image/png body.
        return MultipartBody.Part.createFormData("uploadFile", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
    }
}
