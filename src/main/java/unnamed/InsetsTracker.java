/*
 * Remembers the last system-bar insets a window reported, as shown (visibleInsets) and as they
 * would be with every bar shown (maxInsets), for the listener groups in listeners. Both start as
 * Insets.NONE.
 */
package unnamed;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

public final class InsetsTracker {
    public final ArrayList<InsetsListenerGroup> listeners = new ArrayList<>();
    public Insets visibleInsets = Insets.NONE;
    public Insets maxInsets = Insets.NONE;
}
