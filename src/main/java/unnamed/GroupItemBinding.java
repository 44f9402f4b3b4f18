/*
 * The views of one grouped contact row (ItemListAdapter): the row, its title and the nested list.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class GroupItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final RecyclerView list;

    public GroupItemBinding(LinearLayout rootView, TextView title, RecyclerView list) {
        this.rootView = rootView;
        this.title = title;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
