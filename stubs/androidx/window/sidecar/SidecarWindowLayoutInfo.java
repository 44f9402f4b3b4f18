/*
 * Stand-in for androidx.window.sidecar.SidecarWindowLayoutInfo, the window-layout type of the
 * window sidecar that a device vendor's system image provides and no registry serves. It holds the
 * display features (folds, hinges) of a window.
 */
package androidx.window.sidecar;

import java.util.List;

public final class SidecarWindowLayoutInfo {
    public List displayFeatures;
}
