/*
 * Builds its API descriptor once, when the class loads, named "CloudMessaging.API", and every
 * client built from a Context shares it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class CloudMessagingClient extends ApiClient {
    public static final Api API;

    static {
        Api.ClientKey defaults = new Api.ClientKey();
        ClientSettings clientSettings = new ClientSettings((byte) 4);
        API = new Api("CloudMessaging.API", clientSettings, defaults);
    }

    public CloudMessagingClient(Context context) {
        super(context, API, FactoryHolder.a, ClientOptions.b);
    }
}
