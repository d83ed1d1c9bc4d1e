/*
 * Creates an IntValue for an int by delegating to IntValues.of.
 */
package unnamed;

public abstract class IntFactory {
    public static final IntValue create(int value) {
        return IntValues.of(value);
    }
}
