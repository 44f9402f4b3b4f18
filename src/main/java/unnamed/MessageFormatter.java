/*
 * Formats the time of a message for its row in a conversation: the time of day of the
 * timestamp (milliseconds), in the user's locale and 12 or 24 hour setting.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Formatter;

public final class MessageFormatter {
    /** The DateUtils flags of a message time: the time of day only. */
    public static final int MODE = DateUtils.FORMAT_SHOW_TIME;

    private MessageFormatter() {
    }

    /**
     * The time of timestamp, written with formatter, whose buffer (a StringBuilder) is emptied
     * first, as the formatter appends to it.
     */
    public static String formatTime(Context context, Formatter formatter, long timestamp) {
        ((StringBuilder) formatter.out()).setLength(0);
        return DateUtils.formatDateRange(context, formatter, timestamp, timestamp, MODE).toString();
    }
}
