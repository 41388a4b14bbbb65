package com.selvarix.jmmc.api.model;

import android.net.Uri;

import com.selvarix.jmmc.api.retrofit.BaseModel;

/**
 * 上传图片集Mo
 */
public class JmmcUploadImageMo extends BaseModel {
    /**
     * A local Uri to upload, tagged with the request code.
     */
    public Uri mUri; // 上传Uri
    public int jmmctype; // 请求码
}
