/*
 * Texts built from numbers.
 */
package unnamed;

public abstract class NumberStrings {
    public static String withPrefix(int number, String prefix) {
        return prefix + number;
    }
}
