/*
 * Takes each state of an opened conversation for the presenter (kind 1, Scope2 apply_2 type 25):
 * the conversation becomes the one the presenter shows, with the account it belongs to, and is
 * passed on to the presenter's updates.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class OpenedConversationConsumer implements Consumer<Object> {
    public final Navigator2 navigator;
    public final DeviceAccount account;
    public final byte kind;

    public OpenedConversationConsumer(Navigator2 navigator, DeviceAccount account, byte kind) {
        this.navigator = navigator;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public void accept(Object conversation) {
        navigator.account = account;
        navigator.conversation = (ConversationModel) conversation;
        navigator.updates.onNext((ConversationModel) conversation);
    }
}
