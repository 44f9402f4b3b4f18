/*
 * OK of the collaborative editor's rename dialog: a non-blank text in the field becomes the
 * document's name (trimmed), given to the page and shown as the title, and sent to the daemon,
 * which tells the conversation's members; a failure is logged.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import cx.ring.client.CollabEditorActivity;

import net.valdedor.daemon.JamiService;

public final class RenameListener implements DialogInterface.OnClickListener {
    public final EditText field;
    public final CollabEditorActivity activity;

    public RenameListener(EditText field, CollabEditorActivity activity) {
        this.field = field;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = field.getText().toString().trim();
        if (name.isEmpty() || name.equals(activity.documentName)) {
            return;
        }
        activity.documentName = name;
        activity.runJs("setTitle", CollabEditorActivity.jsString(name));
        activity.updateTitle();
        ConversationPath path = activity.path;
        String documentId = activity.documentId;
        DisposableSubscription subscription = new DisposableSubscription(RxFunctions.RENAME_ERROR_LOGGER, new ThrowingCallbacks((byte) 17), (byte) 0);
        activity.getCollaborationService().submit(() -> JamiService.renameCollaborativeDocument(path.accountId,
                path.getConversationUri().getRawRingId(), documentId, name)).e(subscription);
        activity.disposables.add(subscription);
    }
}
