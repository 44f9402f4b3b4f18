/*
 * Builders for messages that alternate fixed text and values.
 */
package unnamed;

public abstract class StringBuilders {
    /** text1 value1 text2 value2 text3, left open for more. */
    public static StringBuilder startWithInts(String text1, int value1, String text2, int value2, String text3) {
        return new StringBuilder().append(text1).append(value1).append(text2).append(value2).append(text3);
    }

    /** text1 value text2, e.g. "Threads (" 0 ") must be > 0". */
    public static String joinWithInt(String text1, int value, String text2) {
        return text1 + value + text2;
    }

    public static String joinWithInts(String text1, int value1, String text2, int value2) {
        return text1 + value1 + text2 + value2;
    }

    public static StringBuilder startWithStrings(String text1, String value, String text2) {
        return new StringBuilder().append(text1).append(value).append(text2);
    }
}
