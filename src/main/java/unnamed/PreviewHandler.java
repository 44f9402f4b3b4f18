/*
 * Handles a camera preview request; pendingResult is the coroutine that produces its result.
 */
package unnamed;

public final class PreviewHandler {
    public final ConversationLoader pendingResult;

    public PreviewHandler(ConversationLoader pendingResult) {
        this.pendingResult = pendingResult;
    }
}
