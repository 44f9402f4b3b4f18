/*
 * Small helpers for log tags, log text and value hashing.
 */
package unnamed;

public final class LogUtils {
    private LogUtils() {
    }

    /** The log tag of a class: its simple name. */
    public static String getTag(Class<?> type) {
        return type.getSimpleName();
    }

    /** One step of a field-by-field hash: (hash + value's hash) * multiplier. */
    public static int mixHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** A builder holding first followed by second. */
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Appends the patch number and the suffix to a version text and returns it. */
    public static String buildVersion(StringBuilder prefix, int patch, String suffix) {
        return prefix.append(patch).append(suffix).toString();
    }

    public static StringBuilder concatToBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** The codes 1..count of an enum held as int codes, in declaration order (0 means none). */
    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The declaration index of an enum held as an int code (codes start at 1, 0 means none). */
    public static int getDimensionType(int code) {
        return code - 1;
    }

    public static void debug(String tag, String message) {
        AppLog.debug(tag, message);
    }

    /** Logs message followed by value at debug level under tag. */
    public static void debug(String message, int value, String tag) {
        AppLog.debug(tag, message + value);
    }

    public static void warn(String tag, String message) {
        ErrorLogger.warn(tag, message);
    }

    public static void error(String tag, String message, Throwable failure) {
        ErrorLogger.error(tag, message, failure);
    }

    public static void warn(String tag, String message, Throwable failure) {
        ErrorLogger.warn(tag, message, failure);
    }
}
