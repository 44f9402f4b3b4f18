/*
 * Positive button of a confirmation dialog about a conversation: the click hands the conversation
 * to the action that asked for the confirmation. kind is the caller's mode (1, the only one used).
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmConversationListener implements DialogInterface.OnClickListener {
    public final ContactLoader action;
    public final ConversationModel conversation;
    public final byte kind;

    public ConfirmConversationListener(ContactLoader action, ConversationModel conversation, byte kind) {
        this.action = action;
        this.conversation = conversation;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.apply(conversation);
    }
}
