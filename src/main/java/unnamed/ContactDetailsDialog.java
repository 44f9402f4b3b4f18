/*
 * A dialog about one member of a conversation. Its arguments name the conversation
 * ("cx.ring.conversationUri"), the account ("cx.ring.accountId") and the contact (CONTACT_ID); it
 * shows the contact's address.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ContactDetailsDialog extends DialogFragment {
    public static final String TAG = LogUtils.getTag(ContactDetailsDialog.class);
    public static final String KEY_CONTACT_ID = "CONTACT_ID";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String contactId = requireArguments().getString(KEY_CONTACT_ID);
        return new AlertDialog.Builder(requireContext())
                .setMessage(contactId)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
