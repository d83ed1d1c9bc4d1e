/*
 * Routes a back press through the fragment tree. Each visible interceptor fragment may consume it,
 * with the last fragment in the manager's list asked first, and the default interceptor recurses
 * into its child manager. If no fragment takes the key, one back-stack entry is popped.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Back-key dispatch: the visible fragments that implement {@link BackPressInterceptor} are asked
 * first, topmost first; then the fragment back stack is popped. Returns true when the key was
 * consumed.
 */
public class ActivityBackHelper {

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walks the list backwards, so the most recently added fragment gets the first chance.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child != null && child.isVisible() && child instanceof BackPressInterceptor
                    && ((BackPressInterceptor) child).interceptBackPressed()) {
                return true;
            }
        }
        // Reached only when no fragment consumed the key; the pop is asynchronous, yet the key
        // already counts as consumed.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
