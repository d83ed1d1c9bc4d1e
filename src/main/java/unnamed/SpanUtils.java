/*
 * Detects spans of a class by calling nextSpanTransition from one before the start; a result short
 * of the limit means such a span lies in the range.
 */
package unnamed;

import android.text.Spanned;

public abstract class SpanUtils {
    public static final boolean hasSpan(Spanned spanned, Class<?> span) {
        if (spanned.nextSpanTransition(-1, spanned.length(), span) != spanned.length()) {
            return true;
        }
        return false;
    }

    public static final boolean hasSpanInRange(Spanned spanned, Class<?> span, int start, int end) {
        if (spanned.nextSpanTransition(start - 1, end, span) != end) {
            return true;
        }
        return false;
    }
}
