/*
 * What the conversation list's rows do when tapped: a tap opens the conversation, a long press
 * offers its actions (showChoiceDialog).
 */
package unnamed;

public interface ConversationListListener {
    void openConversation(ConversationModel conversation);

    void showChoiceDialog(ConversationModel conversation);
}
