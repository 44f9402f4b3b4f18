/*
 * Keeps the accounts of the daemon and everything they hold (devices, contacts, conversations and
 * their messages, requests) in step with it. At start every account is loaded from the daemon;
 * afterwards the daemon's events, handed in by DaemonService, update the same models. Commands
 * (start a conversation, add a contact, send, mark displayed, accept, look up) go to JamiService,
 * whose answers come back as those events.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.subjects.PublishSubject;

import net.valdedor.daemon.Blob;
import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.model.interaction.Interaction;

public class AccountService {
    public static final String TAG = "AccountService";
    /** Number of messages loaded for each conversation at start; older ones load on demand. */
    public static final int HISTORY_PAGE = 8;

    public final ScheduledExecutorService executor;
    public final AtomicInteger pendingDeactivations = new AtomicInteger();
    private final LinkedHashMap<String, DeviceAccount> accounts = new LinkedHashMap<>();
    /** The account list, published again on each change. */
    public final Subscriptions accountsSubject = new Subscriptions(Collections.emptyList());
    /** Answers to name and address lookups. */
    public final PublishSubject<RegisteredName> registeredNames = PublishSubject.create();
    public DeviceAccount currentAccount;
    /** Where the work caused by daemon events runs, in order. */
    public final TaskQueue taskQueue;
    public final ConversationProfileFactory profileFactory = new ConversationProfileFactory();
    /** Message searches asked of the daemon, by request id, to the observer of their results. */
    public final ConcurrentHashMap<Long, ResultObserver> searchRequests = new ConcurrentHashMap<>();
    /** History loads asked of the daemon, by request id: the callback for the messages... */
    public final ConcurrentHashMap<Long, ConversationCallback2> pendingCallbacks = new ConcurrentHashMap<>();
    /** ...and the request for the conversation (guarded by itself). */
    public final HashMap<Long, PendingRequest> pendingRequests = new HashMap<>();
    /** Files sent from this device, kept until the message that carries them comes back. */
    public final ConcurrentHashMap<TransferKey, File> pendingFiles = new ConcurrentHashMap<>();
    public final InteractionNotifier notifier = new InteractionNotifier();
    /** The history of conversations outside swarms; set once the app has a context. */
    public AppDatabase historyService;
    /** Status changes of messages outside swarms, as stored. */
    public final PublishSubject<MessageStatusUpdate> messageUpdates = PublishSubject.create();

    public AccountService(ScheduledExecutorService executor) {
        this.executor = executor;
        this.taskQueue = new TaskQueue(executor);
    }

    // region accounts

    public synchronized DeviceAccount getAccount(String accountId) {
        return accountId == null ? null : accounts.get(accountId);
    }

    public synchronized List<DeviceAccount> getAccounts() {
        return new ArrayList<>(accounts.values());
    }

    public synchronized DeviceAccount getCurrentAccount() {
        return currentAccount;
    }

    public static Map<String, String> loadDevices(String accountId) {
        return JamiService.getKnownRingDevices(accountId).toNative();
    }

    /** Loads every account of the daemon with its devices, contacts, conversations and requests. */
    public void loadAccountsFromDaemon() {
        for (String accountId : JamiService.getAccountList()) {
            loadAccount(accountId);
        }
        publishAccounts();
    }

    /** Creates an account on the daemon; it is loaded when the daemon reports the change. */
    public String addAccount(Map<String, String> details) {
        return JamiService.addAccount(StringMap.toSwig(details));
    }

    private DeviceAccount loadAccount(String accountId) {
        DeviceAccount account = new DeviceAccount(accountId, JamiService.getAccountDetails(accountId), JamiService.getVolatileAccountDetails(accountId));
        synchronized (this) {
            accounts.put(accountId, account);
        }
        if (!account.isJami()) {
            return account;
        }
        account.devices = loadDevices(accountId);
        for (Map<String, String> contact : JamiService.getContacts(accountId).toNative()) {
            account.addContact(contact);
        }
        for (String conversationId : JamiService.getConversations(accountId)) {
            // One conversation that fails to load is logged and skipped; the account loads on.
            try {
                loadConversation(account, conversationId);
            } catch (RuntimeException e) {
                Log.w(TAG, "Error loading conversation " + conversationId, e);
            }
        }
        for (StringMap request : JamiService.getConversationRequests(accountId)) {
            addRequest(account, request.get("id"), request);
        }
        return account;
    }

    /**
     * Builds a conversation from the daemon: mode (Syncing while the daemon has not fetched it),
     * profile, preferences, members with what each displayed, and its newest messages.
     */
    private ConversationModel loadConversation(DeviceAccount account, String conversationId) {
        String accountId = account.accountId;
        Map<String, String> infos = JamiService.conversationInfos(accountId, conversationId).toNativeFromUtf8();
        boolean syncing = "true".equals(infos.get("syncing"));
        String modeValue = infos.get("mode");
        ConversationMode mode = syncing ? ConversationMode.Syncing
                : ConversationMode.ENTRIES.get(modeValue != null ? Integer.parseInt(modeValue) : ConversationMode.Public.ordinal());
        ConversationModel conversation = account.createConversation(conversationId, mode);
        conversation.profile = new ConversationProfile(infos);
        conversation.setPreferences(JamiService.getConversationPreferences(accountId, conversationId));
        for (StringMap member : JamiService.getConversationMembers(accountId, conversationId)) {
            String memberUri = member.get("uri");
            String role = member.get("role");
            ContactAccount uri = new ContactAccount(null, memberUri);
            FilterState contact = conversation.findContact(uri);
            if (contact == null) {
                contact = account.getContact(uri);
                conversation.addContact(contact, MemberRole.fromString(role != null ? role : ""));
            }
            String lastDisplayed = member.get("lastDisplayed");
            if (lastDisplayed != null && !lastDisplayed.isEmpty()) {
                if (contact.isUser) {
                    conversation.lastDisplayed = lastDisplayed;
                } else {
                    conversation.setMemberLastDisplayed(memberUri, lastDisplayed);
                }
            }
        }
        if (!syncing) {
            JamiService.loadConversation(accountId, conversationId, "", HISTORY_PAGE);
        }
        account.onConversationLoaded(conversation);
        return conversation;
    }

    private void addRequest(DeviceAccount account, String conversationId, Map<String, String> info) {
        String from = info.get("from");
        String received = info.get("received");
        if (conversationId == null || from == null || received == null) return;
        String modeValue = info.get("mode");
        ConversationMode mode = modeValue != null ? ConversationMode.BY_VALUE.get(Integer.parseInt(modeValue)) : null;
        account.addRequest(new ConversationRequest(account.accountId, new ContactAccount(null, from), Long.parseLong(received) * 1000L,
                new ContactAccount("swarm:", conversationId), new ConversationProfile(info), mode != null ? mode : ConversationMode.OneToOne));
    }

    private void publishAccounts() {
        synchronized (this) {
            if (currentAccount == null || !accounts.containsKey(currentAccount.accountId)) {
                currentAccount = accounts.isEmpty() ? null : accounts.values().iterator().next();
            }
        }
        accountsSubject.setValue(getAccounts());
    }

    /** Turns every enabled account on again, as after coming back to the foreground. */
    public void reactivateAccounts() {
        activateAccounts();
    }

    public void activateAccounts() {
        for (DeviceAccount account : getAccounts()) {
            if (account.isEnabled()) JamiService.sendRegister(account.accountId, true);
        }
    }

    public void deactivateAccounts() {
        for (DeviceAccount account : getAccounts()) {
            JamiService.sendRegister(account.accountId, false);
        }
        pendingDeactivations.set(0);
    }

    /** Turns the accounts on (enabled) or off. */
    public void applyEnabledState(boolean enabled) {
        if (enabled) activateAccounts();
        else deactivateAccounts();
    }

    /** Before the proxy is turned off: the push token, which only a proxy sends pushes to, is dropped. */
    public void beforeProxyDisabled() {
        JamiService.setPushNotificationToken("");
    }

    // endregion

    // region commands

    /** Starts a group conversation; the daemon reports it ready, which files it in the account. */
    public String startConversation(String accountId) {
        return JamiService.startConversation(accountId);
    }

    /** Adds a contact, which starts the one-to-one conversation with it; publish re-sends the contact list. */
    public void addContact(String accountId, String uri, boolean publish) {
        JamiService.addContact(accountId, uri);
        DeviceAccount account = getAccount(accountId);
        if (publish && account != null) {
            account.contactsSubject.setValue(new ArrayList<>(account.contacts.values()));
        }
    }

    /** Sends a trust request from the conversation's account to contactUri, with payload (the sender's profile). */
    public void sendBlob(ConversationModel conversation, ContactAccount contactUri, Blob payload) {
        JamiService.sendTrustRequest(conversation.accountId, contactUri.getRawUri(), payload);
    }

    public void removeContact(String accountId, String uri, boolean ban) {
        JamiService.removeContact(accountId, uri, ban);
    }

    /** flag 0 sends body (answering replyTo when given), 1 edits message replyTo, 2 reacts to it. */
    public void sendConversationMessage(int flag, ContactAccount conversationUri, String accountId, String body, String replyTo) {
        JamiService.sendMessage(accountId, conversationUri.getRawRingId(), body, replyTo, flag);
    }

    public void setMessageDisplayed(String accountId, ContactAccount conversationUri, String messageId) {
        JamiService.setMessageDisplayed(accountId, conversationUri.getUri(), messageId, MessageStatus.DISPLAYED.ordinal());
    }

    public void acceptRequest(ContactAccount conversationUri, String accountId) {
        JamiService.acceptConversationRequest(accountId, conversationUri.getRawRingId());
    }

    public void lookupName(String accountId, String name) {
        if (!JamiService.lookupName(accountId, "", name)) {
            registeredNames.onNext(lookupFailure(accountId, name));
        }
    }

    public void lookupAddress(String accountId, String address) {
        if (!JamiService.lookupAddress(accountId, "", address)) {
            registeredNames.onNext(lookupFailure(accountId, address));
        }
    }

    /** The answer given when a lookup could not even be asked. */
    public static RegisteredName lookupFailure(String accountId, String query) {
        return new RegisteredName(accountId, query, RegisteredName.NOT_FOUND, "", "");
    }

    // endregion

    // region daemon events

    /** The daemon's account list changed: new accounts are loaded, gone ones dropped, others refreshed. */
    public void onAccountsChanged() {
        List<String> ids = new ArrayList<>(JamiService.getAccountList());
        for (DeviceAccount account : getAccounts()) {
            if (!ids.contains(account.accountId)) {
                synchronized (this) {
                    accounts.remove(account.accountId);
                }
            } else {
                account.details.putAll(JamiService.getAccountDetails(account.accountId));
                account.volatileDetails.putAll(JamiService.getVolatileAccountDetails(account.accountId));
            }
        }
        for (String id : ids) {
            if (getAccount(id) == null) loadAccount(id);
        }
        publishAccounts();
    }

    /** Drops the contact request that the peer at uri sent to the account. */
    public void discardRequest(ContactAccount uri, String accountId) {
        JamiService.discardTrustRequest(accountId, uri.getRawRingId());
    }

    public void onConversationReady(String accountId, String conversationId) {
        DeviceAccount account = getAccount(accountId);
        if (account == null) return;
        account.removeRequest(new ContactAccount("swarm:", conversationId));
        loadConversation(account, conversationId);
    }

    public void removeConversation(String accountId, String conversationId) {
        DeviceAccount account = getAccount(accountId);
        if (account == null) return;
        account.removeSwarm(conversationId);
        for (FilterState contact : account.contacts.values()) {
            ContactAccount uri = (ContactAccount) contact.conversationUri.getValue();
            if (uri != null && uri.getRawRingId().equals(conversationId)) contact.conversationUri.setValue(null);
        }
    }

    public void onPreferencesUpdated(String accountId, String conversationId, Map<String, String> preferences) {
        DeviceAccount account = getAccount(accountId);
        ConversationModel conversation = account != null ? account.getSwarm(conversationId) : null;
        if (conversation != null) conversation.setPreferences(preferences);
    }

    public void onProfileUpdated(String accountId, String conversationId, Map<String, String> profile) {
        DeviceAccount account = getAccount(accountId);
        ConversationModel conversation = account != null ? account.getSwarm(conversationId) : null;
        if (conversation != null) conversation.profile = new ConversationProfile(profile);
    }

    public void onReactionAdded(String accountId, String conversationId, String messageId, Map<String, String> reaction) {
        DeviceAccount account = getAccount(accountId);
        ConversationModel conversation = account != null ? account.getSwarm(conversationId) : null;
        if (conversation == null) return;
        synchronized (conversation) {
            Interaction interaction = conversation.getMessage(messageId);
            if (interaction != null) {
                interaction.reactions.add(reaction);
                conversation.updates.onNext(interaction);
            }
        }
    }

    public void onReactionRemoved(String accountId, String conversationId, String messageId, String reactionId) {
        DeviceAccount account = getAccount(accountId);
        ConversationModel conversation = account != null ? account.getSwarm(conversationId) : null;
        if (conversation == null) return;
        synchronized (conversation) {
            Interaction interaction = conversation.getMessage(messageId);
            if (interaction != null && interaction.reactions.removeIf(r -> reactionId.equals(r.get("id")))) {
                conversation.updates.onNext(interaction);
            }
        }
    }

    public void onRegisteredNameFound(String accountId, String query, int state, String address, String name) {
        DeviceAccount account = getAccount(accountId);
        if (account != null && state == RegisteredName.FOUND) {
            FilterState contact = account.contacts.get(new ContactAccount(null, address).getUri());
            if (contact != null) contact.username = name;
        }
        registeredNames.onNext(new RegisteredName(accountId, query, state, address, name));
    }

    public void onContactAdded(String accountId, String uri, boolean confirmed) {
        DeviceAccount account = getAccount(accountId);
        if (account != null) account.addContact(JamiService.getContactDetails(accountId, uri));
    }

    public void onContactRemoved(String accountId, String uri, boolean banned) {
        DeviceAccount account = getAccount(accountId);
        if (account != null) account.removeContact(new ContactAccount(null, uri), banned);
    }

    /**
     * A history load that cannot be answered: its callback stops waiting on the conversation, so
     * a later load can be asked.
     */
    public static void failRequest(PendingRequest request, Throwable error) {
        Log.w(TAG, "History load failed", error);
        ConversationModel conversation = request.conversation;
        if (conversation == null) return;
        synchronized (conversation.lock) {
            if (conversation.pendingCallback == request.callback) conversation.pendingCallback = null;
        }
    }

    /** A file transfer changed in a conversation: shown again to those who watch it. */
    public static void handleTransfer(AccountService service, String accountId, String conversationId, FileTransferInteraction transfer, int mask) {
        DeviceAccount account = service.getAccount(accountId);
        ConversationModel conversation = account != null ? account.getSwarm(conversationId) : null;
        if (conversation != null) conversation.updates.onNext(transfer);
    }

    /** A file transfer came with loaded history: told as new unless its conversation is on screen. */
    public static void notifyMessageReceived$default(AccountService service, String accountId, String conversationId, FileTransferInteraction transfer, int mask) {
        DeviceAccount account = service.getAccount(accountId);
        ConversationModel conversation = account != null ? account.getSwarm(conversationId) : null;
        if (conversation != null && !conversation.visible) service.notifier.notifyNew(transfer);
    }

    /** An interaction from a message map that a search found. */
    public Interaction parseMessage(DeviceAccount account, ConversationModel conversation, Map<String, String> message) {
        return buildInteraction(account, conversation, new MessageData(message.get("id"), message.get("type"), message.get("linearizedParent"),
                message, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap()));
    }

    /**
     * Turns a daemon message into an interaction: text for "text/plain", a contact event for
     * member changes, otherwise INVALID (kept for the chain of parents). Own messages are read;
     * others' are read when the user already displayed them.
     */
    public Interaction buildInteraction(DeviceAccount account, ConversationModel conversation, MessageData message) {
        Map<String, String> body = message.body;
        String author = body.get("author");
        String timestamp = body.get("timestamp");
        long time = timestamp != null ? Long.parseLong(timestamp) * 1000L : 0L;
        InteractionType type = InteractionType.fromMessageType(message.type);
        Interaction interaction = type == InteractionType.TEXT && !body.containsKey("react-to") && !body.containsKey("edit")
                ? new TextInteraction(account.accountId, author, body.get("body"), time) : new Interaction();
        if (!(interaction instanceof TextInteraction)) {
            interaction.account = account.accountId;
            interaction.author = author;
            interaction.timestamp = time;
            interaction.setType(type == InteractionType.TEXT ? InteractionType.INVALID : type);
        }
        interaction.messageId = message.id;
        interaction.parentId = message.parentId;
        interaction.conversationId = conversation.uri.getRawRingId();
        interaction.replyTo = body.get("reply-to");
        interaction.isIncoming = author != null && !author.equals(account.getUsername());
        interaction.reactions.addAll(message.reactions);
        boolean displayedByPeer = false;
        for (Map.Entry<String, Integer> status : message.status.entrySet()) {
            if (!status.getKey().equals(author) && status.getValue() >= MessageStatus.DISPLAYED.ordinal()) displayedByPeer = true;
        }
        Integer own = message.status.get(account.getUsername());
        interaction.setIsRead(!interaction.isIncoming || (own != null && own >= MessageStatus.DISPLAYED.ordinal()) ? 1 : 0);
        interaction.setStatus(displayedByPeer ? MessageStatus.DISPLAYED : MessageStatus.SUCCESS);
        return interaction;
    }

    // endregion
}
