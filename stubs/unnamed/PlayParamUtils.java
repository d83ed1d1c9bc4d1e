// Stand-in for the LeChange open SDK's play parameter helpers (vendor AAR, not served here) that the
// library copy unnamed/PlayWindow calls when it hands a stream to its player.
package unnamed;

import java.io.File;

/** Where streams are saved, and play parameters with their secrets masked for the log. */
public class PlayParamUtils {

    /** The app's cache folder for saved streams ("" before the SDK knows the app). */
    public static String getStreamSaveDirectory() {
        return DeviceInfo.getAppContext() == null ? ""
                : new File(DeviceInfo.getAppContext().getCacheDir(), "stream").getAbsolutePath();
    }

    /** The JSON text with the string values of these keys replaced by "***". */
    public static String maskFields(String json, String[] keys) {
        for (String key : keys) {
            json = json.replaceAll("(\"" + key + "\"\\s*:\\s*\")[^\"]*\"", "$1***\"");
        }
        return json;
    }
}
