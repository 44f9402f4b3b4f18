/*
 * Creates a client bound to a shared API descriptor named "ClientNotification.API". The descriptor
 * is built once from a key and a factory, and is passed with the context and fixed options to uv1.
 */
package unnamed;

import android.content.Context;

public final class ClientNotificationClient extends uv1 {
    public static final os2 API;

    static {
        yy2 factory = new yy2((byte) 22);
        b15 key = new b15((byte) 2);
        API = new os2("ClientNotification.API", key, factory);
    }

    public ClientNotificationClient(Context context) {
        super(context, API, bd.a, tv1.b);
    }
}
