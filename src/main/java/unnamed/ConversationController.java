/*
 * Drives one conversation screen: the conversation service it observes through, and the
 * conversation it currently shows (set once the account's conversation is looked up).
 */
package unnamed;

public final class ConversationController {
    public final ConversationManager service;
    public ConversationModel conversation;

    public ConversationController(ConversationManager service) {
        this.service = service;
    }
}
