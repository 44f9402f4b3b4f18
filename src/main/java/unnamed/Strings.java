/*
 * String joining helper.
 */
package unnamed;

public abstract class Strings {
    /** Joins the string forms of the items with the separator between each pair. */
    public static String join(String separator, Iterable items) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(item);
            first = false;
        }
        return builder.toString();
    }

    /** The three strings one after another. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
