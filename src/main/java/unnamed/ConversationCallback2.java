/*
 * Waits for a load from the daemon: told what was loaded, the conversation or its messages.
 */
package unnamed;

public interface ConversationCallback2 {
    void onLoaded(Object loaded);
}
