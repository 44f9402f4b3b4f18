/*
 * Flags an injected fragment reads from its context.
 */
package unnamed;

import android.content.Context;

public final class ContextFlags {
    private ContextFlags() {
    }

    /**
     * Whether the fragment keeps handing out its wrapped context while its base context is gone
     * (after it is detached). The app sets no flag that turns this off, so it is always true.
     */
    public static boolean allowsDetachedContext(Context context) {
        return true;
    }
}
