/*
 * The overview row of a TV details screen: the item it describes, its image, and the actions
 * shown under it with their presenter. listeners holds weak references to the views showing the
 * row, told when the image or the actions change.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class OverviewRow extends Row {
    public Object item;
    public Drawable image;
    public Presenter actionPresenter;
    public RowItemsAdapter actionsAdapter;
    public ArrayList<WeakReference<Object>> listeners;

    public OverviewRow(Object item) {
        this.item = item;
    }
}
