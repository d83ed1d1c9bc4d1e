/*
 * Sets the display-cutout layout mode on Android window layout parameters, changing the passed
 * object in place.
 */
package unnamed;

import android.view.WindowManager;

public abstract class WindowLayoutUtils {

  public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
    params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
  }
}
