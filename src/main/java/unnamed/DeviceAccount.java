/*
 * One account of the daemon: its details, devices, contacts, conversations and pending requests.
 * Contacts are keyed by address; swarm conversations by their id; requests by the conversation's
 * address. Contacts and conversations can be observed as whole lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public final class DeviceAccount {
    public final String accountId;
    public final HashMap<String, String> details = new HashMap<>();
    public final HashMap<String, String> volatileDetails = new HashMap<>();
    public final AccountConfig config = new AccountConfig(details);
    public Map<String, String> devices = Collections.emptyMap();
    public final LinkedHashMap<String, FilterState> contacts = new LinkedHashMap<>();
    public final LinkedHashMap<String, ConversationModel> swarmConversations = new LinkedHashMap<>();
    public final LinkedHashMap<String, ConversationRequest> requests = new LinkedHashMap<>();
    public final Subscriptions contactsSubject = new Subscriptions(Collections.emptyList());
    public final Subscriptions conversationsSubject = new Subscriptions(Collections.emptyList());
    public final Subscriptions requestsSubject = new Subscriptions(Collections.emptyList());
    /** The contacts sharing their position with this account, each with the stream of its positions. */
    public final HashMap<FilterState, BehaviorSubject<ContactLocation>> contactLocations = new HashMap<>();
    public final BehaviorSubject<Map<FilterState, BehaviorSubject<ContactLocation>>> locationsSubject = BehaviorSubject.create();
    /** Each contact that starts sharing its position. */
    public final PublishSubject<ContactLocationEntry> locationUpdates = PublishSubject.create();

    public DeviceAccount(String accountId, Map<String, String> details, Map<String, String> volatileDetails) {
        this.accountId = accountId;
        this.details.putAll(details);
        this.volatileDetails.putAll(volatileDetails);
    }

    public boolean isJami() {
        String type = details.get("Account.type");
        return "RING".equals(type) || "JAMI".equals(type);
    }

    public boolean isSip() {
        return "SIP".equals(details.get("Account.type"));
    }

    public boolean isEnabled() {
        return "true".equals(details.get("Account.enable"));
    }

    /** Only Jami accounts go through a DHT proxy. */
    public boolean supportsProxy() {
        return isJami();
    }

    public boolean isProxyEnabled() {
        return "true".equals(config.get(DeviceDetailKey.PROXY_ENABLED));
    }

    public String getUsername() {
        return details.get("Account.username");
    }

    public AccountLoadState getState() {
        return AccountLoadState.of(volatileDetails.get("Account.registrationStatus"));
    }

    public String getRegisteredName() {
        String name = volatileDetails.get("Account.registeredName");
        return name == null || name.isEmpty() ? null : name;
    }

    public synchronized FilterState getContact(ContactAccount uri) {
        FilterState contact = contacts.get(uri.getUri());
        if (contact == null) {
            String username = getUsername();
            contact = new FilterState(uri, username != null && username.equals(uri.getRawRingId()));
        }
        return contact;
    }

    /** Adds or updates a contact from the daemon's contact map (id, added, confirmed, banned, conversationId). */
    public synchronized FilterState addContact(Map<String, String> info) {
        ContactAccount uri = new ContactAccount(null, info.get("id"));
        FilterState contact = contacts.get(uri.getUri());
        if (contact == null) {
            contact = new FilterState(uri, false);
            contacts.put(uri.getUri(), contact);
        }
        String added = info.get("added");
        contact.addedDate = added != null ? Long.parseLong(added) * 1000L : 0L;
        contact.confirmed = "true".equals(info.get("confirmed"));
        contact.banned = "true".equals(info.get("banned"));
        String conversationId = info.get("conversationId");
        contact.conversationUri.setValue(conversationId == null || conversationId.isEmpty() ? null : new ContactAccount("swarm:", conversationId));
        contactsSubject.setValue(new ArrayList<>(contacts.values()));
        return contact;
    }

    public synchronized void removeContact(ContactAccount uri, boolean banned) {
        FilterState contact = contacts.get(uri.getUri());
        if (contact == null) return;
        if (banned) {
            contact.banned = true;
            contact.conversationUri.setValue(null);
        } else {
            contacts.remove(uri.getUri());
        }
        contactsSubject.setValue(new ArrayList<>(contacts.values()));
    }

    /** Creates the conversation with this id, or returns the one already there with its mode set. */
    public synchronized ConversationModel createConversation(String conversationId, ConversationMode mode) {
        ConversationModel conversation = swarmConversations.get(conversationId);
        if (conversation == null) {
            conversation = new ConversationModel(accountId, new ContactAccount("swarm:", conversationId), mode);
            swarmConversations.put(conversationId, conversation);
        } else {
            conversation.mode.setValue(mode);
        }
        return conversation;
    }

    /** Publishes the conversation list once a conversation is fully loaded. */
    public synchronized void onConversationLoaded(ConversationModel conversation) {
        conversation.setLoaded(true);
        conversationsSubject.setValue(new ArrayList<>(swarmConversations.values()));
    }

    public synchronized ConversationModel getSwarm(String conversationId) {
        return swarmConversations.get(conversationId);
    }

    /** A conversation by its id or its address. */
    public synchronized ConversationModel getConversation(String conversationId) {
        return swarmConversations.get(new ContactAccount(null, conversationId).getRawRingId());
    }

    /** The conversation at this address (a swarm by its id); null for no address. */
    public synchronized ConversationModel getConversation(ContactAccount uri) {
        return uri == null ? null : swarmConversations.get(uri.getRawRingId());
    }

    /** Ends the position sharing of the contact: its stream completes and leaves the map. */
    public synchronized void removeContactLocation(FilterState contact) {
        BehaviorSubject<ContactLocation> positions = contactLocations.remove(contact);
        if (positions != null) {
            positions.onComplete();
            locationsSubject.onNext(contactLocations);
        }
    }

    public synchronized ConversationModel removeSwarm(String conversationId) {
        ConversationModel removed = swarmConversations.remove(conversationId);
        if (removed != null) {
            conversationsSubject.setValue(new ArrayList<>(swarmConversations.values()));
        }
        return removed;
    }

    public synchronized void addRequest(ConversationRequest request) {
        requests.put(request.conversationUri.getUri(), request);
        requestsSubject.setValue(new ArrayList<>(requests.values()));
    }

    public synchronized ConversationRequest removeRequest(ContactAccount conversationUri) {
        ConversationRequest removed = requests.remove(conversationUri.getUri());
        if (removed != null) {
            requestsSubject.setValue(new ArrayList<>(requests.values()));
        }
        return removed;
    }
}
