/*
 * Builds its API descriptor once, when the class loads, named "CloudMessaging.API", and every
 * client built from a Context shares it.
 */
package unnamed;

import android.content.Context;

public final class CloudMessagingClient extends ApiClient {
    public static final MultiTypeHolder2 API;

    static {
        Defaults defaults = new Defaults((byte) 22);
        ClientSettings clientSettings = new ClientSettings((byte) 4);
        API = new MultiTypeHolder2("CloudMessaging.API", clientSettings, defaults);
    }

    public CloudMessagingClient(Context context) {
        super(context, API, FactoryHolder.a, ClientOptions.b);
    }
}
