/*
 * Turns each typed query into what a search of the account's conversations combines with it.
 * Kind 0 (the conversation search): the lookup of the query as an address (a 40-digit id) or a
 * registered name, through the manager's account service; a blank query is not looked up and counts as not found. Kind 1 (the
 * TV contact search): the account's conversations with a contact whose name or address contains
 * the query, ignoring case, and the conversation of the registered name or the 40-digit id the query is, as one
 * SearchResult; a blank query finds nothing.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class AccountConversationMapper implements Function<Object, Observable> {
    public final ConversationManager manager;
    public final DeviceAccount account;
    public final byte kind;

    public AccountConversationMapper(ConversationManager manager, DeviceAccount account, byte kind) {
        this.manager = manager;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public Observable apply(Object value) {
        String query = (String) value;
        if (kind == 0) {
            if (StringHelper.isBlank(query)) {
                return Observable.just(AccountService.lookupFailure(account.accountId, query));
            }
            // A 40-digit id is looked up as an address, anything else as a registered name.
            return (ContactAccount.fromString(query).isHexId() ? manager.accountManager.lookup(account.accountId, query)
                    : manager.accountManager.query(account.accountId, query)).toObservable();
        }
        if (StringHelper.isBlank(query)) {
            return Observable.just(new SearchResult(Collections.emptyList()));
        }
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        // The query is also looked up as a registered name (which names the contact it belongs
        // to), or a 40-digit id as an address (which needs no name); a name or id found for
        // someone outside these conversations comes first, as the conversation at its address.
        boolean id = ContactAccount.fromString(query).isHexId();
        return (id ? manager.accountManager.lookup(account.accountId, query) : manager.accountManager.query(account.accountId, query)).toObservable().map(name -> {
            List<Object> found = new ArrayList<>();
            boolean named = id ? name.state == RegisteredName.INVALID : name.state != RegisteredName.FOUND;
            for (ConversationModel conversation : (List<ConversationModel>) account.conversationsSubject.getValue()) {
                if (SyncStateRepository.matches(new ArrayList<>(conversation.contacts.values()), lowerQuery)) {
                    found.add(conversation);
                    FilterState contact = conversation.getContact();
                    named |= contact != null && contact.uri.getRawRingId().equals(name.address);
                }
            }
            if (!named) {
                ContactAccount address = new ContactAccount(null, name.address);
                ConversationModel conversation = account.getConversation(address);
                found.add(0, conversation != null ? conversation : account.createConversation(address));
            }
            return new SearchResult(found);
        });
    }
}
