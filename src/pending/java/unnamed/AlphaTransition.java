/*
 * Reads and writes a view's transition alpha, falling back to plain alpha. The first
 * NoSuchMethodError clears the shared static flag, so every later call in any instance goes
 * straight to getAlpha or setAlpha. The a and c overrides do nothing.
 */
package unnamed;

import android.view.View;

public abstract class AlphaTransition extends androidx.transition.i {
    // Cleared once the transition-alpha methods turn out to be missing
    public static boolean transitionAlphaSupported = true;

    @Override
    public void a(View view) {
    }


    @Override
    public void c(View view) {
    }

    @Override
    public float b(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    @Override
    public void f(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }
}
