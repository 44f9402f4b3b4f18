/*
 * The registry of transport backends: it finds them through the application context and builds
 * each with the given options.
 */
package unnamed;

import android.content.Context;

public final class ContextService {
    public final Context context;
    public final ServiceOptions options;

    public ContextService(Context context, ServiceOptions options) {
        this.context = context;
        this.options = options;
    }
}
