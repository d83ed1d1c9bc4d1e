/*
 * Lets a fragment take the back key; by default it hands the key to ActivityBackHelper for its
 * child fragments.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment that may consume the back key. By default it passes the key on to its own child
 * fragments.
 */
public interface BackPressInterceptor {
    default boolean interceptBackPressed() {
        return ActivityBackHelper.handleBackPress((Fragment) this);
    }
}
