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

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import net.valdedor.daemon.Blob;
import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.model.interaction.Interaction;

public class AccountService {
    public static final String TAG = "AccountService";
    /** Number of messages loaded for each conversation at start; older ones load on demand (loadMore, loadUntil). */
    public static final int HISTORY_PAGE = 8;

    public final ScheduledExecutorService executor;
    /** The daemon service that hands this service the daemon's events; set by it. */
    public DaemonService daemonService;
    public final AtomicInteger pendingDeactivations = new AtomicInteger();
    private final LinkedHashMap<String, DeviceAccount> accounts = new LinkedHashMap<>();
    /** The account list, published again on each change. */
    public final Subscriptions accountsSubject = new Subscriptions(Collections.emptyList());
    /** Each account again after a change to it (its codecs, for example); the current one each time the list is published. */
    public final MulticastSubject accountUpdates = new MulticastSubject();
    /** Answers to name and address lookups. */
    public final PublishSubject<RegisteredName> registeredNames = PublishSubject.create();
    /** Presence news of the peers the accounts follow (Repository2's status streams). */
    public final PublishSubject<PresenceNews> presenceUpdates = PublishSubject.create();
    public DeviceAccount currentAccount;
    /** The current account, published when it changes. */
    public final BehaviorSubject<DeviceAccount> accountSubject = BehaviorSubject.create();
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
    /** The account list, as accountsSubject publishes it, without access to the subject. */
    public final ObservableOperator accountsObservable = new ObservableOperator(accountsSubject, (byte) 1);
    /** New interactions of conversations not in view, as the notifier publishes them. */
    public final io.reactivex.Observable<Interaction> messageEvents = notifier.incoming;
    /** Text messages received outside swarms, each with its account; the daemon stand-in sends none. */
    public final EventSubject statusEvents = new EventSubject();
    /** File transfers of swarm conversations, each time one changes (see handleTransfer). */
    public final EventSubject dataEvents = new EventSubject();
    /** Account events; the daemon stand-in sends none. */
    public final TransferSource transferEvents = new TransferSource();
    /** Conversation requests loaded from the daemon, and those it receives while running. */
    public final EventSubject requestEvents = new EventSubject();
    /** Data transfer events of the calls' runtime; the daemon stand-in sends none. */
    public final EventStream callEvents = new EventStream();
    /** Swarm conversations removed from their account. */
    public final EventSubject conversationEvents = new EventSubject();
    /** Events the daemon reports for existing conversations (onConversationEvent). */
    public final PublishSubject<ConversationUpdate> conversationUpdates = PublishSubject.create();
    /** Add-device progress of the accounts' device links, one AddDeviceSignal each; the daemon stand-in sends none. */
    public final MulticastSubject deviceEvents = new MulticastSubject();

    public AccountService(ScheduledExecutorService executor) {
        this.executor = executor;
        this.taskQueue = new TaskQueue(executor);
    }

    // region accounts

    public synchronized DeviceAccount getAccount(String accountId) {
        return accountId == null ? null : accounts.get(accountId);
    }

    /**
     * The account, given once when subscribed; an unknown account ends it with an
     * IllegalArgumentException.
     */
    public ModeDispatchTask getConversations(String accountId) {
        return new ModeDispatchTask(new CallableSingle((java.util.concurrent.Callable<Object>) () -> {
            DeviceAccount account = getAccount(accountId);
            if (account == null) throw new IllegalArgumentException("Unknown account " + accountId);
            return account;
        }, (byte) 5), value -> value, (byte) 1);
    }

    public synchronized List<DeviceAccount> getAccounts() {
        return new ArrayList<>(accounts.values());
    }

    public synchronized DeviceAccount getCurrentAccount() {
        return currentAccount;
    }

    /** Makes the account the current one (the home screen's account selector); it is published when it changes. */
    public void setCurrentAccount(DeviceAccount account) {
        synchronized (this) {
            if (account == currentAccount || !accounts.containsValue(account)) return;
            currentAccount = account;
        }
        accountSubject.onNext(account);
    }

