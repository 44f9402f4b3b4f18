/*
 * Callback interface for completion, per-request results with state, and removals.
 */
package unnamed;

public interface RequestListener {
    void onComplete();

    void onEvent(int requestId, ContactItem result, State state);

    void onRemove(ContactItem item);
}
