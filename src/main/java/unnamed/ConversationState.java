/*
 * A state published for a conversation; value is what it currently holds.
 */
package unnamed;

public final class ConversationState {
    public final Object value;

    public ConversationState(Object value) {
        this.value = value;
    }
}
