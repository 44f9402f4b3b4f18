/*
 * String checks shared by the app's classes.
 */
package unnamed;

public abstract class StringUtils {
    /** first followed by second; a null second reads "null". */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Fails when a split limit is negative. */
    public static void checkGroupIndex(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    /** Whether text is null or holds only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Whether text begins with prefix, comparing letters without case when ignoreCase is set. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** The position of c in text from start on, or -1; mask is the caller's default-argument mask. */
    public static int indexOf(char c, int start, int mask, String text) {
        return text.indexOf(c, start);
    }

    /** The position of the last str in text, or -1; mask is the caller's default-argument mask. */
    public static int lastIndexOfString(String text, int mask, String str) {
        return text.lastIndexOf(str);
    }

    /** The position of the last c in text, or -1. */
    public static int lastIndexOfChar(String text, char c) {
        return text.lastIndexOf(c);
    }

    /** text without the whitespace at both ends. */
    public static CharSequence trim(String text) {
        return text.trim();
    }

    /** A participant entry ("peer/clock") reduced to its peer: the part before the first slash. */
    public static String normalize(String entry) {
        int slash = entry.indexOf('/');
        return slash < 0 ? entry : entry.substring(0, slash);
    }

    /** text without prefix when it starts with it, otherwise text unchanged. */
    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** The decimal number text stands for, or null when it is no int. */
    public static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The parts of text between the delimiter characters (text itself when none occurs). */
    public static java.util.List<String> split(String text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** The part of a '/'-separated path before its first '/'; the whole path when it has none. */
    public static String firstPathSegment(String path) {
        int slash = path.indexOf('/');
        return slash < 0 ? path : path.substring(0, slash);
    }
}
