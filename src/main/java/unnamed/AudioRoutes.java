/*
 * Audio routes (CallAudioState.ROUTE_* values) asked for a call, most wanted first.
 */
package unnamed;

import java.util.List;

public final class AudioRoutes {
    /** The placeholder route kept while playback is muted; routing is left as it is. */
    public static final AudioRoute DEFAULT = new AudioRoute(AudioRouteType.NONE, null);
    public static final AudioRoute EARPIECE = new AudioRoute(AudioRouteType.EARPIECE, null);
    public static final AudioRoute WIRED_HEADSET = new AudioRoute(AudioRouteType.WIRED_HEADSET, null);
    public static final AudioRoute SPEAKER = new AudioRoute(AudioRouteType.SPEAKER, null);
    public static final AudioRoute BLUETOOTH = new AudioRoute(AudioRouteType.BLUETOOTH, null);

    public final List<Integer> routes;

    public AudioRoutes(List<Integer> routes) {
        this.routes = routes;
    }
}
