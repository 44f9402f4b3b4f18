/*
 * A call going on in a swarm conversation, as the daemon describes it: the call id, the uri of
 * the member hosting it and that member's device.
 */
package unnamed;

import java.util.Map;

public final class ActiveCall {
    public final String id;
    public final String uri;
    public final String device;

    public ActiveCall(Map<String, String> info) {
        this.id = info.get("id");
        this.uri = info.get("uri");
        this.device = info.get("device");
    }
}
