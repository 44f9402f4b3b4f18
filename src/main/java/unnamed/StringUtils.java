/*
 * String checks shared by the app's classes.
 */
package unnamed;

public abstract class StringUtils {
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
