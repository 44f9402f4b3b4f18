/*
 * Audio routes (CallAudioState.ROUTE_* values) asked for a call, most wanted first.
 */
package unnamed;

import java.util.List;

public final class AudioRoutes {
    public final List<Integer> routes;

    public AudioRoutes(List<Integer> routes) {
        this.routes = routes;
    }
}
