/*
 * A list row's holder: the row's view and its place in a RecyclerView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {
    /** What the row is bound to (an ItemState); null while unbound. */
    public Object state;

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
