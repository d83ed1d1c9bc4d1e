// Stand-in for DoubleHeadedDragonBar (cn.bar, a two-thumb range seek bar, not served here): only what the app calls.
package cn.bar;

/** A two-thumb range bar; the app only holds it, so it is a plain view. */
public class DoubleHeadedDragonBar extends android.view.View {

    public DoubleHeadedDragonBar(android.content.Context context) {
        super(context);
    }

    public DoubleHeadedDragonBar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
