/*
 * Per-thread scratch value for reading resources (a TypedValue reused by each thread).
 */
package unnamed;

import android.util.TypedValue;

public final class ResourceHelper {
    public static final ThreadLocal<TypedValue> TEMP_VALUE = new ThreadLocal<>();

    private ResourceHelper() {
    }
}
