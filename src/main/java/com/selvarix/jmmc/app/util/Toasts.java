/*
 * Shows long-duration toasts from a string or from a string resource id.
 */
package com.selvarix.jmmc.app.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class Toasts {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, @StringRes int rid) {
        // Resolves the resource id to text first, so both overloads end in the same LENGTH_LONG
        // toast.
        show(context, context.getString(rid));
    }
}
