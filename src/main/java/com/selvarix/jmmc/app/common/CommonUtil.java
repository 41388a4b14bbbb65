/*
 * Static helpers shared by screens: dp-to-pixel conversion, screen and package facts, phone, email
 * and ID card checks, server time formatting, click throttling, location options, and shrinking,
 * cropping and saving photos. The date helpers all go through the private parse, which accepts
 * epoch milliseconds or the three text layouts, tried longest first. They also use format, which
 * turns a null date into an empty string. The only shared state is the last accepted click time
 * that isFastClick uses.
 */
package com.selvarix.jmmc.app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.widget.EditText;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 公用方法：尺寸换算、日期格式、输入校验、图片处理、定位参数。
 * <li>服务器的时间字段是 "yyyy-MM-dd HH:mm:ss"（或其前缀 "yyyy-MM-dd HH:mm"、"yyyy-MM-dd"）或毫秒数；
 * 日期方法都接受这几种写法，解析不了时返回空串。</li>
 */
public class CommonUtil {

    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Longest layout first matters: DateFormat.parse stops at the first unmatched text without
     * failing, so trying yyyy-MM-dd first would accept "2018-12-30 08:15" and drop the time.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Two clicks closer than this count as one.
     */
    private static final long FAST_CLICK_INTERVAL = 1000;

