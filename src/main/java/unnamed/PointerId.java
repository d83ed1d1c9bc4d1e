/*
 * Holds a long id in an immutable wrapper whose equals, hashCode and toString hand the raw long to
 * static helpers. Callers can therefore compare, hash or print an id without building a wrapper.
 */
package unnamed;

// Wraps a raw pointer id; the static helpers work on the unboxed long value.
public final class PointerId {
    public final long value;

    public PointerId(long value) {
        this.value = value;
    }

    public static final PointerId box(long value) {
        return new PointerId(value);
    }

    /**
     * Identity: the raw long is the id as given, with no check or normalisation.
     */
    public static long constructorImpl(long value) {
        return value;
    }

    /**
     * Only another PointerId holding the same long is equal; any other type, null included, gives
     * false.
     */
    public static boolean equalsImpl(long value, Object other) {
        if (!(other instanceof PointerId)) {
            return false;
        }
        return value == ((PointerId) other).unbox();
    }

    public static final boolean equalsImpl0(long value, long other) {
        return value == other;
    }

    public static int hashCodeImpl(long value) {
        return Long.hashCode(value);
    }

    public static String toStringImpl(long value) {
        return "PointerId(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    public final long unbox() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }
}
