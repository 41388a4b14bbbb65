package com.selvarix.jmmc.api.model;

import android.net.Uri;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * An image Uri with its type tag. Uri is not Serializable, so it is written as its text.
 */
public class UploadImageMo extends BaseModel {
    public transient Uri mUri;
    public int type;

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
