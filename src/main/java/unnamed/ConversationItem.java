/*
 * An item of a conversation as a list shows it; payload is the interaction it carries.
 */
package unnamed;

public class ConversationItem {
    public final Object payload;

    public ConversationItem(Object payload) {
        this.payload = payload;
    }
}
