/*
 * Small string building helpers: a text followed by a value, and appending to a builder.
 */
package unnamed;

public abstract class StringFormat {
    /** prefix followed by value, e.g. withPrefix(7, "Unknown state: ") is "Unknown state: 7". */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /** prefix followed by value, e.g. concat(-1, "Cannot skip negative amount: "). */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** A builder holding prefix, value and suffix, for the caller to append more. */
    public static StringBuilder concat(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** One step of a 31-based hash: (acc + value) * multiplier. */
    public static int hashCombine(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    /**
     * One step of a field-by-field hash: the boolean's hash (1231 for true, 1237 for false) added
     * to the hash so far, times the multiplier.
     */
    public static int combineHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** Appends text and suffix to builder and returns the builder's content. */
    public static String appendAndBuild(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    /** The error for an entry of list, at index, that cannot be handled. */
    public static IllegalStateException elementError(int index, java.util.List list) {
        return new IllegalStateException("Unhandled entry " + index + " of " + list.size() + ": " + list.get(index));
    }
}
