package com.selvarix.jmmc.api.model;

import android.net.Uri;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 上传图片集Mo
 */
public class JmmcUploadImageMo extends BaseModel {
    /**
     * A local Uri to upload, tagged with the request code. Uri is not Serializable, so it is
     * written as its text.
     */
    public transient Uri mUri; // 上传Uri
    public int jmmctype; // 请求码

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(mUri == null ? null : mUri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String uri = (String) in.readObject();
        mUri = uri == null ? null : Uri.parse(uri);
    }
}
