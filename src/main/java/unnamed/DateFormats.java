/*
 * Formats epoch milliseconds as date and time or as time only, in the default time zone, using a
 * new SimpleDateFormat on each call.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DateFormats {

    public static String formatDateTime(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
        return dateFormat.format(new Date(time));
    }
    public static String formatTime(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        return dateFormat.format(new Date(time));
    }

}
