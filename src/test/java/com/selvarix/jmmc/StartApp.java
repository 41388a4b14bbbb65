/*
 * Starts the app under Robolectric along the path a device launcher takes. It asks the package
 * manager which activity answers the main launcher intent and builds that class through its full
 * life cycle. It then prints and draws that screen, taps the skip control, and does the same for
 * the tab screen that opens. show writes the same file each time, so the image left behind is the
 * last screen shown.
 */
package com.selvarix.jmmc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvarix.jmmc.ui.tab.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start command: brings up the server stand-in, starts the app in Robolectric as Android
 * does (the Application, then the launcher activity the manifest names, and from it the tab screen),
 * prints what each screen shows and writes target/screen.png (the tab screen).
 * Not a test: surefire's default includes leave it out; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Robolectric has already created the Application by this point, so its class name shows
        // which one this run uses.
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // The first match is taken; with no launcher declared the list is empty and get(0) throws
        // IndexOutOfBoundsException.
        String launcher = launchers.get(0).activityInfo.name;
        Class<? extends Activity> launcherClass;
        try {
            launcherClass = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher " + launcher + " is not in the build yet (README: files still out of the build).");
            return;
        }
        // Loads and initialises AppDriver before the first activity is built, so whatever its
        // static set-up does is in place before the launcher runs.
        Class.forName(AppDriver.class.getName());
        // The launcher intent is passed in so the activity sees the same intent a device would
        // give it.
        Activity activity = Robolectric.buildActivity(launcherClass, main).setup().get();
        show(activity);
        AppDriver.click(activity, R.id.tv_skip);
        show(AppDriver.next(activity, TabMainActivity.class));
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        print(root, "  ");
        // A decor view that was never laid out has zero size, and createBitmap rejects a zero
        // size, so 720 by 1280 is used in that case.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent is passed on unchanged, so nested texts print flat, in tree order.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
