// Stand-in for com.vansuita.pickimage (PickImage by jrvansuila), which no Maven registry serves:
// only the members this app calls.
package com.vansuita.pickimage.bean;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The outcome of a pick: the decoded bitmap with its uri and path, or the error.
 * A camera picture comes back as a thumbnail bitmap without uri or path.
 */
public class PickResult {
    private final Bitmap bitmap;
    private final Uri uri;
    private final Exception error;

    public PickResult(Bitmap bitmap, Uri uri, Exception error) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.error = error;
    }

    public Exception getError() {
        return error;
    }

    public Uri getUri() {
        return uri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The uri's path (a content uri has no file path of its own), or null. */
    public String getPath() {
        return uri == null ? null : uri.getPath();
    }
}
