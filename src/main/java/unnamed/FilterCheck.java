/*
 * The filter EmptyConsumer tests with: passes only Boolean.TRUE, so a stream of flags keeps the
 * set ones; null and any other value fail.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FilterCheck implements Function1<Object, Boolean> {
    public static final FilterCheck INSTANCE = new FilterCheck();

    private FilterCheck() {
    }

    @Override
    public Boolean invoke(Object value) {
        return Boolean.TRUE.equals(value);
    }
}
