/*
 * Holds shadow classes that Robolectric loads in place of its own for the tab framework. Most are
 * empty, so the Android framework's code for those classes runs unchanged. FrameworkParent and
 * NoSdkSandbox each override one method.
 */
package com.selvarix.jmmc.host;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's own shadows of TabActivity, ActivityGroup and TabHost keep tabs as plain records and
 * start no tab content. These empty shadows replace them (robolectric.properties names them), so the
 * framework's own code runs as on a device: TabMainActivity's TabHost starts each tab's activity
 * through its LocalActivityManager, and FrameworkParent gives each embedded activity its parent.
 */
public final class RealTabHosting {
    /**
     * Never instantiated; the class only groups the nested shadows.
     */
    private RealTabHosting() {
    }

    /**
     * Robolectric's ShadowActivity answers getParent() from a field of its own, which stays null for
     * the activities a TabHost embeds; this gives the parent the framework set, as a device does
     * (TabMainActivity's upgrade check asks the current activity for its parent).
     */
    @Implements(Activity.class)
    public static class FrameworkParent extends ShadowActivity {
        @Implementation
        protected Activity getParent() {
            // Reads the real activity's private mParent field by reflection; for a top-level
            // activity the framework leaves that field null, so getParent still gives null there.
            return ReflectionHelpers.getField(realActivity, "mParent");
        }
    }

    /**
     * Extends ShadowActivity so that general activity shadowing still applies, while adding
     * nothing for ActivityGroup itself.
     */
    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends RealActivityGroup {
    }

    /**
     * Extends ShadowViewGroup so view-group shadowing still applies while TabHost's own methods
     * run as the framework wrote them.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** This host runs no SDK sandbox, so no activity intent is one of its. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        /**
         * Always false, so no intent the app starts is treated as an SDK sandbox activity.
         */
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
