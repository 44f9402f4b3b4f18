/*
 * Reads a version string out of the application context.
 */
package unnamed;

import android.content.Context;

public interface ContextExtractor {
    String extract(Context context);
}
