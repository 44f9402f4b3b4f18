/*
 * The audio routing of calls: the route in use and the routes that could be chosen instead.
 */
package unnamed;

import java.util.List;

public final class AudioState {
    public final AudioOutput output;
    public final List availableOutputs;

    public AudioState(AudioOutput output, List availableOutputs) {
        this.output = output;
        this.availableOutputs = availableOutputs;
    }
}
