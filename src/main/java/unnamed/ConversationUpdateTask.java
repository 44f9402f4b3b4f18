/*
 * Applies an incoming message to a conversation when run, with the kind choosing the action: 0
 * replaces the matching interaction, and any other kind adds a new one. Both paths look up the
 * account and conversation by id and do nothing when either is missing. Both build the interaction
 * and change the conversation while holding the conversation's monitor, and both return UnitResult.a.
 */
package unnamed;

import java.io.File;

import net.valdedor.model.interaction.Interaction;

public final class ConversationUpdateTask implements ValueSupplier {
    public final AccountService service;
    public final String accountId;
    public final String conversationId;
    public final MessageData message;
    public final byte kind;

    public ConversationUpdateTask(AccountService accountService, String str, String str2, MessageData messageData, byte b) {
        this.kind = b;
        this.service = accountService;
        this.accountId = str;
        this.conversationId = str2;
        this.message = messageData;
    }

    @Override
    public final Object getItem() {
        switch (this.kind) {
            case 0:
                AccountService accountService = this.service;
                String str = this.accountId;
                String str2 = this.conversationId;
                MessageData messageData = this.message;
                DeviceAccount account = accountService.getAccount(str);
                if (account != null) {
                    ConversationModel conversation = account.getConversation(str2);
                    if (conversation != null) {
                        // Building and replacing under the conversation's monitor keeps other code
                        // synchronized on it from interleaving with this update.
                        synchronized (conversation) {
                            conversation.replaceInteraction(accountService.buildInteraction(account, conversation, messageData));
                        }
                    }
                }
                return UnitResult.a;
            default:
                AccountService accountService2 = this.service;
                String str3 = this.accountId;
                String str4 = this.conversationId;
                MessageData messageData2 = this.message;
                final DeviceAccount account2 = accountService2.getAccount(str3);
                if (account2 != null) {
                    final ConversationModel conversation2 = account2.getConversation(str4);
                    if (conversation2 != null) {
                        Interaction interaction = null;
                        synchronized (conversation2) {
                            final Interaction buildInteraction = accountService2.buildInteraction(account2, conversation2, messageData2);
                            if (buildInteraction instanceof FileTransferInteraction) {
                                // A pending file queued under the same account, conversation and
                                // message id is removed and attached as the local file, so each
                                // queued file is claimed by one interaction only.
                                File file = accountService2.pendingFiles.remove(new TransferKey(str3, str4, messageData2.id));
                                if (file != null) {
                                    ((FileTransferInteraction) buildInteraction).localFile = file;
                                }
                            }
                            conversation2.addInteraction(buildInteraction);
                            // The interaction is kept outside the block so the notification and
                            // transfer handling below run after the monitor is released.
                            interaction = buildInteraction;
                        }
                        ConversationModel buffer = conversation2;
                        // A new-interaction notification is raised only when the conversation is
                        // not visible.
                        if (!buffer.visible) {
                            accountService2.notifier.notifyNew(interaction);
                        }
                        if (interaction instanceof FileTransferInteraction) {
                            // File transfers are passed to handleTransfer with the fixed code 104
                            // after being added.
                            AccountService.handleTransfer(accountService2, str3, str4, (FileTransferInteraction) interaction, 104);
                        }
                    }
                }
                return UnitResult.a;
        }
    }
}
