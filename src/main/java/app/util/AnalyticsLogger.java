/*
 * Sends analytics events to the Firestore "logs" collection. The static initializer fixes a UTC
 * start time and the collection reference once per class load. logEvent copies the caller's map,
 * adds userId and that start time, and stores it under the current UTC timestamp.
 */
package app.util;

import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firebase.firestore.CollectionReference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public abstract class AnalyticsLogger {

    public static final CollectionReference logCollection;

    public static final String startTime;

    public static String userId;

    static {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy hh:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("utc"));
        startTime = sdf.format(Calendar.getInstance().getTime());

        userId = "";

        final UUID uuid = UUID.randomUUID();
        uuid.toString();

        logCollection = FirebaseFirestore.getInstance().collection("logs");
    }

    public static void logEvent(Map data) {
        // Copying leaves the caller's map unchanged, and any caller keys named userId or time are
        // overwritten.
        final Map event = new LinkedHashMap(data);

        String timestamp = currentTimestamp();

        event.put("userId", userId);
        event.put("time", startTime);

        // The year-first, zero-padded timestamp makes document ids sort lexically in time order.
        logCollection.document(timestamp).set(event);
    }

    public static String currentTimestamp() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM dd HH:mm:ss.SSS");
        sdf.setTimeZone(TimeZone.getTimeZone("utc"));
        return sdf.format(Calendar.getInstance().getTime());
    }
}
