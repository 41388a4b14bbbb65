/*
 * Wraps a URI string in a small request so loading reads as a chain. The string is parsed and
 * handed to the view only when into runs.
 */
package com.selvarix.jmmc.app.common;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco image loading: FrescoUtils.load(uri).into(view).
 */
public class FrescoUtils {

    public static Request load(String uri) {
        return new Request(uri);
    }

    public static class Request {
        private final String mUri;

        private Request(String uri) {
            mUri = uri;
        }

        public void into(SimpleDraweeView view) {
            view.setImageURI(Uri.parse(mUri));
        }
    }
}
