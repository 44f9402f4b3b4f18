/*
 * The actions on a conversation's messages (sending, adding transfers, deleting): the tag their log lines go under.
 */
package unnamed;

public final class MessageActions {
    public static final String TAG = "MessageActions";

    private MessageActions() {
    }
}
