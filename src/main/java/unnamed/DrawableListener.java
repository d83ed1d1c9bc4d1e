/*
 * Callback contract notified whenever a drawable is added or removed.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableListener {
    void onDrawableAdded(Drawable drawable);
    void onDrawableRemoved(Drawable drawable);
}
