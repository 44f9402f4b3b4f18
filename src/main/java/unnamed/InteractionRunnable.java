/*
 * Wraps one interaction in a runnable whose behaviour depends on which constructor built it: kind
 * 0 casts the interaction to FileTransferInteraction and passes it to the static
 * ConversationManager.cleanupTransferFiles, while any other kind sets its status to FILE_REMOVED.
 */
package unnamed;

import net.valdedor.model.interaction.Interaction;

public final class InteractionRunnable implements ThrowingRunnable {
    public final byte kind;
    public final Interaction interaction;

    /**
     * The manager argument is not stored, because the cleanup call is static.
     */
    public InteractionRunnable(ConversationManager manager, Interaction interaction) {
        this.interaction = interaction;
        this.kind = 0;
    }

    public InteractionRunnable(Interaction interaction) {
        this.interaction = interaction;
        this.kind = 1;
    }

    @Override
    public final void run() {
        byte k = this.kind;
        Interaction interaction = this.interaction;
        switch (k) {
            case 0:
                ConversationManager.cleanupTransferFiles((FileTransferInteraction) interaction);
                return;
            default:
                interaction.transferStatus = TransferState2.FILE_REMOVED;
        }
    }
}
