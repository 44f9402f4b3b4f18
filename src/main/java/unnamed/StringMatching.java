/*
 * Prefix test on strings, with or without regard to case.
 */
package unnamed;

public abstract class StringMatching {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return ignoreCase ? text.regionMatches(true, 0, prefix, 0, prefix.length()) : text.startsWith(prefix);
    }
}
