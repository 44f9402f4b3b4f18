/*
 * Names used by the daily counter kept in preferences: each day is marked by its date, and the
 * count of day sets that hold today's mark is stored under COUNT_KEY.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DailyCounterStore {
    public static final PreferenceKey COUNT_KEY = new PreferenceKey("daily_count");

    /** The day of the given time, in the device's time zone, as yyyy-MM-dd. */
    public static String dayKey(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }
}
