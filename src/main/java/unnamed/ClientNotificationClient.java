/*
 * Creates a client bound to a shared API descriptor named "ClientNotification.API". The descriptor
 * is built once from a key and a factory, and is passed with the context and fixed options to ApiClient.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class ClientNotificationClient extends ApiClient {
    public static final Api API;

    static {
        Api.ClientKey factory = new Api.ClientKey();
        ClientSettings key = new ClientSettings((byte) 2);
        API = new Api("ClientNotification.API", key, factory);
    }

    public ClientNotificationClient(Context context) {
        super(context, API, FactoryHolder.a, ClientOptions.b);
    }
}
