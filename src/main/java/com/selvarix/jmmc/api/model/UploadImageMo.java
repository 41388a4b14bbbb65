package com.selvarix.jmmc.api.model;

import android.net.Uri;

import com.selvarix.jmmc.api.retrofit.BaseModel;

/**
 * An image Uri with its type tag.
 */
public class UploadImageMo extends BaseModel {
    public Uri mUri;
    public int type;
}
