/*
 * Shared view-binding values. DEFAULT_VALUE stands in for a null state value, so a state holder
 * always holds an object.
 */
package unnamed;

public final class ViewBinder {
    public static final Object DEFAULT_VALUE = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    private ViewBinder() {
    }
}
