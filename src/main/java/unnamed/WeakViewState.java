/*
 * Per-view state kept without holding the views: viewMap maps a view to what is kept for it.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakViewState {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private WeakViewState() {
    }
}
