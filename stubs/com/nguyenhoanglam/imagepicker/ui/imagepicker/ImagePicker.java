/*
 * Stand-in for ImagePicker (com.nguyenhoanglam.imagepicker.ui.imagepicker), which no registry
 * serves. Written from this project's calls (app.util.PickerUtils): a builder of the picker's
 * settings whose start() opens ImagePickerActivity for a result under request code 100; the picked
 * images come back in the "ImagePickerImages" extra, as the callers' onActivityResult read them.
 */
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;

public class ImagePicker {
    /** The request code the callers' onActivityResult look for. */
    public static final int REQUEST_CODE = 100;
    /** The result extra holding the picked images. */
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    static final String MAX_SIZE = "maxSize";
    static final String SELECTED_IMAGES = "selectedImages";
    static final String CAMERA_ONLY = "cameraOnly";
    static final String MULTIPLE_MODE = "multipleMode";
    static final String FOLDER_MODE = "folderMode";
    static final String SHOW_CAMERA = "showCamera";
    static final String TOOLBAR_COLOR = "toolbarColor";
    static final String STATUS_BAR_COLOR = "statusBarColor";
    static final String TOOLBAR_TEXT_COLOR = "toolbarTextColor";
    static final String TOOLBAR_ICON_COLOR = "toolbarIconColor";
    static final String PROGRESS_BAR_COLOR = "progressBarColor";
    static final String BACKGROUND_COLOR = "backgroundColor";
    static final String FOLDER_TITLE = "folderTitle";
    static final String IMAGE_TITLE = "imageTitle";
    static final String DONE_TITLE = "doneTitle";
    static final String SAVE_PATH = "savePath";

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(null, fragment);
    }

    public static class Builder {
        private final Activity mActivity;
        private final Fragment mFragment;
        private final Bundle mConfig = new Bundle();

        private Builder(Activity activity, Fragment fragment) {
            mActivity = activity;
            mFragment = fragment;
        }

        public Builder setMaxSize(int maxSize) {
            mConfig.putInt(MAX_SIZE, maxSize);
            return this;
        }

        /** Images shown as already picked. */
        public Builder setSelectedImages(ArrayList<Image> selectedImages) {
            mConfig.putParcelableArrayList(SELECTED_IMAGES, selectedImages);
            return this;
        }

        /** Takes one photo with the camera instead of showing the album. */
        public Builder setCameraOnly(boolean cameraOnly) {
            mConfig.putBoolean(CAMERA_ONLY, cameraOnly);
            return this;
        }

        /** Several images may be picked and confirmed with the done button; else a tap picks one. */
        public Builder setMultipleMode(boolean multipleMode) {
            mConfig.putBoolean(MULTIPLE_MODE, multipleMode);
            return this;
        }

        /** The album opens on a list of its folders. */
        public Builder setFolderMode(boolean folderMode) {
            mConfig.putBoolean(FOLDER_MODE, folderMode);
            return this;
        }

        /** The album's first cell takes a photo. */
        public Builder setShowCamera(boolean showCamera) {
            mConfig.putBoolean(SHOW_CAMERA, showCamera);
            return this;
        }

        /** Colours are "#RRGGBB" or "#AARRGGBB". */
        public Builder setToolbarColor(String color) {
            mConfig.putString(TOOLBAR_COLOR, color);
            return this;
        }

        public Builder setStatusBarColor(String color) {
            mConfig.putString(STATUS_BAR_COLOR, color);
            return this;
        }

        public Builder setToolbarTextColor(String color) {
            mConfig.putString(TOOLBAR_TEXT_COLOR, color);
            return this;
        }

        public Builder setToolbarIconColor(String color) {
            mConfig.putString(TOOLBAR_ICON_COLOR, color);
            return this;
        }

        public Builder setProgressBarColor(String color) {
            mConfig.putString(PROGRESS_BAR_COLOR, color);
            return this;
        }

        public Builder setBackgroundColor(String color) {
            mConfig.putString(BACKGROUND_COLOR, color);
            return this;
        }

        /** Title over the folder list. */
        public Builder setFolderTitle(String title) {
            mConfig.putString(FOLDER_TITLE, title);
            return this;
        }

        /** Title over the images when the album shows no folders. */
        public Builder setImageTitle(String title) {
            mConfig.putString(IMAGE_TITLE, title);
            return this;
        }

        public Builder setDoneTitle(String title) {
            mConfig.putString(DONE_TITLE, title);
            return this;
        }

        /** Folder under Pictures that camera photos are saved in. */
        public Builder setSavePath(String savePath) {
            mConfig.putString(SAVE_PATH, savePath);
            return this;
        }

        public void start() {
            Activity activity = mActivity != null ? mActivity : mFragment.getActivity();
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtras(mConfig);
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, REQUEST_CODE);
            } else {
                mActivity.startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }
}
