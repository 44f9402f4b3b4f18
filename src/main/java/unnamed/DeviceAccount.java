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
    public static final String TAG = LogUtils.getTag(DeviceAccount.class);
    public final String accountId;
    public final HashMap<String, String> details = new HashMap<>();
    public final HashMap<String, String> volatileDetails = new HashMap<>();
    public final AccountConfig config = new AccountConfig(details);
    /** The account's credentials, one map each (SIP accounts). */
    public final ArrayList<Map<String, String>> credentials = new ArrayList<>();
    public Map<String, DeviceEntry> devices = Collections.emptyMap();
    public final LinkedHashMap<String, FilterState> contacts = new LinkedHashMap<>();
    /** The peers met that are no contacts (request senders, members), kept so that their found name stays. */
    public final HashMap<String, FilterState> contactCache = new HashMap<>();
    public final LinkedHashMap<String, ConversationModel> swarmConversations = new LinkedHashMap<>();
    /** Every conversation of the account, swarms and those outside swarms, by address (uri.getUri()). */
    public final HashMap<String, ConversationModel> conversations = new HashMap<>();
    /** The history loader ConversationManager builds once for the account. */
    public CachedLoader historyLoader;
    /** Completes once the account is loaded from the daemon. */
    public final Operation2 loadingSubject = new Operation2();
    /** Set once the conversations outside swarms are loaded from the history database. */
    public volatile boolean historyLoaded;
    public final LinkedHashMap<String, ConversationRequest> requests = new LinkedHashMap<>();
    public final Subscriptions contactsSubject = new Subscriptions(Collections.emptyList());
    public final Subscriptions conversationsSubject = new Subscriptions(Collections.emptyList());
    public final Subscriptions requestsSubject = new Subscriptions(Collections.emptyList());
    /** The contacts sharing their position with this account, each with the stream of its positions. */
    public final HashMap<FilterState, BehaviorSubject<ContactLocation>> contactLocations = new HashMap<>();
    public final BehaviorSubject<Map<FilterState, BehaviorSubject<ContactLocation>>> locationsSubject = BehaviorSubject.create();
    /** locationsSubject as one of the app's streams: each value maps the contacts sharing their position to their positions. */
    public final SubjectObservable contactUpdates = new RxSourceObservable(locationsSubject);
    /** Each contact that starts sharing its position. */
    public final PublishSubject<ContactLocationEntry> locationUpdates = PublishSubject.create();
    /** The account's own profile (name and picture), EMPTY until one is set. */
    public final BehaviorSubject<EmptyResults> profile = BehaviorSubject.createDefault(EmptyResults.EMPTY);
    /** The loader of the account's profile, made once by AppCompatDelegateBase.getOrCreateCache. */
    public CacheValue cacheWrapper;
    /** The newest profile loader; none until one is published. */
    public final Subscriptions cacheHolder = new Subscriptions(null);
    /** The profile each published loader gives, from the newest loader only. */
    public final SearchObservable searchObservable = new SearchObservable(cacheHolder, (Consumer2) loader -> loader, (byte) 1);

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

    /** A copy of the credential maps. */
    public ArrayList<Map<String, String>> getCredentialList() {
        synchronized (credentials) {
            return new ArrayList<>(credentials);
        }
    }

    /** True when the account holds at least one credential map (SIP accounts). */
    public boolean hasCredentials() {
        synchronized (credentials) {
            return !credentials.isEmpty();
        }
    }

    /** The details as a list of one map, the form in which setDetails saves them. */
    public ArrayList<Map<String, String>> getDetailList() {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        list.add(new HashMap<>(details));
        return list;
    }

    /** True for an account managed by an account server (it has a manager URI): its backup settings can't be changed here. */
    public boolean isReadOnly() {
        String manager = details.get("Account.managerUri");
        return manager != null && !manager.isEmpty();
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

    /** The registered name when there is one, else the username. */
    public String getDisplayUsername() {
        String name = getRegisteredName();
        return name != null && !name.isEmpty() ? name : getUsername();
    }

    public AccountLoadState getState() {
        return AccountLoadState.of(volatileDetails.get("Account.registrationStatus"));
    }

    /** True while the daemon reports that the account must be migrated before it can register. */
    public boolean needsMigration() {
        return getState() == AccountLoadState.ERROR_NEED_MIGRATION;
    }

    /** True when the account is not registered (the daemon reports it UNREGISTERED). */
    public boolean isDisabled() {
        return getState() == AccountLoadState.UNREGISTERED;
    }

    /**
     * The address others reach this account at: with preferName the registered name when there is
     * one, otherwise the username.
     */
    public String getUri(boolean preferName) {
        return preferName ? getDisplayUsername() : getUsername();
    }

    public String getRegisteredName() {
        String name = volatileDetails.get("Account.registeredName");
        return name == null || name.isEmpty() ? null : name;
    }

    public synchronized FilterState getContact(ContactAccount uri) {
        FilterState contact = contacts.get(uri.getUri());
        if (contact == null) {
            contact = contactCache.get(uri.getUri());
        }
        if (contact == null) {
            String username = getUsername();
            contact = new FilterState(uri, username != null && username.equals(uri.getRawRingId()));
            contactCache.put(uri.getUri(), contact);
        }
        return contact;
    }

    /**
     * The registered name found for a contact or a peer met: it is kept, and the contact, the
     * conversations it is in, the contacts and the requests are published again to show it.
     */
    public synchronized void setRegisteredName(ContactAccount uri, String name) {
        FilterState contact = contacts.containsKey(uri.getUri()) ? contacts.get(uri.getUri()) : contactCache.get(uri.getUri());
        if (contact == null) return;
        contact.username = name;
        contact.observable.setValue(contact);
        for (ConversationModel conversation : conversations.values()) {
            if (conversation.findContact(uri) == contact) conversation.contactsSubject.setValue(conversation.contactsSubject.getValue());
        }
        contactsSubject.setValue(new ArrayList<>(contacts.values()));
        requestsSubject.setValue(new ArrayList<>(requests.values()));
    }

    /** Adds or updates a contact from the daemon's contact map (id, added, confirmed, banned, conversationId). */
    /** The contact with the given id (a uri or a bare id), as getContact finds or makes it. */
    public synchronized FilterState getFilterState(String id) {
        return getContact(new ContactAccount(null, id));
    }

    /** The profile's display name, or an empty string when it has none. */
    public String getDisplayName() {
        String name = getDisplayName(false);
        return name == null ? "" : name;
    }

    /**
     * The name the account's user shows: the profile's display name; when that is empty and
     * fallback is set, the registered name, then the username. Null when none is known.
     */
    public String getDisplayName(boolean fallback) {
        String name = details.get("Account.displayName");
        if ((name == null || name.isEmpty()) && fallback) {
            name = getRegisteredName();
            if (name == null) {
                name = getUsername();
            }
        }
        return name;
    }

    public synchronized FilterState addContact(Map<String, String> info) {
        ContactAccount uri = new ContactAccount(null, info.get("id"));
        FilterState contact = contacts.get(uri.getUri());
        if (contact == null) {
            contact = contactCache.remove(uri.getUri());
            if (contact == null) contact = new FilterState(uri, false);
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
        if (contact == null && banned) {
            // A peer blocked before it was a contact (from its request) is kept, banned.
            contact = getContact(uri);
            contacts.put(uri.getUri(), contact);
        }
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
            conversations.put(conversation.uri.getUri(), conversation);
        } else {
            conversation.mode.setValue(mode);
        }
        return conversation;
    }

    /** Every conversation and request of the account has been loaded (value: Unit): loading completes. */
    public void setConversationsLoaded(Object value) {
        loadingSubject.onComplete();
    }

    /** Publishes the conversation list once a conversation is fully loaded. */
    public synchronized void onConversationLoaded(ConversationModel conversation) {
        conversation.setLoaded(true);
        notifyChanged();
    }

    /** Publishes the conversation list again after a conversation changed. */
    public synchronized void notifyChanged() {
        conversationsSubject.setValue(new ArrayList<>(swarmConversations.values()));
    }

    public boolean isHistoryLoaded() {
        return historyLoaded;
    }

    public synchronized ConversationModel getSwarm(String conversationId) {
        return swarmConversations.get(conversationId);
    }

    /** A conversation by its id or its address. */
    public synchronized ConversationModel getConversation(String conversationId) {
        return swarmConversations.get(new ContactAccount(null, conversationId).getRawRingId());
    }

    /**
     * The conversation at this address: a swarm by its id, a contact's address gives the contact's
     * conversation, else a conversation outside swarms by its address; null for no address.
     */
    public synchronized ConversationModel getConversation(ContactAccount uri) {
        if (uri == null) {
            return null;
        }
        ConversationModel swarm = swarmConversations.get(uri.getRawRingId());
        FilterState contact = swarm == null && !uri.isSwarm() ? contacts.get(uri.getUri()) : null;
        ContactAccount contactConversation = contact != null ? (ContactAccount) contact.conversationUri.getValue() : null;
        if (contactConversation != null) {
            swarm = swarmConversations.get(contactConversation.getRawRingId());
        }
        return swarm != null ? swarm : conversations.get(uri.getUri());
    }

    /** The conversation at this address, as getConversation. */
    public ConversationModel conversationFor(ContactAccount uri) {
        return getConversation(uri);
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
            conversations.remove(removed.uri.getUri());
            conversationsSubject.setValue(new ArrayList<>(swarmConversations.values()));
        }
        return removed;
    }

    public synchronized void addRequest(ConversationRequest request) {
        requests.put(request.conversationUri.getUri(), request);
        String conversationId = request.conversationUri.getRawRingId();
        if (!swarmConversations.containsKey(conversationId)) {
            // The offered conversation stands in mode Request, with its sender, until it is answered;
            // it has no history to load before that.
            ConversationModel conversation = createConversation(conversationId, ConversationMode.Request);
            conversation.pendingRequest = request;
            conversation.requestMode = request.mode;
            conversation.profile = request.profile;
            conversation.setLoaded(true);
            conversation.addContact(getContact(request.from), MemberRole.ADMIN);
            notifyChanged();
        }
        requestsSubject.setValue(new ArrayList<>(requests.values()));
    }

    public synchronized ConversationRequest removeRequest(ContactAccount conversationUri) {
        ConversationRequest removed = requests.remove(conversationUri.getUri());
        ConversationModel conversation = swarmConversations.get(conversationUri.getRawRingId());
        if (conversation != null && conversation.isRequest()) {
            removeSwarm(conversationUri.getRawRingId());
        } else if (conversation != null && removed != null) {
            // Accepted: the members are read again from the daemon, as the account knows them.
            conversation.removeContact(removed.from);
        }
        if (removed != null) {
            requestsSubject.setValue(new ArrayList<>(requests.values()));
        }
        return removed;
    }

    /** The conversation outside swarms at this address, with its contact, made and kept on first use. */
    public synchronized ConversationModel createConversation(ContactAccount uri) {
        ConversationModel conversation = conversations.get(uri.getUri());
        if (conversation == null) {
            conversation = new ConversationModel(accountId, uri, ConversationMode.Legacy);
            // Its one member is the contact at the address.
            FilterState contact = contacts.get(uri.getUri());
            conversation.addContact(contact != null ? contact : new FilterState(uri, false), MemberRole.MEMBER);
            conversations.put(uri.getUri(), conversation);
        }
        return conversation;
    }

    /** Publishes the conversation list again after a conversation of the account changed. */
    public synchronized void updateConversation(ConversationModel conversation) {
        conversationsSubject.setValue(new ArrayList<>(swarmConversations.values()));
    }
}
