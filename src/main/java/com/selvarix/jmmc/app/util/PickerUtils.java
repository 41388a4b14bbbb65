/*
 * Opens the third-party ImagePicker from an Activity or a support Fragment, either as a
 * multi-select folder browser without a camera tile or in camera-only mode. Each of the four entry
 * points sets the limit and the preselected images, then hands the builder to onOpen, which
 * applies the shared colors, titles and save path and calls start() to launch the picker.
 */
package com.selvarix.jmmc.app.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import java.util.ArrayList;

public class PickerUtils {
    public static void openAlbum(Activity activity, ArrayList<Image> selectedImages, int maxSize) {
        // Album mode: multiple selection up to maxSize, images grouped by folder, with the camera
        // tile hidden.
        ImagePicker.Builder builder = ImagePicker.with(activity)
                .setMaxSize(maxSize)
                .setSelectedImages(selectedImages)
                .setCameraOnly(false)
                .setMultipleMode(true)
                .setFolderMode(true)
                .setShowCamera(false);

        onOpen(builder);
    }
    public static void openAlbum(Fragment fragment, ArrayList<Image> selectedImages, int maxSize) {
        // Same configuration as the Activity overload; the result goes back to the given fragment
        // instead of an activity.
        ImagePicker.Builder builder = ImagePicker.with(fragment)
                .setMaxSize(maxSize)
                .setSelectedImages(selectedImages)
                .setCameraOnly(false)
                .setMultipleMode(true)
                .setFolderMode(true)
                .setShowCamera(false);

        onOpen(builder);
    }

    public static void openCamera(Activity activity, ArrayList<Image> selectedImages, int maxSize) {
        // Camera-only mode with the camera enabled; the multiple-selection, folder and maxSize
        // settings are still passed to the builder.
        ImagePicker.Builder builder = ImagePicker.with(activity)
                .setMaxSize(maxSize)
                .setSelectedImages(selectedImages)
                .setCameraOnly(true)
                .setMultipleMode(true)
                .setFolderMode(true)
                .setShowCamera(true);
        onOpen(builder);
    }
    public static void openCamera(android.support.v4.app.Fragment fragment, ArrayList<Image> selectedImages, int maxSize) {
        ImagePicker.Builder builder = ImagePicker.with(fragment)
                .setMaxSize(maxSize)
                .setSelectedImages(selectedImages)
                .setCameraOnly(true)
                .setMultipleMode(true)
                .setFolderMode(true)
                .setShowCamera(true);
        onOpen(builder);
    }

    private static void onOpen(ImagePicker.Builder builder) {
        // Shared by all four entry points, so changes to colors, titles or the save folder here
        // affect both album and camera modes; start() must come last because every setter above
        // configures the builder before the picker is launched.
        builder.setToolbarColor("#FFFFFF")
                .setStatusBarColor("#757575")
                .setToolbarTextColor("#6b6358")
                .setToolbarIconColor("#FFA8A6A2")
                .setProgressBarColor("#FFA8A6A2")
                .setBackgroundColor("#FFFFFF")
                .setFolderTitle("相册")
                .setImageTitle("Galleries")
                .setDoneTitle("完成")
                .setSavePath("ImagePicker") //设置保存地址
                .start();
    }
}
