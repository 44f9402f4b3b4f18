/*
 * A pending prefetch of a list position: the list it is for (viewContainer, null when none), whether
 * it must be done at once (header), the list's scroll speed (top) and the distance to the item
 * (adapterPosition). Items with a list, then immediate ones, then faster lists, then nearer items
 * come first.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderPosition {
    public RecyclerView viewContainer;
    public boolean header;
    public int top;
    public int adapterPosition;
}
