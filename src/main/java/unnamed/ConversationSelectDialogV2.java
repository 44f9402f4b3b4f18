/*
 * Dialog that picks members of conversations of one account (currentAccountId), one row per
 * conversation (groups). selection holds the keys of the members picked so far (see
 * ConversationGroup.keys); refreshList shows the rows again after they change, refreshSelection
 * the selection, and the dialog's OK button is enabled only while something is picked.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ConversationSelectDialogV2 extends DialogFragment {
    /** Injected; read the conversations' members through it. */
    public ConversationManager mConversationFacade;
    /** The account whose conversations are listed; null before the first list arrives. */
    public String currentAccountId;
    public final HashSet<String> selection = new HashSet<>();
    public List<ConversationGroup> groups = Collections.emptyList();
    /** The adapter of the list of rows; null until the list is set up. */
    public RecyclerView.Adapter<?> adapter;

    /** Shows the rows (groups) again. */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows the selection again: the rows' checked state and whether OK can be pressed. */
    public void refreshSelection() {
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
        Dialog dialog = getDialog();
        if (dialog instanceof AlertDialog) {
            Button ok = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            if (ok != null) {
                ok.setEnabled(!selection.isEmpty());
            }
        }
    }
}
