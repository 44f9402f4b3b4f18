/*
 * Stand-in for androidx.window.extensions.layout.DisplayFeature, a physical feature of a display
 * (fold, hinge) as the window extensions of a device vendor's system image report it; no registry
 * serves the extensions library. It gives the feature's bounds in window coordinates.
 */
package androidx.window.extensions.layout;

import android.graphics.Rect;

public interface DisplayFeature {
    Rect getBounds();
}
