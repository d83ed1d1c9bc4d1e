// Stand-in for lzy imagepicker (com.lzy.widget:imagepicker, not served here): only what the app calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import java.io.Serializable;

/** Loads an image into a view for the picker. */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, Uri path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
