/*
 * Declares overlay operations: add a view to a WindowManager, measure its visible frame into a
 * Rect, and move it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public interface WindowOverlayHelper {
    void addOverlay(WindowManager windowManager, View view, ViewGroup.LayoutParams layoutParams);

    void measureVisibleFrame(View view, Rect rect);

    void setPosition(View view, int x, int y);
}
