/*
 * A consumer of updates bound to a screen's view binding; kind chooses what the update changes.
 * Kind 19 keeps the profile dialog (ProfileDialogBinding) in step with the account it edits: on
 * each account update the remove button shows only while the account's profile has a picture.
 * (ConversationDetailsFragment2 also builds kinds 0 and 1 over its own binding; those are not
 * written yet.)
 */
package unnamed;

import android.view.View;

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
