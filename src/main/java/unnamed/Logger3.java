/*
 * Each log call writes a logcat line prefixed with the screen's class name. It also posts a JSON
 * string on the default EventBus. A new instance is made per with call and holds only that screen
 * name.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log of the NFC command exchange, tagged with the screen it ran on. Each entry is also posted on
 * the EventBus as a StringWrapper whose name is the JSON {"tag": tag, "data": message}; the NFC
 * screens read the tag replies ("...==>hex") from it.
 */
public class Logger3 {
    private final String screen;

    private Logger3(Activity activity) {
        // A null Activity gives an empty screen name instead of an exception.
        this.screen = activity == null ? "" : activity.getClass().getSimpleName();
    }

    public static Logger3 with(Activity activity) {
        return new Logger3(activity);
    }

    public void log(String tag, String message) {
        // The screen name goes only to logcat; the posted JSON carries just the tag and the raw
        // message.
        Log.d(tag, screen + ": " + message);
        try {
            JSONObject json = new JSONObject();
            json.put("tag", tag);
            json.put("data", message);
            EventBus.getDefault().post(StringWrapper.create(json.toString()));
        } catch (JSONException e) {
            // If building the JSON fails, nothing is posted, but the logcat line has already been
            // written.
            e.printStackTrace();
        }
    }
}
