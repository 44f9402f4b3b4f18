/*
 * Views of the conversation details page: its root layout and the list of details.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailsBinding {
    public final LinearLayout root;
    public final RecyclerView list;

    public DetailsBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