    public static Map<String, DeviceEntry> loadDevices(String accountId) {
        return deviceEntries(JamiService.getKnownRingDevices(accountId).toNative());
    }

    /** The daemon's devices of an account (id to name) as the device list shows them; no sync time is known. */
    public static Map<String, DeviceEntry> deviceEntries(Map<String, String> devices) {
        Map<String, DeviceEntry> entries = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, String> device : devices.entrySet()) {
            entries.put(device.getKey(), new DeviceEntry(device.getKey(), device.getValue(), 0));
        }
        return entries;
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

    /** Removes an account from the daemon; the account list is reloaded when the daemon reports the change. */
    public void removeAccount(String accountId) {
        JamiService.removeAccount(accountId);
    }

    private DeviceAccount loadAccount(String accountId) {
        DeviceAccount account = new DeviceAccount(accountId, JamiService.getAccountDetails(accountId), JamiService.getVolatileAccountDetails(accountId));
        synchronized (this) {
            accounts.put(accountId, account);
        }
        if (!account.isJami()) {
            account.loadingSubject.onComplete();
            return account;
        }
        account.devices = loadDevices(accountId);
        for (Map<String, String> contact : JamiService.getContacts(accountId).toNative()) {
            account.addContact(contact);
            lookupPeer(account, contact.get("id"));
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
        account.loadingSubject.onComplete();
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
            }
            // A member already there (the contact that DispatchTask2 kind 11 added) takes the daemon's role.
            conversation.addContact(contact, MemberRole.fromString(role != null ? role : ""));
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

    /** A contact of the conversation changed: handled like any change of the conversation. */
    public void onContactChanged(ConversationModel conversation) {
        update(conversation);
    }

    /** A conversation changed: its account publishes its conversations again. */
    public void update(ConversationModel conversation) {
        DeviceAccount account = getAccount(conversation.accountId);
        if (account != null) {
            account.updateConversation(conversation);
        }
    }

    /** Loads the HISTORY_PAGE messages before the oldest one the conversation has. */
    public void loadMore(ConversationModel conversation) {
        String oldest;
        synchronized (conversation) {
            oldest = conversation.messageList.isEmpty() ? null : conversation.messageList.get(0).messageId;
        }
        if (oldest != null) {
            executor.execute(() -> JamiService.loadConversation(conversation.accountId, conversation.uri.getRawRingId(), oldest, HISTORY_PAGE + 1));
        }
    }

    /** Loads the conversation's messages back to messageId (DispatchTask2 kind 3), such as a message a reply quotes. */
    public void loadUntil(ConversationModel conversation, String messageId) {
        executor.execute(new DispatchTask2(getAccount(conversation.accountId), conversation, messageId, (byte) 3));
    }

    /** A load of the conversation's newest count messages from the daemon, sent when called. */
    public HistoryRequest loadHistory(ConversationModel conversation, int count) {
        return new HistoryRequest(this, conversation, count);
    }

    private void addRequest(DeviceAccount account, String conversationId, Map<String, String> info) {
        String from = info.get("from");
        String received = info.get("received");
        if (conversationId == null || from == null || received == null) return;
        String modeValue = info.get("mode");
        ConversationMode mode = modeValue != null ? ConversationMode.BY_VALUE.get(Integer.parseInt(modeValue)) : null;
        ConversationRequest request = new ConversationRequest(account.accountId, new ContactAccount(null, from), Long.parseLong(received) * 1000L,
                new ContactAccount("swarm:", conversationId), new ConversationProfile(info), mode != null ? mode : ConversationMode.OneToOne);
        account.addRequest(request);
        requestEvents.onNext(request);
        lookupPeer(account, from);
    }

    /** Asks, for an enabled account, the registered name of the peer at uri (DispatchTask2 kind 2); the answer names it. */
    public void lookupPeer(DeviceAccount account, String uri) {
        if (account.isEnabled()) {
            executor.execute(new DispatchTask2(account.accountId, uri, this, (byte) 2));
        }
    }

    private void publishAccounts() {
        synchronized (this) {
            // An account loaded again is a new object under the same id: the current one is that object.
            if (currentAccount != null) currentAccount = accounts.get(currentAccount.accountId);
            if (currentAccount == null) {
                currentAccount = accounts.isEmpty() ? null : accounts.values().iterator().next();
            }
        }
        accountsSubject.setValue(getAccounts());
        DeviceAccount current = getCurrentAccount();
        if (current != null) {
            if (current != accountSubject.getValue()) accountSubject.onNext(current);
            accountUpdates.onNext(current);
        }
    }

    /**
     * The account with the given id, again each time the account list is published while it is
     * in it.
     */
    public SubjectObservable observeAccount(String accountId) {
        return new RxSourceObservable(accountById(accountId));
    }

    private io.reactivex.Observable<Object> accountById(String accountId) {
        return accountsSubject.flatMap(list -> {
            for (Object account : (List<?>) list) {
                if (((DeviceAccount) account).accountId.equals(accountId)) {
                    return io.reactivex.Observable.just(account);
                }
            }
            return io.reactivex.Observable.empty();
        });
    }

    /**
     * The account with the given id paired with its profile, as ContactBinding(account, profile):
     * again each time the account list is published while it is in it, and each time its profile
     * changes.
     */
    public SubjectObservable observeAccountProfile(String accountId) {
        return new RxSourceObservable(accountById(accountId)
                .switchMap(account -> ((DeviceAccount) account).profile.map(profile -> new ContactBinding(account, withDisplayName((DeviceAccount) account, profile)))));
    }

    /** The profile, named by the account's display name (the one updateProfile sets) when it has no name of its own. */
    private static EmptyResults withDisplayName(DeviceAccount account, EmptyResults profile) {
        String name = account.getDisplayName(false);
        if ((profile.name != null && !profile.name.isEmpty()) || name == null || name.isEmpty()) {
            return profile;
        }
        return new EmptyResults(name, profile.description, profile.picture);
    }

    /**
     * The daemon's default details for a new account of the given type ("RING" or "SIP"), as a
     * HashMap, read when subscribed.
     */
    public CacheValue observeAccounts(String accountType) {
        return new CacheValue() {
            @Override
            public void subscribeActual(SingleValueObserver observer) {
                observer.c(EmptyDisposable.INSTANCE);
                HashMap<String, String> template;
                try {
                    template = JamiService.getAccountTemplate(accountType).toNative();
                } catch (Throwable e) {
                    observer.onError(e);
                    return;
                }
                observer.onSuccess(template);
            }
        };
    }

    /** Saves the account's credentials; the daemon stand-in keeps none, so the account holds them. */
    public void setCredentials(String accountId, ArrayList credentials) {
        DeviceAccount account = getAccount(accountId);
        if (account != null) {
            synchronized (account.credentials) {
                account.credentials.clear();
                account.credentials.addAll(credentials);
            }
        }
    }

    /** Saves each detail map of the list as the account's details on the daemon. */
    public void setDetails(String accountId, ArrayList details) {
        for (Object map : details) {
            JamiService.setAccountDetails(accountId, StringMap.toSwig((Map<?, ?>) map));
        }
    }

    /** Turns every enabled account on again, as after coming back to the foreground. */
    public void reactivateAccounts() {
        activateAccounts();
    }

    public void activateAccounts() {
        for (DeviceAccount account : getAccounts()) {
            if (account.isEnabled()) JamiService.setAccountActive(account.accountId, true);
        }
    }

    public void deactivateAccounts() {
        for (DeviceAccount account : getAccounts()) {
            JamiService.setAccountActive(account.accountId, false);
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

    /**
     * Sends file to the swarm conversation, named by its file name: it is moved into the
     * conversation's directory of conversation_data, where the daemon reads it on its thread.
     */
    public void sendFile(ConversationModel conversation, File file) {
        String conversationId = conversation.uri.getRawRingId();
        File directory = new File(new File(historyService.context.getFileStreamPath("conversation_data"), conversation.accountId), conversationId);
        directory.mkdirs();
        File sent = new File(directory, file.getName());
        File path = file.renameTo(sent) ? sent : file;
        executor.execute(() -> JamiService.sendFile(conversation.accountId, conversationId, path.getAbsolutePath(), file.getName(), ""));
    }

    /**
     * A file transfer moved on (its state a TransferState2 position): the conversation's transfer
     * takes the daemon's path, size and progress and its new state, and is shown again.
     */
    public void onDataTransferEvent(String accountId, String conversationId, String interactionId, String fileId, int eventCode) {
        DeviceAccount account = getAccount(accountId);
        ConversationModel conversation = account != null ? account.getSwarm(conversationId) : null;
        Interaction interaction = conversation != null ? conversation.getMessage(interactionId) : null;
        if (!(interaction instanceof FileTransferInteraction)) return;
        FileTransferInteraction transfer = (FileTransferInteraction) interaction;
        FileTransferInfo info = ByteSwitchFunction.fetchFileTransferInfo(accountId, conversationId, fileId);
        TransferState2 state = TransferState2.values()[eventCode];
        transfer.updateFileInfo(null, info.bytesProgress, info.totalSize);
        if (state == TransferState2.TRANSFER_FINISHED) transfer.localFile = new File(info.path);
        conversation.updateFileTransfer(transfer, state);
        handleTransfer(this, accountId, conversationId, transfer, 104);
    }

    public void setMessageDisplayed(String accountId, ContactAccount conversationUri, String messageId) {
        JamiService.setMessageDisplayed(accountId, conversationUri.getUri(), messageId, MessageStatus.DISPLAYED.ordinal());
    }

    /** Stops the transfer of a file of a swarm conversation, on the daemon's thread. */
    public void cancelDataTransfer(String accountId, String conversationId, String fileId) {
        executor.execute(() -> JamiService.cancelDataTransfer(accountId, conversationId, fileId));
    }

    /**
     * The messages of the account's conversation (conversationUri) whose text matches query, as the
     * daemon finds them when subscribed: a SearchResult for each batch it answers (messagesFound),
     * then completion. mask is not used.
     */
    public static io.reactivex.Observable<SearchResult> findConversation(AccountService service, String accountId, ContactAccount conversationUri, String query, int mask) {
        return io.reactivex.Observable.create(emitter -> {
            long requestId = JamiService.searchConversation(accountId, conversationUri.getRawRingId(), "", "", query, "", 0L, 0L, 0L, 0);
            service.searchRequests.put(requestId, new ResultObserver() {
                @Override
                public void onComplete() {
                    emitter.onComplete();
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }

                @Override
                public void onNext(Object result) {
                    emitter.onNext((SearchResult) result);
                }

                @Override
                public void onSubscribe(CancellableSubscriber subscriber) {
                }
            });
            // Unsubscribing drops the request, so later answers for it are not delivered.
            emitter.setCancellable(() -> service.searchRequests.remove(requestId));
        });
    }

    /**
     * Asks to join the swarm conversation: a pending request for it is accepted; without one there
     * is nothing to ask until its members invite the account. Runs when subscribed.
     */
    public CompletableTask requestConversation(ContactAccount conversationUri, String accountId) {
        return new ErrorObservable((Runnable) () -> {
            DeviceAccount account = getAccount(accountId);
            boolean pending;
            synchronized (account == null ? this : account) {
                pending = account != null && account.requests.containsKey(conversationUri.getUri());
            }
            if (pending) {
                acceptRequest(conversationUri, accountId);
            }
        }, (byte) 1);
    }

    public void acceptRequest(ContactAccount conversationUri, String accountId) {
        DeviceAccount account = getAccount(accountId);
        ConversationModel conversation = account != null ? account.getConversation(conversationUri) : null;
        if (conversation != null) conversation.setAccepted(true);
        new ConversationAction(conversationUri, accountId).run();
    }

    /** Accepts the trust request the peer from sent to the account; this daemon has no use for the flag. */
    public void acceptTrustRequest(String accountId, String from, boolean flag) {
        JamiService.acceptTrustRequest(accountId, from);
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

    /**
     * The answer to looking up address for the account (a RegisteredName, found or not), as a
     * single value; the lookup is asked when the result is subscribed.
     */
    public SingleChain findDeviceDetails(String accountId, String address) {
        AccountService service = this;
        return new SingleChain() {
            @Override
            public void execute(SingleValueObserver observer) {
                java.util.concurrent.atomic.AtomicReference<io.reactivex.disposables.Disposable> upstream = new java.util.concurrent.atomic.AtomicReference<>();
                Disposable2 handle = new Disposable2() {
                    private volatile boolean disposed;

                    @Override
                    public void dispose() {
                        disposed = true;
                        io.reactivex.disposables.Disposable d = upstream.get();
                        if (d != null) {
                            d.dispose();
                        }
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed;
                    }
                };
                observer.c(handle);
                if (handle.isDisposed()) {
                    return;
                }
                upstream.set(service.lookup(accountId, address).subscribe(observer::onSuccess, observer::onError));
                if (handle.isDisposed()) {
                    upstream.get().dispose();
                }
            }
        };
    }

    /**
     * The answer to looking up address for the account, as a single RegisteredName; the lookup is
     * asked when the result is subscribed.
     */
    public io.reactivex.Single<RegisteredName> lookup(String accountId, String address) {
        return answer(accountId, address, () -> lookupAddress(accountId, address));
    }

    /**
     * The answer to looking up the registered name for the account, as a single RegisteredName;
     * the lookup is asked when the result is subscribed.
     */
    public io.reactivex.Single<RegisteredName> query(String accountId, String name) {
        return answer(accountId, name, () -> lookupName(accountId, name));
    }

    /**
     * The first RegisteredName answering query for the account, as a single value; ask puts the
     * question to the daemon when the result is subscribed.
     */
    private io.reactivex.Single<RegisteredName> answer(String accountId, String query, Runnable ask) {
        return io.reactivex.Single.create(emitter -> {
            emitter.setDisposable(registeredNames
                    .filter(found -> found.accountId.equals(accountId) && found.query.equals(query))
                    .firstOrError()
                    .subscribe(emitter::onSuccess, emitter::onError));
            ask.run();
        });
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
                // What still follows the removed account (the home's list and requests, the
                // shortcuts, the TV home) shows it empty.
                account.conversationsSubject.setValue(Collections.emptyList());
                account.requestsSubject.setValue(Collections.emptyList());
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

    /** Publishes an event of an existing conversation of the account on conversationUpdates. */
    public void onConversationEvent(DeviceAccount account, ConversationModel conversation, String uid, String update, int code) {
        conversationUpdates.onNext(new ConversationUpdate(account, conversation, uid, update, code));
    }

    public void removeConversation(String accountId, String conversationId) {
        DeviceAccount account = getAccount(accountId);
        if (account == null) return;
        ConversationModel removed = account.removeSwarm(conversationId);
        for (FilterState contact : account.contacts.values()) {
            ContactAccount uri = (ContactAccount) contact.conversationUri.getValue();
            if (uri != null && uri.getRawRingId().equals(conversationId)) contact.conversationUri.setValue(null);
        }
        if (removed != null) conversationEvents.onNext(removed);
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
                interaction.reactions.add(buildReaction(account, reaction));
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
            if (interaction != null && interaction.reactions.removeIf(r -> reactionId.equals(r.messageId))) {
                conversation.updates.onNext(interaction);
            }
        }
    }

    /** A device link's state on the exporting account, for operationId: to deviceEvents. */
    public void onAddDeviceStateChanged(String accountId, long operationId, int state, Map<String, String> details) {
        deviceEvents.onNext(new AddDeviceSignal(accountId, operationId, AddDeviceState.values()[state], details));
    }

    /**
     * A device link's state on the new device's account, with no operation id: to deviceEvents;
     * once it is linked, the account is loaded again with the identity, contacts and conversations it got.
     */
    public void onDeviceAuthStateChanged(String accountId, int state, Map<String, String> details) {
        if (state == AddDeviceState.DONE.ordinal() && "none".equals(details.get("error"))) {
            loadAccount(accountId);
            publishAccounts();
        }
        deviceEvents.onNext(new AddDeviceSignal(accountId, null, AddDeviceState.values()[state], details));
    }

    public void onRegisteredNameFound(String accountId, String query, int state, String address, String name) {
        DeviceAccount account = getAccount(accountId);
        if (account != null && state == RegisteredName.FOUND) {
            account.setRegisteredName(new ContactAccount(null, address), name);
        }
        registeredNames.onNext(new RegisteredName(accountId, query, state, address, name));
    }

    public void onContactAdded(String accountId, String uri, boolean confirmed) {
        // DispatchTask2 kind 11: the contact is added, and its name looked up.
        new DispatchTask2(new AccountHolder(this), accountId, uri, confirmed).run();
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

    /**
     * Accepts an incoming file of the conversation: the daemon downloads it, on its thread, under
     * fileName into the conversation's directory of conversation_data.
     */
    public void acceptTransfer(ConversationModel conversation, String fileName, FileTransferInteraction transfer) {
        String conversationId = conversation.uri.getRawRingId();
        File directory = new File(new File(historyService.context.getFileStreamPath("conversation_data"), conversation.accountId), conversationId);
        String path = new File(directory, fileName).getAbsolutePath();
        executor.execute(() -> JamiService.downloadFile(conversation.accountId, conversationId, transfer.messageId, transfer.fileId, path));
    }

    /** A file transfer changed in a conversation: shown again to those who watch it. */
    public static void handleTransfer(AccountService service, String accountId, String conversationId, FileTransferInteraction transfer, int mask) {
        DeviceAccount account = service.getAccount(accountId);
        ConversationModel conversation = account != null ? account.getSwarm(conversationId) : null;
        if (conversation != null) {
            conversation.updates.onNext(transfer);
            service.dataEvents.onNext(transfer);
            service.callEvents.onNext(transfer);
        }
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
     * A data-transfer message's file (its file id, name and size): available where the daemon
     * has it whole for the account (the sender's file, a finished download), else awaiting acceptance.
     */
    private static FileTransferInteraction buildTransfer(DeviceAccount account, ConversationModel conversation, Map<String, String> body) {
        FileTransferInteraction transfer = new FileTransferInteraction();
        transfer.fileId = body.get("fileId");
        transfer.displayName = body.get("displayName");
        transfer.setBody(transfer.displayName);
        String size = body.get("totalSize");
        transfer.totalSize = size != null ? Long.parseLong(size) : 0L;
        FileTransferInfo info = transfer.fileId == null ? null
                : ByteSwitchFunction.fetchFileTransferInfo(account.accountId, conversation.uri.getRawRingId(), transfer.fileId);
        boolean whole = info != null && !info.path.isEmpty() && info.bytesProgress == info.totalSize;
        if (whole) {
            transfer.localFile = new File(info.path);
            transfer.progress = info.bytesProgress;
        }
        transfer.transferStatus = whole ? TransferState2.TRANSFER_FINISHED : TransferState2.TRANSFER_AWAITING_HOST;
        return transfer;
    }

    /** A reaction, as the daemon gives it (id, author, body, timestamp): a text interaction of its author. */
    private static Interaction buildReaction(DeviceAccount account, Map<String, String> reaction) {
        String author = reaction.get("author");
        String timestamp = reaction.get("timestamp");
        TextInteraction interaction = new TextInteraction(account.accountId, author, reaction.get("body"),
                timestamp != null ? Long.parseLong(timestamp) * 1000L : 0L);
        interaction.messageId = reaction.get("id");
        interaction.isIncoming = author != null && !author.equals(account.getUsername());
        interaction.contact = author != null ? account.getContact(new ContactAccount(null, author)) : null;
        return interaction;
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
                ? new TextInteraction(account.accountId, author, body.get("body"), time)
                : type == InteractionType.DATA_TRANSFER ? buildTransfer(account, conversation, body) : new Interaction();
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
        // A member event is about the member it names, and tells what it did (its action).
        String subject = type == InteractionType.CONTACT && body.containsKey("uri") ? body.get("uri") : author;
        interaction.contact = subject != null ? account.getContact(new ContactAccount(null, subject)) : null;
        if (type == InteractionType.CONTACT) interaction.body = body.get("action");
        for (Map<String, String> reaction : message.reactions) {
            interaction.reactions.add(buildReaction(account, reaction));
        }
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
