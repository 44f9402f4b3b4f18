/*
 * Dialog that picks contacts of one account. entries are the rows offered, selected the addresses
 * picked so far, query the search text typed; updateList shows the rows again after a change.
 * binding is null while the dialog has no views.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ContactPickerFragment extends DialogFragment {
    public PickerBinding binding;
    public String accountId;
    public final List<PickerEntry> entries = new ArrayList<>();
    public final Set<String> selected = new LinkedHashSet<>();
    public String query = "";
    /** The adapter of the list of rows; null until the list is set up. */
    public RecyclerView.Adapter<?> adapter;

    /** Shows the rows again, with the current selection. */
    public void updateList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
