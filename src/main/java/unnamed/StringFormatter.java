/*
 * Builds the short messages and names made of a prefix followed by a value.
 */
package unnamed;

public final class StringFormatter {
    private StringFormatter() {
    }

    /** The prefix followed by the class, for example "Cannot create an instance of class a.B". */
    public static String formatClass(Class type, String prefix) {
        return prefix + type;
    }

    /** The prefix followed by the number, for example ".font1234-5678-" and 3 give ".font1234-5678-3". */
    public static String formatIndex(int index, String prefix) {
        return prefix + index;
    }
}
