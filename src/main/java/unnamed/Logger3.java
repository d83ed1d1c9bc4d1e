package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Log of the NFC command exchange, tagged with the screen it ran on.
 */
public class Logger3 {
    private final String screen;

    private Logger3(Activity activity) {
        this.screen = activity == null ? "" : activity.getClass().getSimpleName();
    }

    public static Logger3 with(Activity activity) {
        return new Logger3(activity);
    }

    public void log(String tag, String message) {
        Log.d(tag, screen + ": " + message);
    }
}
