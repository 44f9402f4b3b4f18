/*
 * Base holder of a simple list row.
 */
package unnamed;

import android.view.View;

public class ListItemHolder extends RecyclerViewHolder {
    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
