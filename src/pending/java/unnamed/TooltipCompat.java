/*
 * Sets a view's tooltip text with View.setTooltipText on API 26 and later, and hands older
 * versions to TooltipFallback.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public abstract class TooltipCompat {

    public static void setTooltip(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltip(view, tooltipText);
        } else {
            TooltipFallback.setTooltip(view, tooltipText);
        }
    }

    /**
     * Keeps the API 26 call behind the version check in setTooltip.
     */
    public abstract static class Api26Impl {
        public static void setTooltip(View view, CharSequence tooltipText) {
            view.setTooltipText(tooltipText);
        }
    }
}
