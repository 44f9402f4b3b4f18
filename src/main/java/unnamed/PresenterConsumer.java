/*
 * Takes a value for a conversation presenter (a Navigator2); kind says what is done with it:
 * 5 - the value is the conversation shown: the screen shows the location its contact shares with
 *     the account, opened at once. Nothing is done once the screen is gone.
 */
package unnamed;

public final class PresenterConsumer implements io.reactivex.functions.Consumer<Object> {
    public final Navigator2 navigator;
    public final byte kind;

    public PresenterConsumer(Navigator2 navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ConversationModel conversation = (ConversationModel) value;
        ConversationView view = (ConversationView) navigator.getView();
        if (view == null) {
            return;
        }
        FilterState contact = conversation.getContact();
        String contactUri = contact != null ? contact.uri.getUri() : conversation.uri.getUri();
        view.showLocation(conversation.accountId, contactUri, true);
    }
}
