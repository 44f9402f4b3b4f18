/*
 * Files an account's conversations outside swarms from the history database: given the newest
 * stored interaction of each conversation, it finds or creates the conversation by its
 * participant, keeps its row id, adds the interaction to it and marks it loaded; then it marks
 * the account's history loaded. The completion source it returns is already complete.
 */
package unnamed;

import java.util.List;

import net.valdedor.model.ConversationHistory;
import net.valdedor.model.interaction.Interaction;

public final class ConversationModelLoader implements io.reactivex.functions.Function<Object, Object> {
    public final DeviceAccount account;
    public final ConversationManager manager;

    public ConversationModelLoader(DeviceAccount account, ConversationManager manager) {
        this.account = account;
        this.manager = manager;
    }

    @Override
    public Object apply(Object value) {
        for (Interaction interaction : (List<Interaction>) value) {
            ConversationHistory row = interaction.getConversation();
            ContactAccount uri = new ContactAccount(null, row.participant);
            ConversationModel conversation;
            synchronized (account) {
                conversation = account.conversations.get(uri.getUri());
                if (conversation == null) {
                    conversation = new ConversationModel(account.accountId, uri, ConversationMode.Legacy);
                    account.conversations.put(uri.getUri(), conversation);
                }
            }
            conversation.id = row.id;
            conversation.addInteraction(interaction);
            conversation.setLoaded(true);
        }
        account.historyLoaded = true;
        return io.reactivex.Completable.complete();
    }
}
