/*
 * Singleton no-argument function that always returns 0.0f as a boxed Float.
 */
package unnamed;

public final class ZeroFloatSupplier extends Lambda implements Function0<Float> {
    public static final ZeroFloatSupplier INSTANCE = new ZeroFloatSupplier();

    public ZeroFloatSupplier() {
        super(0);
    }

    @Override
    public final Float invoke() {
        return 0.0f;
    }
}
