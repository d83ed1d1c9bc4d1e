/*
 * Shows images for the image picker through Glide, with a default drawable shown while loading and
 * on error and Glide's ALL disk cache strategy in both branches.
 */
package com.torritro.f.ch.unit.device.imageloader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torritro.f.ch.R;

import com.lzy.imagepicker.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, Uri path, ImageView imageView, int width, int height) {
        String urlPath = path.toString();
        // A source whose text starts with "http", which includes https, goes to Glide as a URL
        // string; any other Uri, such as a file or content one, is loaded as the Uri itself.
        if (urlPath.startsWith("http")) {
            Glide.with(activity)
                    .load(urlPath)
                    .error(R.drawable.ic_default_image)
                    .placeholder(R.drawable.ic_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            Glide.with(activity)
                    .load(path)
                    .error(R.drawable.ic_default_image)
                    .placeholder(R.drawable.ic_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }

    }

    public void clearMemoryCache() {

    }
}
