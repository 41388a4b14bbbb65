/*
 * Stand-in for the image-crop library's Crop builder (com.soundcloud.android.crop). The served
 * android-crop 1.0.1 lacks withTitle, which the app calls, so this replacement takes its place:
 * only the members the app calls, written from its callers. CropImageActivity does the cropping.
 */
package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class Crop {
    public static final int REQUEST_CROP = 0x1a35;
    public static final int RESULT_ERROR = 404;

    static final String EXTRA_TITLE = "crop_title";
    static final String EXTRA_ASPECT_X = "crop_aspect_x";
    static final String EXTRA_ASPECT_Y = "crop_aspect_y";
    static final String EXTRA_ERROR = "crop_error";

    private final Intent mIntent = new Intent();

    private Crop(Uri source, Uri destination) {
        mIntent.setData(source);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    public Crop withTitle(String title) {
        mIntent.putExtra(EXTRA_TITLE, title);
        return this;
    }

    public Crop withAspect(int x, int y) {
        mIntent.putExtra(EXTRA_ASPECT_X, x);
        mIntent.putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public Crop asSquare() {
        return withAspect(1, 1);
    }

    public void start(Activity activity) {
        mIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(mIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
