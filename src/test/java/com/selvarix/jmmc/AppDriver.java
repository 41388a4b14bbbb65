package com.selvarix.jmmc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.codbking.widget.view.WheelView;
import com.github.dfqin.grantor.PermissionActivity;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.ui.tab.TabMainActivity;
import com.selvarix.jmmc.ui.user.PswLoginActivity;
import com.selvarix.jmmc.ui.welcome.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in job tests as a user would: the server stand-in on this machine (the app's base
 * URL setting), the app's own screens started as Android starts them, the main looper run until the
 * server's answer is on screen.
 */
public final class AppDriver {
    public static final String PASSWORD = "abc123";
    private static final AtomicInteger sPhones = new AtomicInteger((int) (System.nanoTime() % 100000));

    static {
        BackendServer.start(8765);
    }

    private AppDriver() {
    }

    /**
     * Runs the main looper until every request the app has sent is answered and its answer handed to
     * the screen, so that a screen is used only once it has shown what it loads when it starts.
     */
    public static void settle() {
        waitFor("the app's requests to be answered", () -> {
            if (TestMainApp.requestsInFlight() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return TestMainApp.requestsInFlight() == 0;
        });
    }

    /** A phone number no earlier test used. */
    public static String newPhone() {
        return String.format("139%08d", (System.currentTimeMillis() / 1000 % 1000) * 100000 + sPhones.incrementAndGet() % 100000);
    }

    /** Runs the main looper (and so the answers RxJava hands to it) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen shows:\n" + screenTextOf(null));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent());
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        intent.setClassName("com.selvarix.jmmc", activityClass.getName());
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Starts the activity that {@code from} asked Android to start (waiting until it has asked), as
     * Android would. The permission screen the tab screen's upgrade check starts at no fixed time (on a
     * device it asks and closes by itself, in front of no job) is passed over unless it is expected.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] intent = {nextStarted(from, expected)};
        if (intent[0] == null) {
            waitFor("an activity started from " + from.getClass().getSimpleName(), () -> (intent[0] = nextStarted(from, expected)) != null);
        }
        if (!expected.getName().equals(intent[0].getComponent().getClassName())) {
            throw new AssertionError("started " + intent[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return launch(expected, intent[0]);
    }

    private static Intent nextStarted(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && expected != PermissionActivity.class
                && PermissionActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Hands the result a finished activity set to the activity that started it, as Android does. */
    public static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " did not finish", finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(viewId), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the tab bar's item as a finger would (down, up) and returns the activity the tab screen
     * then shows in its content. The host's clock moves only when told: it is moved past the
     * double-tap timeout first, so that a second tap is not taken for a double tap.
     */
    public static Activity tapTab(TabMainActivity tabMain, int index) {
        ViewGroup tabbar = tabMain.findViewById(R.id.tbMain);
        View item = tabbar.getChildAt(index);
        try {
            Thread.sleep(150);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        long now = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        settle();
        return tabMain.getLocalActivityManager().getCurrentActivity();
    }

    public static void type(Activity activity, int editTextId, String text) {
        ((EditText) activity.findViewById(editTextId)).setText(text);
    }

    public static String latestToast() {
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }

    /** Waits for a toast with this text and returns it. */
    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> latestToast().contains(text));
    }

    /** Every visible text of the activity's window, one per line. */
    public static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    /** Every visible text under the view, one per line. */
    public static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static String screenTextOf(Activity activity) {
        return activity == null ? "(latest toast: " + latestToast() + ")" : screenText(activity);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Every visible text of the latest dialog while it shows; empty when none shows. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : screenText(dialog.getWindow().getDecorView());
    }

    /** The first view under root, depth first, that passes the test. */
    public static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root that the user sees showing exactly this text (a label or button, not a field). */
    public static View findText(View root, String text) {
        return find(root, v -> v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString()) && v.isShown());
    }

    /** Taps the view as a finger on it would: the nearest view (it or one holding it) that takes taps. */
    public static void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() ? target : view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view under root that shows exactly this text (findText). */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        assertTrue("no " + text + " on screen:\n" + screenText(root), view != null);
        tap(view);
    }

    public static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text in the latest dialog. */
    public static void tapTextInDialog(String text) {
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** In the wheel dialog now showing, turns to the item and confirms. */
    public static void pickInWheel(int item) {
        waitFor("a wheel", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.single_wv)).setCurrentItem(item);
        dialog.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the photo slot (and 从相册选择 when a dialog asks) and hands back this file as the image
     * picker the app then starts would.
     */
    public static void pickImage(Activity activity, int slotId, File file) {
        click(activity, slotId);
        if (dialogText().contains("从相册选择")) {
            tapTextInDialog("从相册选择");
        }
        Intent picker = nextStarted(activity, ImagePickerActivity.class);
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(file.getName(), file.getAbsolutePath()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates an account on the server through the app's own service, with the codes the server logs. */
    public static String registerAccount() {
        String phone = newPhone();
        IUserService service = RetrofitManager.getInstance().create(IUserService.class);
        int verId = service.getImageCode("test").blockingFirst().data.verId;
        service.sendVerifyCode(verId, BackendServer.lastImageCode(), phone, "test").blockingFirst();
        service.register(phone, BackendServer.lastSmsCode(phone), PASSWORD, "", "test").blockingFirst();
        return phone;
    }

    /** From the app's start: the welcome screen, its login entry, the password login, the tab screen. */
    public static TabMainActivity loginFromStart(String phone) {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        click(welcome, R.id.tv_to_login);
        PswLoginActivity login = next(welcome, PswLoginActivity.class);
        type(login, R.id.et_mobile, phone);
        type(login, R.id.et_psw, PASSWORD);
        click(login, R.id.tv_login);
        waitFor("login to finish", login::isFinishing);
        return next(login, TabMainActivity.class);
    }
}
