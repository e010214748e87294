/*
 * Both public methods format the current instant through one helper. The helper builds a new
 * SimpleDateFormat on each call and pins it to UTC, so the device time zone never shapes the text
 * and no formatter is shared between threads.
 */
package app.datetime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * UTC date texts in the formats of AnalyticsLogger: a readable date, and a timestamp to the
 * millisecond that serves as a document id.
 */
public final class DateUtils {
    public static String getCurrentDate() {
        return format("dd MM yyyy hh:mm:ss");
    }

    public static String getCurrentTimestamp() {
        return format("yyyy MM dd hh:mm:ss.SSS");
    }

    private static String format(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getTimeZone("utc"));
        return sdf.format(Calendar.getInstance().getTime());
    }
}
