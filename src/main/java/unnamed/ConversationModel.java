/*
 * The state of one conversation of an account. A swarm keeps its messages in daemon order
 * (messageList, oldest first, and by id in messages); a conversation outside swarms keeps its
 * interactions in history by id. Members are kept with their role and the last message each one
 * displayed. Mode, preferences and the last event can be observed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.subjects.PublishSubject;

import net.valdedor.model.interaction.Interaction;

public final class ConversationModel {
    public final String accountId;
    public final ContactAccount uri;
    public final Subscriptions mode;
    public final Object lock = new Object();
    public final TreeMap<Long, Interaction> history = new TreeMap<>();
    public final ArrayList<Interaction> messageList = new ArrayList<>();
    public final HashMap<String, Interaction> messages = new HashMap<>();
    public final LinkedHashMap<String, FilterState> contacts = new LinkedHashMap<>();
    public final HashMap<String, MemberRole> roles = new HashMap<>();
    /** The members as a list, published again on each change. */
    public final Subscriptions contactsSubject = new Subscriptions(Collections.emptyList());
    public final HashMap<String, String> memberLastDisplayed = new HashMap<>();
    public final Subscriptions preferences = new Subscriptions(Collections.emptyMap());
    /** The "color" preference ("" when unset), each time the preferences change. */
    public final io.reactivex.Observable<String> colorUpdates = preferences.map(value -> preference(value, "color"));
    /** The "symbol" preference ("" when unset), each time the preferences change. */
    public final io.reactivex.Observable<String> symbolUpdates = preferences.map(value -> preference(value, "symbol"));
    /** Whether the conversation notifies: false once its "ignoreNotifications" preference is "true". */
    public final io.reactivex.Observable<Boolean> notificationUpdates = preferences.map(value -> !"true".equals(preference(value, "ignoreNotifications")));
    public final Subscriptions lastEventSubject = new Subscriptions(null);
    /** Every interaction added or replaced, as it happens. */
    public final PublishSubject<Interaction> updates = PublishSubject.create();
    public Interaction lastEvent;
    public String lastDisplayedId;
    public String lastDisplayed;
    /** The newest message that a member's device reported delivered. */
    public String lastDelivered;
    public ConversationRequest pendingRequest;
    public ConversationMode requestMode;
    public ConversationProfile profile;
    public boolean loaded;
    /** Whether the conversation is on screen now; new messages then raise no notification. */
    public volatile boolean visible;
    /** The callback of the history load still waiting for the daemon (guarded by lock). */
    public ConversationCallback2 pendingCallback;
    /** Completes once the conversation is loaded (setLoaded(true)). */
    public final io.reactivex.subjects.CompletableSubject loadTask = io.reactivex.subjects.CompletableSubject.create();
    /** The row id of a conversation outside swarms in the history database; null for a swarm. */
    public Integer id;
    /** The calls of the conversation still going on, each as the conference it is part of. */
    public final ArrayList<Conference> conferences = new ArrayList<>();
    public final Subscriptions conferencesSubject = new Subscriptions(Collections.emptyList());
    /** Whether a file transfer of the conversation is under way. */
    public volatile boolean hasActiveTransfer;
    /** Whether the newest history has been loaded from the daemon. */
    public final HistoryLoadState historyLoadState = new HistoryLoadState();
    /** The conversation's profile, again each time it is read from the daemon. */
    public final io.reactivex.subjects.BehaviorSubject<ConversationProfile> infoSubject = io.reactivex.subjects.BehaviorSubject.create();
    /** The event of the request this conversation came from, while it is still syncing. */
    public Interaction request;
    /** The call in progress in this conversation, or null. */
    public volatile CallSession call;
    public final io.reactivex.subjects.BehaviorSubject<Interaction> requestSubject = io.reactivex.subjects.BehaviorSubject.create();
    /** The calls going on in the swarm, as the daemon lists them. */
    public final io.reactivex.subjects.BehaviorSubject<java.util.List<ActiveCall>> activeCallsSubject = io.reactivex.subjects.BehaviorSubject.create();
    /** The interactions of the conversation kept in the history database (calls, outside the swarm). */
    public java.util.List<Interaction> storedHistory = Collections.emptyList();
    /** Each interaction taken out of the conversation, paired with ChangeType.REMOVE. */
    public final PublishSubject<ContactBinding> changes = PublishSubject.create();

    public ConversationModel(String accountId, ContactAccount uri, ConversationMode mode) {
        this.accountId = accountId;
        this.uri = uri;
        this.mode = new Subscriptions(mode);
    }

    public boolean isSwarm() {
        return uri.isSwarm();
    }

    /** A swarm with more than a one-to-one exchange: any mode but OneToOne. */
    public boolean isGroup() {
        return isSwarm() && mode.getValue() != ConversationMode.OneToOne;
    }

    /** A conversation still offered to the user and not yet accepted. */
    public boolean isRequest() {
        return mode.getValue() == ConversationMode.Request;
    }

    /** A one-to-one conversation of the old kind, outside any swarm. */
    public boolean isLegacy() {
        return mode.getValue() == ConversationMode.Legacy;
    }

    /** The user can no longer write here: the user has left the swarm or was banned from it. */
    public boolean isReadOnly() {
        for (FilterState contact : contacts.values()) {
            if (contact.isUser) {
                MemberRole role = roles.get(contact.uri.getUri());
                return role == MemberRole.LEFT || role == MemberRole.BLOCKED;
            }
        }
        return false;
    }

    /** Accepting a request makes it a conversation accepted and not yet fetched (Syncing). */
    public void setAccepted(boolean accepted) {
        if (accepted && mode.getValue() == ConversationMode.Request) {
            mode.setValue(ConversationMode.Syncing);
        }
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        if (loaded) loadTask.onComplete();
    }

    public Integer getId() {
        return id;
    }

    public CallSession currentCall() {
        return call;
    }

    /** The other member of a one-to-one conversation: the first member that is not the user. */
    public FilterState getContact() {
        for (FilterState contact : contacts.values()) {
            if (!contact.isUser) return contact;
        }
        return null;
    }

    public FilterState findContact(ContactAccount contactUri) {
        return contacts.get(contactUri.getUri());
    }

    public void addContact(FilterState contact, MemberRole role) {
        contacts.put(contact.uri.getUri(), contact);
        roles.put(contact.uri.getUri(), role);
        contactsSubject.setValue(new ArrayList<>(contacts.values()));
    }

    public void removeContact(ContactAccount contactUri) {
        contacts.remove(contactUri.getUri());
        roles.remove(contactUri.getUri());
        contactsSubject.setValue(new ArrayList<>(contacts.values()));
    }

    public void setLastDelivered(String messageId) {
        lastDelivered = messageId;
    }

    public void setMemberLastDisplayed(String memberUri, String messageId) {
        memberLastDisplayed.put(new ContactAccount(null, memberUri).getUri(), messageId);
    }

    @SuppressWarnings("unchecked")
    private static String preference(Object preferences, String key) {
        Object value = ((Map<?, ?>) preferences).get(key);
        return value == null ? "" : (String) value;
    }

    public Map<String, String> getPreferences() {
        return (Map<String, String>) preferences.getValue();
    }

    public void setPreferences(Map<String, String> values) {
        preferences.setValue(Collections.unmodifiableMap(new HashMap<>(values)));
    }

    /**
     * Files an interaction: in a swarm by its message id, before the message it is the parent of
     * (a page of history comes newest first), else at the end; elsewhere by its id. A newer
     * non-invalid interaction that is no older shown message's parent becomes the last event: the
     * invalid commits after it (edits, reactions) leave it the last message.
     */
    public synchronized void addInteraction(Interaction interaction) {
        boolean older = false;
        if (isSwarm()) {
            if (interaction.messageId == null || messages.containsKey(interaction.messageId)) return;
            messages.put(interaction.messageId, interaction);
            int index = messageList.size();
            for (int i = 0; i < messageList.size(); i++) {
                if (interaction.messageId.equals(messageList.get(i).parentId)) {
                    index = i;
                    for (int j = i; j < messageList.size(); j++) older |= messageList.get(j).getType() != InteractionType.INVALID;
                    break;
                }
            }
            messageList.add(index, interaction);
        } else {
            history.put((long) interaction.getId(), interaction);
        }
        if (!older && interaction.getType() != InteractionType.INVALID
                && (lastEvent == null || interaction.getTimestamp() >= lastEvent.getTimestamp())) {
            lastEvent = interaction;
            lastEventSubject.setValue(interaction);
        }
        updates.onNext(interaction);
    }

    /** Puts an updated interaction in the place of the one with the same message id. */
    public synchronized void replaceInteraction(Interaction interaction) {
        Interaction old = messages.get(interaction.messageId);
        if (old == null) return;
        messages.put(interaction.messageId, interaction);
        messageList.set(messageList.indexOf(old), interaction);
        if (lastEvent == old) {
            lastEvent = interaction;
            lastEventSubject.setValue(interaction);
        }
        updates.onNext(interaction);
    }

    public synchronized Interaction getMessage(String messageId) {
        return messages.get(messageId);
    }

    /** The call or conference of the conversation that has this id or holds a call with it. */
    public synchronized Conference findConference(String id) {
        for (Conference conference : conferences) {
            if (conference.containsCall(id)) return conference;
        }
        return null;
    }

    public synchronized void addConference(Conference conference) {
        conferences.add(conference);
        conferencesSubject.setValue(new ArrayList<>(conferences));
    }

    /** A message of the conversation by its message id, or else by the id the daemon gave it. */
    public synchronized Interaction findInteraction(String id) {
        Interaction found = messages.get(id);
        if (found != null) return found;
        for (Interaction interaction : history.values()) {
            if (id.equals(interaction.daemonId)) return interaction;
        }
        return null;
    }

    /** Notifications are raised only for a conversation that is not on screen nor muted (ignoreNotifications). */
    public boolean shouldNotify() {
        return !visible && !"true".equals(preference(preferences.getValue(), "ignoreNotifications"));
    }

    /** A new file transfer of the conversation: filed as its interaction, and under way. */
    public synchronized void addFileTransfer(FileTransferInteraction transfer) {
        hasActiveTransfer = true;
        addInteraction(transfer);
    }

    /** A file transfer of the conversation changed state: it takes the place of its old copy. */
    public synchronized void updateFileTransfer(FileTransferInteraction transfer, TransferState2 state) {
        transfer.transferStatus = state;
        hasActiveTransfer = !state.isTerminal();
        if (isSwarm()) {
            replaceInteraction(transfer);
        } else {
            history.put((long) transfer.getId(), transfer);
            updates.onNext(transfer);
        }
    }

    /** An interaction changed in place (its status, say): it is filed again and published. */
    public synchronized void updateInteraction(Interaction interaction) {
        if (isSwarm()) {
            replaceInteraction(interaction);
        } else {
            history.put((long) interaction.getId(), interaction);
            updates.onNext(interaction);
        }
    }

    /** The conversation's row in the history database: its id and its address. */
    public net.valdedor.model.ConversationHistory getHistory() {
        net.valdedor.model.ConversationHistory row = new net.valdedor.model.ConversationHistory(uri.getUri());
        if (id != null) row.setId(id);
        return row;
    }
}
