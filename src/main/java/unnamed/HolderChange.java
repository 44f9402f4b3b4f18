/*
 * One change animation of a list item: the holder that leaves (oldHolder) and the one that takes
 * its place (newHolder), as DefaultItemAnimator's change info keeps them.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class HolderChange {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;

    public HolderChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
    }
}
