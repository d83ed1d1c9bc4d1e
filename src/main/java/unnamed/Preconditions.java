/*
 * Static checks that throw on failure: assertTrue raises AssertionError, and checkNotNull raises
 * IllegalArgumentException or returns its argument.
 */
package unnamed;

public abstract class Preconditions {
    public static void assertTrue(boolean b, String message) {
        if (!b) {
            throw new AssertionError(message);
        }
    }

    /**
     * The text " should not be null!" is appended to the message, so "view" gives "view should not
     * be null!".
     */
    public static Object checkNotNull(Object reference, String message) {
        if (reference == null)
            throw new IllegalArgumentException(message + " should not be null!");
        return reference;
    }

}
