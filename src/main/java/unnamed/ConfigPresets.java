/*
 * The presets of a configuration: where they come from and where preset orders are published.
 * The two shared orders are the ones modes 2 and 4 publish (TaggedDispatcher kind 14).
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ConfigPresets {
    /** Smallest preset first. */
    public static final List SMALL_PRESETS = Collections.unmodifiableList(Arrays.asList(2, 4, 5, 8));
    /** Largest preset first. */
    public static final List DEFAULT_PRESETS = Collections.unmodifiableList(Arrays.asList(8, 5, 4, 2));

    public final PresetSource source;
    public final PresetPublisher publisher;

    public ConfigPresets(PresetSource source, PresetPublisher publisher) {
        this.source = source;
        this.publisher = publisher;
    }
}
