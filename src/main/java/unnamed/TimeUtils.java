package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
    public static String currentTimestamp() {
        // Local time in the default zone with no offset; a new formatter is made on each call.
        return (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")).format(new Date().getTime());
    }

    public static String formatTimestamp(long millis) {
        return (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")).format(millis);
    }

    // Offset of the default time zone in hours, from whole minutes
    public static double timezoneOffsetHours() {
        // getOffset takes an instant, so this is the offset at the current instant. For example,
        // 330 minutes gives 5.5.
        return (double) (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60) / 60.0D;
    }
}
