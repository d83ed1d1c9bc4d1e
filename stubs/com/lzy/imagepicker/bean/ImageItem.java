// Stand-in for lzy imagepicker (com.lzy.widget:imagepicker, not served here): only what the app calls.
package com.lzy.imagepicker.bean;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** A picked image: name, path, content uri, size and type. */
public class ImageItem implements Serializable {
    public String name;
    public String path;
    public transient Uri uri;
    public long size;
    public int width;
    public int height;
    public long addTime;

    public ImageItem() {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(uri == null ? null : uri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String text = (String) in.readObject();
        uri = text == null ? null : Uri.parse(text);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            // A null path equals only another null path here, while the library's ImageItem calls
            // path.equalsIgnoreCase directly and so throws on a null path.
            return this.path != null ? this.path.equalsIgnoreCase(item.path) && this.addTime == item.addTime
                    : item.path == null && this.addTime == item.addTime;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
