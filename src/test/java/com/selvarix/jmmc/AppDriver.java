/*
 * Gives job tests user-level steps over Robolectric: launch a screen, click or tap views, type
 * text, pick from wheels and image pickers, and read back visible text. Nearly every step ends by
 * running the main looper. waitFor is the common polling loop: it idles the looper, checks a
 * condition and gives up after fifteen seconds. settle, next and the wait helpers are built on it.
 * Robolectric does not run started activities on its own, so next reads the queued start intent
 * and launches it, and returnResult carries a result back. A test therefore walks from screen to
 * screen in the order the app starts them.
 */
package com.selvarix.jmmc;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.codbking.widget.view.WheelView;
import com.github.dfqin.grantor.PermissionActivity;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.databinding.RvItemViewAddPicBinding;
import com.selvarix.jmmc.ui.order.OrderDetailActivity;
import com.selvarix.jmmc.ui.tab.MineOrderActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in job tests as a user would: the server stand-in on this machine (the app's base
 * URL setting), the app's own screens started as Android starts them, the main looper run until the
 * server's answer is on screen.
 */
public final class AppDriver {
    /**
     * registerAccount gives every account this password, and loginFromStart and Fixtures.token log
     * in with it.
     */
    public static final String PASSWORD = "abc123";
    /**
     * Counter behind newPhone, seeded from the clock so that separate runs start at different
     * values.
     */
    private static final AtomicInteger sPhones = new AtomicInteger((int) (System.nanoTime() % 100000));

    static {
        // Runs once, when the class is first used, so the backend server is listening on port 8765
        // before any test request.
        BackendServer.start(8765);
    }

    private AppDriver() {
    }

    /**
     * Runs the main looper until every request the app has sent is answered and its answer handed to
     * the screen, so that a screen is used only once it has shown what it loads when it starts.
     */
    public static void settle() {
        // Returning false while requests are in flight keeps waitFor polling. Once none are in
        // flight, the looper is idled so their answers reach the screen. The count is then read
        // again, because those answers may send new requests.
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
        // The eight digits after 139 are the clock's seconds mod 1000 times 100000, plus the
        // counter mod 100000. With 123 and 45678 this gives 12345678, so the number is
        // 13912345678.
        return String.format("139%08d", (System.currentTimeMillis() / 1000 % 1000) * 100000 + sPhones.incrementAndGet() % 100000);
    }

