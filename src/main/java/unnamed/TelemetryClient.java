/*
 * Holds the client-telemetry API descriptor, built once from a Defaults and a Converter, and a
 * client that passes all its arguments unchanged to ApiClient.
 */
package unnamed;

import android.content.Context;

public final class TelemetryClient extends ApiClient {
    public static final MultiTypeHolder2 API;

    static {
        Defaults defaults = new Defaults((byte) 22);
        Converter converter = new Converter((byte) 3);
        API = new MultiTypeHolder2("ClientTelemetry.API", converter, defaults);
    }

    public TelemetryClient(Context context, MultiTypeHolder2 multiTypeHolder2, ClientOptions clientOptions, ClientCallbacks clientCallbacks) {
        super(context, multiTypeHolder2, clientOptions, clientCallbacks);
    }
}
