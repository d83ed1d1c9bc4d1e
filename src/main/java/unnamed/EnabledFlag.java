/*
 * Mutable flag that starts enabled; isEnabled reads the public field directly.
 */
package unnamed;

public class EnabledFlag {
    public boolean enabled = true;

    public boolean isEnabled() {
        return this.enabled;
    }
}
