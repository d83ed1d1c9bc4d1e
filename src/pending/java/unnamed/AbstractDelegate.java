/*
 * Abstract holder for a CoroutineBlock delegate that is set once in the constructor and read
 * through getDelegate; the nested Companion, declaring no fields or methods, is created once as a
 * static field.
 */
package unnamed;

public abstract class AbstractDelegate {

    public static final Companion Companion = new Companion(null);

    public final CoroutineBlock delegate;

    public AbstractDelegate(final CoroutineBlock delegate, final ConstructorMarker marker) {
        this(delegate);
    }

    public AbstractDelegate(final CoroutineBlock delegate) {
        this.delegate = delegate;
    }

    public final CoroutineBlock getDelegate() {
        return this.delegate;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(final ConstructorMarker marker) {
            this();
        }
    }
}
