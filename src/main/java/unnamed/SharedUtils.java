/*
 * Small helpers shared by screens: duration text and result checks.
 */
package unnamed;

import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SharedUtils {
    private SharedUtils() {
    }

    /**
     * A duration in milliseconds as hours, minutes and seconds in the given width; zero parts are
     * left out, and a duration under a second reads as 0 seconds.
     */
    public static String formatDuration(long millis, MeasureFormat.FormatWidth width) {
        long totalSeconds = millis / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        List<Measure> parts = new ArrayList<>();
        if (hours > 0) {
            parts.add(new Measure(hours, MeasureUnit.HOUR));
        }
        if (minutes > 0) {
            parts.add(new Measure(minutes, MeasureUnit.MINUTE));
        }
        if (seconds > 0 || parts.isEmpty()) {
            parts.add(new Measure(seconds, MeasureUnit.SECOND));
        }
        return MeasureFormat.getInstance(Locale.getDefault(), width).formatMeasures(parts.toArray(new Measure[0]));
    }

    /** Throws the exception of a failed result; a successful value passes. */
    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }
}
