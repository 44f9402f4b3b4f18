/*
 * Callbacks with empty defaults for RecyclerView scroll and state changes, so subclasses override
 * only what they need.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
    }

    public void onStateChanged(RecyclerView recyclerView, int i) {
    }
}
