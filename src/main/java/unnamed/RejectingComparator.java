/*
 * Encoder singleton whose encode null-checks obj and then always throws ClassCastException.
 */
package unnamed;

import java.util.Objects;

public final class RejectingComparator implements Encoder {
    public static final RejectingComparator INSTANCE;

    @Override
    public final void encode(Object obj, Object value) {
        Objects.requireNonNull(obj);
        throw new ClassCastException();
    }

    static {
        INSTANCE = new RejectingComparator();
        // Creates the clientMetrics descriptor at class load and discards the result.
        FieldDescriptor.of("clientMetrics");
    }
}
