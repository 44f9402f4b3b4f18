/*
 * The audio output of a call: the active route and every route available.
 */
package unnamed;

import java.util.List;

public final class AudioOutputState {
    public final AudioRoute current;
    public final List<AudioRoute> available;

    public AudioOutputState(AudioRoute current, List<AudioRoute> available) {
        this.current = current;
        this.available = available;
    }
}
