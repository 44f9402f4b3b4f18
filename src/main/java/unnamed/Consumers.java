/*
 * Consumers built for a context.
 */
package unnamed;

import android.content.Context;

public final class Consumers {
    private Consumers() {
    }

    /** Binds each EventBinder1 it is given to its service from context, creating the service. */
    public static Consumer3 forContext(Context context) {
        return binder -> {
            EventBinder1 service = (EventBinder1) binder;
            context.bindService(service.intent, service.connection, Context.BIND_AUTO_CREATE);
        };
    }
}
