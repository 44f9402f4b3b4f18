/*
 * Base holder of a simple list row.
 */
package unnamed;

import android.view.View;

public class ListItemHolder extends RecyclerViewHolder {
    public ListItemHolder(View itemView) {
        super(itemView);
    }

    /** The screen the row's clicks go to, for rows of a list sheet; else null. */
    public androidx.fragment.app.Fragment fragment;
    /** The row's label, for rows that are a TextView; else null. */
    public android.widget.TextView textView;

    /** A list sheet's row: itemView is the label TextView, and clicks go to fragment. */
    public ListItemHolder(androidx.fragment.app.Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.textView = (android.widget.TextView) itemView;
    }
}
