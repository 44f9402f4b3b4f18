/*
 * Stand-in for androidx.window.extensions.layout.WindowLayoutInfo, the display features of a
 * window as the window extensions of a device vendor's system image report them; no registry
 * serves the extensions library.
 */
package androidx.window.extensions.layout;

import java.util.List;

public class WindowLayoutInfo {
    private final List<DisplayFeature> displayFeatures;

    public WindowLayoutInfo(List<DisplayFeature> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List<DisplayFeature> getDisplayFeatures() {
        return displayFeatures;
    }
}