    /** Runs the main looper (and so the answers RxJava hands to it) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // The looper is idled before each check, so callbacks posted by a background answer
            // have run when the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // After the deadline passes, the condition is still checked once more before giving
            // up. The error shows the latest toast, since no activity is known here.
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
        // setup takes the activity through create, start and resume and makes it visible. settle
        // then waits for whatever it requests on start.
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
        // A one-element array, so the lambda below can store the intent it finds.
        Intent[] intent = {nextStarted(from, expected)};
        if (intent[0] == null) {
            // Each nextStarted call removes intents from the queue, so the lambda keeps the one it
            // found instead of asking twice.
            waitFor("an activity started from " + from.getClass().getSimpleName(), () -> (intent[0] = nextStarted(from, expected)) != null);
        }
        // Fails at once if a different screen was started, instead of launching it.
        if (!expected.getName().equals(intent[0].getComponent().getClassName())) {
            throw new AssertionError("started " + intent[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return launch(expected, intent[0]);
    }

    private static Intent nextStarted(Activity from, Class<?> expected) {
        // Pops the oldest queued start intent, or returns null when none is queued.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Permission screens are taken off the queue and dropped, unless the test expects the
        // permission screen itself.
        while (intent != null && expected != PermissionActivity.class
                && PermissionActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Hands the result a finished activity set to the activity that started it, as Android does. */
    public static void returnResult(Activity caller, Activity finished) {
        // As on Android, a result is handed over only from an activity that called finish.
        assertTrue(finished.getClass().getSimpleName() + " did not finish", finished.isFinishing());
        // The finished activity's own intent identifies the request. Robolectric uses it to match
        // the request code the caller passed to startActivityForResult.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view the user can see. */
    public static void click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        // isShown needs the view and every ancestor to be visible, so a view inside a gone layout
        // fails here, named by its resource entry.
        assertTrue(activity.getResources().getResourceEntryName(viewId) + " is not shown", view != null && view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the tab bar's item as a finger would (down, up) and returns the activity the tab screen
     * then shows in its content. The host's clock moves only when told: it is moved past the
     * double-tap timeout first, so that a second tap is not taken for a double tap.
     */
    public static Activity tapTab(TabMainActivity tabMain, int index) {
        // The tab bar's children are its items in display order, so index 2 is the third item.
        ViewGroup tabbar = tabMain.findViewById(R.id.tbMain);
        View item = tabbar.getChildAt(index);
        try {
            Thread.sleep(150);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Moves the looper clock past the double-tap timeout. With a 300 ms timeout the clock
        // moves 400 ms, so the previous tap is too old to pair with this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        long now = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The up event comes 50 ms after the down, far shorter than a long press, so the item sees
        // a plain tap.
        item.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        settle();
        // The tab screen hosts each tab as an activity in its LocalActivityManager, and the
        // current one is the tab just shown.
        return tabMain.getLocalActivityManager().getCurrentActivity();
    }

    public static void type(Activity activity, int editTextId, String text) {
        ((EditText) activity.findViewById(editTextId)).setText(text);
    }

    public static String latestToast() {
        String text = ShadowToast.getTextOfLatestToast();
        // Returns an empty string instead of null when no toast has shown, so callers can call
        // contains on the result.
        return text == null ? "" : text;
    }

    /** Waits for a toast with this text and returns it. */
    public static void waitForToast(String text) {
        // Matches a substring of the latest toast only. An earlier toast with this text still
        // counts if no newer toast has shown.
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
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so typed field contents are included too. Empty texts add no
        // line.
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
        // Pre-order search: the root is tested before its children, and the first child subtree
        // with a match wins. Returns null when nothing matches.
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
        // Compares with the whole text for equality. Fields are left out, so a value the test
        // typed is not taken for a label.
        return find(root, v -> v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString()) && v.isShown());
    }

    /** Taps the view as a finger on it would: the nearest view (it or one holding it) that takes taps. */
    public static void tap(View view) {
        // For example, a label inside a list row whose layout holds the click listener gets its
        // row clicked, as a finger on the label would.
        View target = view;
        // Climbs to the nearest view with a click listener, stopping at the window root, whose
        // parent is not a View. If no ancestor has a listener, the original view is clicked.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() ? target : view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view under root that shows exactly this text (findText). */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        // On failure, the message shows the visible text under root, so the test output records
        // what was on screen.
        assertTrue("no " + text + " on screen:\n" + screenText(root), view != null);
        tap(view);
    }

    /** Lays the screen out (so lists make their rows) and taps the view showing exactly this text. */
    public static void tapText(Activity activity, String text) {
        View view = findText(activity, text);
        assertTrue("no " + text + " on " + activity.getClass().getSimpleName() + ":\n" + screenText(activity), view != null);
        tap(view);
    }

    /** Taps the text in the latest dialog. */
    public static void tapTextInDialog(String text) {
        // The latest dialog is searched even if it has been dismissed, and one must have been
        // shown.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** In the wheel dialog now showing, turns to the item and confirms. */
    public static void pickInWheel(int item) {
        waitFor("a wheel", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.single_wv)).setCurrentItem(item);
        // The item is set directly on the wheel without scrolling it, and sure then confirms it.
        dialog.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the photo slot (and 从相册选择 when a dialog asks) and hands back this file as the image
     * picker the app then starts would.
     */
    public static void pickImage(Activity activity, int slotId, File file) {
        // Tapping the slot either opens a choice dialog or starts the picker directly. The album
        // entry is tapped only when a dialog offers it.
        click(activity, slotId);
        if (dialogText().contains("从相册选择")) {
            tapTextInDialog("从相册选择");
        }
        // The picker's intent is taken off the queue and never launched. Its result is delivered
        // directly below.
        Intent picker = nextStarted(activity, ImagePickerActivity.class);
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(file.getName(), file.getAbsolutePath()));
        // The result carries one Image, with the file's name and path, under the extra key
        // ImagePickerImages.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates an account on the server through the app's own service, with the codes the server logs. */
    public static String registerAccount() {
        String phone = newPhone();
        IUserService service = RetrofitManager.getInstance().create(IUserService.class);
        // blockingFirst makes each call synchronous. verId ties the image code to the SMS request.
        int verId = service.getImageCode("test").blockingFirst().data.verId;
        // The SMS code is requested with the image code the server last issued, and is read back
        // only after this call, so the three calls must run in this order.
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
        // The tab screen is started only after the login answer arrives, so its intent is read
        // once the login screen is finishing.
        waitFor("login to finish", login::isFinishing);
        return next(login, TabMainActivity.class);
    }

    /** From the app's start: the renter logs in, taps the orders tab and opens the order. */
    public static OrderDetailActivity detailFromOrdersTab(Fixtures.Deal deal, String shows) {
        MineOrderActivity orders = (MineOrderActivity) tapTab(loginFromStart(deal.renterPhone), 2);
        waitForRow(orders, deal.plate).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        // Both the plate and the expected text must show, since the detail screen fills in from a
        // request after launch.
        waitFor("the order's detail", () -> screenText(detail).contains(deal.plate) && screenText(detail).contains(shows));
        return detail;
    }

    /**
     * Returns the text of one view in the latest dialog, or an empty string when there is no
     * dialog or the view is not in it. Unlike the no-argument dialogText, it does not check
     * whether the dialog still shows.
     */
    public static String dialogText(int id) {
        Dialog dialog = (Dialog) ShadowDialog.getLatestDialog();
        return dialog == null || dialog.findViewById(id) == null ? "" : ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The user taps "album" in the photo dialog (after tapping the add cell, when given), opens the
     * folder, ticks the picture and confirms; the picker's answer goes back to the screen.
     */
    public static void pickFromAlbum(Activity screen, View addCell) {
        // Registers Album under the media authority, so the picker's MediaStore queries return its
        // single picture.
        Robolectric.setupContentProvider(Album.class, "media");
        if (addCell != null) {
            addCell.performClick();
        }
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_album).performClick();
        ImagePickerActivity picker = next(screen, ImagePickerActivity.class);
        // The picker uses one GridView for both steps: it first lists folders, then the chosen
        // folder's pictures.
        GridView grid = (GridView) find(picker.getWindow().getDecorView(), v -> v instanceof GridView);
        waitFor("the album's folders", () -> grid.getChildCount() > 0);
        // Position 0 is Camera, the only folder Album reports.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        waitFor("the folder's pictures", () -> grid.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The confirm label must match exactly. Clicking it ends the selection and finishes the
        // picker with its result.
        find(picker.getWindow().getDecorView(), v -> v instanceof TextView && "完成".contentEquals(((TextView) v).getText())).performClick();
        returnResult(screen, picker);
    }

    /** The device's pictures as MediaStore lists them: one photo in the Camera folder. */
    public static class Album extends ContentProvider {
        /**
         * Answers any query with one row, whatever the selection or sort. DATA gets the image's
         * path, the folder-name column gets Camera, and every other requested column gets the file
         * name. The projection must not be null, because its length sizes the row.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Each query writes a new temporary picture file.
            File file = Fixtures.pictureFile("IMG_0001");
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? file.getAbsolutePath()
                        : projection[i].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? "Camera" : file.getName();
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored: insert returns no URI, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public static View addCell(Activity activity) {
        // DataBindingUtil.getBinding returns a binding only for the root view of a bound layout,
        // so this matches the root of the shown add-picture row.
        View[] found = new View[1];
        waitFor("the add cell", () -> (found[0] = find(activity.getWindow().getDecorView(),
                v -> v.isShown() && DataBindingUtil.getBinding(v) instanceof RvItemViewAddPicBinding)) != null);
        return found[0];
    }

    /** Waits for a shown view with this id in a row of a list and returns it. */
    public static View waitForView(Activity activity, int id) {
        View[] found = new View[1];
        // Matches only views inside a list, so a view with the same id elsewhere on the screen is
        // passed over.
        waitFor("view " + id, () -> (found[0] = find(activity.getWindow().getDecorView(), v -> v.isShown() && v.getId() == id && inList(v))) != null);
        return found[0];
    }

    public static boolean inList(View view) {
        // Walks up the parents and returns false once it reaches a parent that is not a View, such
        // as the window root.
        return view.getParent() instanceof RecyclerView || view.getParent() instanceof View && inList((View) view.getParent());
    }

    /** A row with this text on the page of this order type (the tab's fragment for it). */
    public static View pageRow(FragmentActivity activity, long type, String text) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // Bundle.getLong returns 0 for a missing key, so a page with arguments but no
            // order_type counts as type 0. A page with no view yet is passed over.
            if (page.getArguments() != null && page.getArguments().getLong("order_type") == type && page.getView() != null && row(page.getView(), text) != null) {
                return row(page.getView(), text);
            }
        }
        return null;
    }

    /** Waits for a row of the list on screen that shows this text, and returns it. */
    public static View waitForRow(Activity activity, String text) {
        View[] found = new View[1];
        waitFor("a row with " + text, () -> (found[0] = row(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static View row(View root, String text) {
        // A row is an order_layout view that is shown and whose visible text contains the given
        // text as a substring.
        return find(root, v -> v.getId() == R.id.order_layout && v.isShown() && screenText(v).contains(text));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view showing this text, the screen's lists scrolled through to find it. */
    public static View findText(Activity activity, String text) {
        // Moves the looper clock 100 ms, so pending layout passes run and lists create their rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View view = findText(activity.getWindow().getDecorView(), text);
        for (RecyclerView list : lists(activity.getWindow().getDecorView(), new ArrayList<RecyclerView>())) {
            // Scrolls each list one position at a time until the text appears. The view == null
            // test stops all scrolling, in this list and the later ones, once the view is found.
            // For example, a match at position 12 is bound after scrollToPosition(12) and the 50
            // ms idle that lays it out.
            for (int i = 0; view == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                view = findText(list, text);
            }
        }
        return view;
    }

    public static ArrayList<RecyclerView> lists(View view, ArrayList<RecyclerView> out) {
        // Only lists whose own visibility is VISIBLE are collected, and a collected list's
        // children are not searched for nested lists.
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A click on an enabled button (the screens enable theirs once the fields are filled). */
    public static void press(Activity activity, int id) {
        // Fails with an assertion before clicking, so a disabled button is reported instead of
        // receiving a click that does nothing.
        assertTrue(activity.findViewById(id).isEnabled());
        click(activity, id);
    }
}
