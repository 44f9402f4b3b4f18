/*
 * A consumer of updates bound to a screen's view binding; kind chooses what the update changes.
 * Kind 19 keeps the profile dialog (ProfileDialogBinding) in step with the account it edits: on
 * each account update the remove button shows only while the account's profile has a picture.
 * Kinds 0 and 1 serve the conversation details screen (ConversationDetailsFragment2, whose
 * binding is a SearchBar2): 0 sets its notification switch from whether the conversation
 * notifies, and 1 writes the number of members into its members row on each member list.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.Collection;

public final class BindingConsumer implements Consumer3 {
    public final Object binding;
    public final byte kind;

    public BindingConsumer(Object binding, byte kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                ((MaterialSwitch) ((SearchBar2) binding).settingSwitch).setChecked((Boolean) value);
                return;
            case 1:
                ((TextView) ((SearchBar2) binding).nameText).setText(String.valueOf(((Collection<?>) value).size()));
                return;
            case 19: {
                DeviceAccount account = (DeviceAccount) value;
                EmptyResults profile = account.profile.getValue();
                boolean hasPicture = profile != null && profile.picture != null;
                ((ProfileDialogBinding) binding).removeButton.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }
}
