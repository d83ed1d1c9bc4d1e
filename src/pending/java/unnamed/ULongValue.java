/*
 * Wraps a long whose bits are read as an unsigned value. Its static Impl methods work on the raw
 * long, so callers can compare, hash and print without boxing, and box creates the wrapper when an
 * object is needed.
 */
package unnamed;

public final class ULongValue implements Comparable {
    public static final Companion Companion = new Companion(null);
    public final long value;

    public static final ULongValue box(long v) {
        return new ULongValue(v);
    }

    public ULongValue(long v) {
        this.value = v;
    }

    public static long constructorImpl(long v) {
        return v;
    }

    public static boolean equalsImpl(long v, Object other) {
        // Only another ULongValue with identical bits is equal; a boxed Long with the same bits is
        // not.
        return (other instanceof ULongValue) && v == ((ULongValue) other).getValue();
    }

    public static final boolean equalsImpl0(long first, long second) {
        return first == second;
    }

    public static int hashCodeImpl(long v) {
        return Long.hashCode(v);
    }

    public static String toStringImpl(long v) {
        return UnsignedLongUtils.toString(v);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    public final long getValue() {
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

    @Override
    public int compareTo(Object other) {
        // The cast makes a non-ULongValue argument throw ClassCastException; the ordering comes
        // from UnsignedLongUtils.compare.
        long otherValue = ((ULongValue) other).getValue();
        return UnsignedLongUtils.compare(getValue(), otherValue);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
