/*
 * Wraps another corner size and adds a fixed offset to its result, never returning less than zero.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AddedCornerSize implements qi0 {
    public final qi0 delegate;
    public final float delta;

    /**
     * Flattens nested wrappers. For example, new AddedCornerSize(2, new AddedCornerSize(3, d))
     * stores delta 5 directly over d, so evaluation never recurses through a chain.
     */
    public AddedCornerSize(float delta, qi0 delegate) {
        while (delegate instanceof AddedCornerSize) {
            delta += ((AddedCornerSize)delegate).delta;
            delegate = ((AddedCornerSize)delegate).delegate;
        }

        this.delegate = delegate;
        this.delta = delta;
    }

    @Override
    public float a(RectF bounds) {
        // A delegate value of 4 with delta -6 yields 0, not -2.
        return Math.max(0.0F, this.delegate.a(bounds) + this.delta);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddedCornerSize)) {
            return false;
        } else {
            AddedCornerSize that = (AddedCornerSize)other;
            return this.delegate.equals(that.delegate) && this.delta == that.delta;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.delegate, Float.valueOf(this.delta)});
    }
}
