/*
 * Follows a contact's one-to-one conversation (kind 0, Scope2 apply_2 type 24): given the
 * conversation's address, the stream of the account's conversation at that address, or an empty
 * stream when the account or the conversation is not known. The presenter's account service
 * finds the account by accountId.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ConversationLookup implements Function<Object, Object> {
    public final Navigator2 navigator;
    public final String accountId;
    public final byte kind;

    public ConversationLookup(Navigator2 navigator, String accountId, byte kind) {
        this.navigator = navigator;
        this.accountId = accountId;
        this.kind = kind;
    }

    @Override
    public Object apply(Object conversationUri) {
        DeviceAccount account = navigator.accountService.getAccount(accountId);
        ConversationModel conversation = account == null ? null : account.getConversation((ContactAccount) conversationUri);
        return conversation == null ? Observable.empty() : Observable.just(conversation);
    }
}
