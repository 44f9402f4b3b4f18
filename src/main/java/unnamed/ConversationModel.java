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

    public ConversationModel(String accountId, ContactAccount uri, ConversationMode mode) {
        this.accountId = accountId;
        this.uri = uri;
        this.mode = new Subscriptions(mode);
    }

    public boolean isSwarm() {
        return uri.isSwarm();
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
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
    public Map<String, String> getPreferences() {
        return (Map<String, String>) preferences.getValue();
    }

    public void setPreferences(Map<String, String> values) {
        preferences.setValue(Collections.unmodifiableMap(new HashMap<>(values)));
    }

    /**
     * Files an interaction: in a swarm by its message id, before the message it is the parent of
     * (a page of history comes newest first), else at the end; elsewhere by its id. A newer
     * non-invalid interaction that is no older message's parent becomes the last event.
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
                    older = true;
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
}
