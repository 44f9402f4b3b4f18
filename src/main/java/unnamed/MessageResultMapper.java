/*
 * Records a text message sent outside swarms, given the id the daemon gave it (kind 23): the
 * message becomes the user's own, read TEXT interaction with that daemon id, in state SENDING; it
 * is stored in the history database when the conversation has its row there, and added to the
 * conversation. The result is the interaction.
 */
package unnamed;

import net.valdedor.model.ConversationHistory;

public final class MessageResultMapper implements Consumer2 {
    public final ConversationModel conversation;
    public final String body;
    public final ConversationManager manager;
    public final byte kind;

    public MessageResultMapper(ConversationModel conversation, String body, ConversationManager manager, byte kind) {
        this.conversation = conversation;
        this.body = body;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object apply(Object daemonId) throws Exception {
        TextInteraction message = new TextInteraction(conversation.accountId, null, body, System.currentTimeMillis());
        message.setDaemonId((Long) daemonId);
        message.setStatus(MessageStatus.SENDING);
        message.setIsRead(1);
        Integer id = conversation.getId();
        if (id != null) {
            message.conversation = new ConversationHistory(id, conversation.uri.getRawUriString());
            manager.conversationRepo.getInteractionDao(conversation.accountId).create(message);
        }
        conversation.addInteraction(message);
        return message;
    }
}
