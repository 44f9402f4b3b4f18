/*
 * Registration statuses of a Firebase installation, kept as ints 1 to 5 (0 means none):
 * 1 attempt migration, 2 not generated, 3 unregistered, 4 registered, 5 register error.
 * The persisted form is the ordinal, the status minus one.
 */
package unnamed;

public final class StatusCodes {
    private StatusCodes() {
    }

    /** The first count statuses in order, so that valuesOf(5)[ordinal] gives back a status. */
    public static int[] valuesOf(int count) {
        int[] statuses = new int[count];
        for (int i = 0; i < count; i++) {
            statuses[i] = i + 1;
        }
        return statuses;
    }

    /** The ordinal stored for a status. */
    public static int toOrdinal(int status) {
        return status - 1;
    }
}
