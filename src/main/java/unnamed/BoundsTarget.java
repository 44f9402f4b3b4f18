/*
 * Receives the bounds computed for it.
 */
package unnamed;

import android.graphics.Rect;

public interface BoundsTarget {
    void setBounds(Rect bounds);
}
