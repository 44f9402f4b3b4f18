/*
 * Labels for system trace sections, which may be at most 127 characters long: longer labels are
 * cut to their first 127.
 */
package unnamed;

public final class TraceLabels {
    private TraceLabels() {
    }

    public static String label(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
