/*
 * Hands a value read for the collaborative editor to its page. Kind 5: the local user's peer id,
 * given to the page with the account's display name, so peers see who edits.
 */
package unnamed;

import cx.ring.client.CollabEditorActivity;

public final class ActivityValueConsumer implements Consumer3 {
    public final CollabEditorActivity activity;
    public final String displayName;
    public final byte kind;

    public ActivityValueConsumer(CollabEditorActivity activity, String displayName, byte kind) {
        this.activity = activity;
        this.displayName = displayName;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        activity.runJs("setLocalUser", CollabEditorActivity.jsString((String) value), CollabEditorActivity.jsString(displayName));
    }
}
