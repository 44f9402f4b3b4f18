/*
 * Provides conversations.
 */
package unnamed;

public interface ConversationProvider {
}
