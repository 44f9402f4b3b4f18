/*
 * A preset order (preset numbers, first preferred) published under a label.
 */
package unnamed;

import java.util.List;

public final class PresetUpdate {
    public final String label;
    public final List presets;

    public PresetUpdate(String label, List presets) {
        this.label = label;
        this.presets = presets;
    }
}
