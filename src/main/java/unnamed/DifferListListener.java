/*
 * The adapter's listener on its differ, told each time the current list changes.
 */
package unnamed;

import androidx.recyclerview.widget.AsyncListDiffer;

import java.util.List;

public final class DifferListListener implements AsyncListDiffer.ListListener {
    public final AsyncListAdapter adapter;

    public DifferListListener(AsyncListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCurrentListChanged(List previousList, List currentList) {
        // The adapter itself has no hook for list changes; its item count already reads the
        // differ's current list.
    }
}