    /**
     * The time of the last click isFastClick let through; it is static, so one throttle covers
     * every caller in the process.
     */
    private static long sLastClickTime;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 状态栏高度（px），取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the system has no such dimen, and the check maps that to
        // height 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 当前版本名，取不到时为空串（不返回 null）
     */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 手机号：1 开头、第二位 3-9 的 11 位数字
     */
    public static boolean isMobile(String mobile) {
        // The pattern is anchored, so "13812345678" passes, while "12812345678" (second digit 2)
        // or a 12-digit number fails.
        return !TextUtils.isEmpty(mobile) && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * 18 位身份证号：前 17 位数字，出生日期有效，末位校验码（0-9 或 X）正确。
     */
    public static boolean validateIdCard(String idCard) {
        // The shape check guarantees 18 characters, so the substring and charAt calls below cannot
        // go out of range.
        if (idCard == null || !Pattern.matches("^\\d{17}[\\dXx]$", idCard)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects impossible birth dates such as 19990230 instead of rolling them
        // into March.
        format.setLenient(false);
        try {
            // Characters 6 to 13 hold the birth date as yyyyMMdd.
            format.parse(idCard.substring(6, 14));
        } catch (ParseException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checkCodes = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Only the first 17 characters enter the weighted sum, and the pattern has already
            // made them all digits.
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        // The sum modulo 11 indexes checkCodes; a remainder of 2, for instance, requires a final
        // X, and a lowercase x passes because it is upper-cased.
        return Character.toUpperCase(idCard.charAt(17)) == checkCodes[sum % 11];
    }

    /**
     * 输入框有内容时显示清除按钮
     */
    public static boolean showOrHideClear(EditText editText) {
        return editText != null && !TextUtils.isEmpty(editText.getText());
    }

    /**
     * 防止重复点击：距上次有效点击不足 1 秒时返回 true
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Rejected clicks do not move sLastClickTime: taps at 0, 500 and 1000 ms give false, true,
        // false.
        if (now - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    public static boolean isAppBarLayoutClose(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // The range must be positive because a layout that cannot scroll has range 0, which an
        // offset of 0 would otherwise count as closed.
        return range > 0 && Math.abs(verticalOffset) >= range;
    }

    /**
     * 默认定位参数：高精度、单次定位、返回地址信息
     */
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setHttpTimeOut(30000);
        return option;
    }

    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * 订单状态 0-7 的文字，同 ViewDataBinding.setOrderStatus；其他值为空串
     */
    public static String getOrderStatusStr(int status) {
        switch (status) {
            case 0:
                return "订单待接受";
            case 1:
                return "订单已拒绝";
            case 2:
                return "等待押金支付";
            case 3:
                return "订单已取消";
            case 4:
                return "等待用车开始";
            case 5:
                return "用车进行中";
            case 6:
                return "订单待结算";
            case 7:
                return "订单已完成";
            default:
                return "";
        }
    }

    /**
     * 1-6 为周一至周六，0 或 7 为周日；其他值为空串
     */
    public static String intWeekToStrWeek(int week) {
        if (week < 0 || week > 7) {
            return "";
        }
        // The modulo folds 7 onto 0, so both 0 and 7 give 周日.
        return WEEK_NAMES[week % 7];
    }

    /**
     * 月-日，如 "12-30"
     */
    public static String getMD(String time) {
        return format(parse(time), "MM-dd");
    }

    /**
     * 年-月-日，如 "2018-12-30"
     */
    public static String getYMD(String time) {
        return format(parse(time), "yyyy-MM-dd");
    }

    /**
     * 星期，如 "周六"
     */
    public static String getDateIsSun(String time) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar's DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes
        // WEEK_NAMES directly.
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 倒计时文字，如 90061000 毫秒为 "1天01时01分01秒"
     */
    public static String getDHMS(long millis) {
        // Negative input is clamped to zero, so an overdue countdown reads "0天00时00分00秒".
        long seconds = Math.max(millis, 0) / 1000;
        long days = seconds / (24 * 3600);
        // This takes the remainder after whole days: with 90061 seconds, 90061 % 86400 = 3661,
        // which gives 1 hour.
        long hours = seconds % (24 * 3600) / 3600;
        long minutes = seconds % 3600 / 60;
        return String.format(Locale.CHINA, "%d天%02d时%02d分%02d秒", days, hours, minutes, seconds % 60);
    }

    /**
     * 按 UTC 时区格式化时间
     */
    public static String formatUTC(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // UTC keeps the local offset out, so a duration of 3661000 ms formatted with HH:mm:ss
        // reads "01:01:01" on any device.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * @return the date, or null when the text does not match the pattern
     */
    public static Date stringToDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // Each call makes a new formatter, since SimpleDateFormat keeps parsing state and is
            // not thread safe.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * @return the time in milliseconds, or 0 when the text does not match the pattern
     */
    public static long stringToLong(String time, String pattern) {
        Date date = stringToDate(time, pattern);
        return date == null ? 0 : date.getTime();
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        time = time.trim();
        // Text made only of digits is taken as epoch milliseconds, the server's numeric time form.
        if (TextUtils.isDigitsOnly(time)) {
            return new Date(Long.parseLong(time));
        }
        for (String pattern : DATE_PATTERNS) {
            Date date = stringToDate(time, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 按像素总数压缩：以 2 的幂缩小，使宽 × 高不超过 maxNumOfPixels。读不出图片时返回 null。
     */
    public static Bitmap compressToResolution(File file, int maxNumOfPixels) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // Long arithmetic keeps the product from overflowing int. For example, 4000 × 3000 with a
        // limit of 1,000,000 tries 2 (3,000,000) and then stops at 4 (1000 × 750).
        while ((long) (options.outWidth / sampleSize) * (options.outHeight / sampleSize) > maxNumOfPixels) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * 裁剪：图片铺满 screenWidth × screenHeight 的屏幕显示，取出屏幕上从 (left, top) 起
     * width × height 的取景框对应的部分。
     */
    public static Bitmap crop(Context context, Bitmap bitmap, int top, int left, int height, int width,
                              int screenHeight, int screenWidth) {
        if (bitmap == null) {
            return null;
        }
        // These are the screen-to-bitmap factors: a 2000px-wide bitmap on a 1000px screen gives
        // scaleX 2, so left 100 maps to x 200 and width 300 to 600.
        float scaleX = (float) bitmap.getWidth() / screenWidth;
        float scaleY = (float) bitmap.getHeight() / screenHeight;
        int x = Math.max(0, Math.round(left * scaleX));
        int y = Math.max(0, Math.round(top * scaleY));
        // Width and height are trimmed to the bitmap's edge, since createBitmap throws when the
        // area runs past it.
        int w = Math.min(bitmap.getWidth() - x, Math.round(width * scaleX));
        int h = Math.min(bitmap.getHeight() - y, Math.round(height * scaleY));
        if (w <= 0 || h <= 0) {
            // A frame that is empty or lies fully off the image returns the input bitmap
            // uncropped.
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    /**
     * 以 JPEG 写入应用 files 目录下的 fileName，同名文件被覆盖
     */
    public static File writeBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        // try-with-resources closes the stream even when compress or the write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The File is returned whether or not the write succeeded; an IOException is only printed.
        return file;
    }
}
