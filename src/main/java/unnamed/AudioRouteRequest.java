/*
 * Where a call's audio is asked to go: a telecom endpoint by id when one is named, else the first
 * of the listed CallAudioState routes (ROUTE_EARPIECE, ROUTE_SPEAKER, ...) that the call supports.
 */
package unnamed;

import java.util.List;

public final class AudioRouteRequest {
    public final String endpointId;
    public final List<Integer> routes;

    public AudioRouteRequest(String endpointId, List<Integer> routes) {
        this.endpointId = endpointId;
        this.routes = routes;
    }
}
