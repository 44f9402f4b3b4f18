/*
 * Keeps each account's conversation state in step with the account service, the runtime and the
 * local database. The constructor subscribes handlers to the account, runtime, message, status,
 * data, transfer, swarm, request, call and conversation streams, and adds every subscription to
 * one CompositeDisposable, so disposing it stops them all. Public methods take a ConversationModel
 * or contact uri and branch on whether it is a swarm. Swarm work goes to the account service or
 * JamiService; other conversations are read and written through AppDatabase and SharedPreferences.
 * An account's history loader is built once and then cached on its DeviceAccount.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import io.reactivex.Observable;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.model.interaction.Interaction;

public final class ConversationManager {
    public static final String TAG = LogUtils.getTag(ConversationManager.class);
    public final AppDatabase conversationRepo;
    public final ServiceHolder runtime;
    public final AccountService accountManager;
    public final SyncStateRepository contactStore;
    public final NotificationSetupTask historyStore;
    public final MediaCallHandler transferRegistry;
    public final ConversationFileCache notificationCenter;
    public final RingRequestStore ringRequestStore;
    /**
     * Receives every constructor subscription, plus the observers created later by sendInteraction
     * and joinConversation.
     */
    public final CompositeDisposable disposables;
    /**
     * Built from the accounts stream with its own consumer but not subscribed here; callers
     * subscribe through this field.
     */
    public final SearchObservable accountsFlow;

    public ConversationManager(AppDatabase conversationRepo, ServiceHolder runtime, AccountService accountManager,
                               SyncStateRepository contactStore, NotificationSetupTask historyStore,
                               MediaCallHandler transferRegistry, ConversationFileCache notificationCenter,
                               RingRequestStore ringRequestStore) {
        this.conversationRepo = conversationRepo;
        this.runtime = runtime;
        this.accountManager = accountManager;
        this.contactStore = contactStore;
        this.historyStore = historyStore;
        this.transferRegistry = transferRegistry;
        this.notificationCenter = notificationCenter;
        this.ringRequestStore = ringRequestStore;
        this.disposables = new CompositeDisposable((byte) 0);
        ObservableOperator accounts = accountManager.accountsObservable;
        ConversationEventConsumer accountsConsumer = new ConversationEventConsumer(this, (byte) 5);
        // The getClass calls here and throughout act as null checks: a null stream or argument
        // throws NullPointerException before anything is subscribed or sent.
        accounts.getClass();
        this.accountsFlow = new SearchObservable(accounts, accountsConsumer, (byte) 1);
        EventSubject runtimeEvents = runtime.eventSubject;
        CallEventHandler runtimeHandler = new CallEventHandler(this, (byte) 2);
        ArgumentChecks.verifyPositive(2, "capacityHint");
        this.disposables.add(new CompletableOperator(runtimeEvents, runtimeHandler, (byte) 5).subscribe());
        // observeOn moves state updates to the io scheduler, so the consumer does not run on the
        // thread that publishes them.
        Observable stateUpdates = runtime.stateUpdates.observeOn(BackendRunner.ioScheduler);
        ConversationEventConsumer stateConsumer = new ConversationEventConsumer(this, (byte) 2);
        io.reactivex.functions.Consumer errorHandler = RxDefaults.ERROR_CONSUMER;
        // Most streams share this default error consumer; the status, data, request and
        // conversation streams log errors through their own callbacks instead.
        this.disposables.add(stateUpdates.subscribe(stateConsumer, errorHandler));
        Observable messageEvents = accountManager.messageEvents;
        // With switchMap only the stream mapped from the newest message event stays active; the
        // earlier inner stream is dropped when a new event arrives.
        this.disposables.add(messageEvents.switchMap(RxCallbacks.MESSAGE_MAPPER)
                .subscribe(new ConversationEventConsumer(this, (byte) 3), errorHandler));
        this.disposables.add(accountManager.statusEvents
                .subscribe(new CallEventHandler(this, (byte) 3), RxCallbacks.STATUS_ERROR_LOGGER));
        // Data events are filtered and mapped before the consumer sees them, so rejected events
        // never reach it.
        this.disposables.add(accountManager.dataEvents.filter(EventFilter.INSTANCE).map(EventMapper.INSTANCE)
                .subscribe(new ConversationEventConsumer(this, (byte) 4), RxFunctions.DATA_TRANSFER_ERROR_LOGGER));
        TransferSource transferEvents = accountManager.transferEvents;
        CallEventHandler transferHandler = new CallEventHandler(this, (byte) 4);
        transferEvents.getClass();
        ArgumentChecks.verifyPositive(2, "bufferSize");
        // The work is done inside the MappedObservable by the transfer handler; the final
        // subscriber ignores every value.
        this.disposables.add(new MappedObservable(transferEvents, transferHandler, (byte) 1)
                .subscribe(RxDefaults.EMPTY_CONSUMER, errorHandler));
        // The account list feeds a second, separate pipeline for position sharing, with its own
        // switchMap.
        Observable swarmEvents = accounts.switchMap(RxCallbacks.MESSAGE_SWITCH);
        this.disposables.add(new ObservableOperator(swarmEvents, (byte) 1)
                .subscribe(new CallEventHandler(this, (byte) 0), errorHandler));
        EventSubject requestEvents = accountManager.requestEvents;
        ConversationEventConsumer requestConsumer = new ConversationEventConsumer(this, (byte) 0);
        requestEvents.getClass();
        ArgumentChecks.verifyPositive(2, "bufferSize");
        this.disposables.add(new SearchObservable(requestEvents, requestConsumer, (byte) 0)
                .subscribe(RxFunctions.IGNORE_RESULT, RxCallbacks.REQUEST_ERROR_LOGGER));
        // Call events are observed on the single scheduler with a bounded buffer
        EventStream callEvents = accountManager.callEvents;
        SingleScheduler singleScheduler = BackendRunner.singleScheduler;
        callEvents.getClass();
        int bufferSize = FlowableBase.BUFFER_SIZE;
        Objects.requireNonNull(singleScheduler, "scheduler is null");
        ArgumentChecks.verifyPositive(bufferSize, "bufferSize");
        // Events are queued up to FlowableBase.BUFFER_SIZE and delivered through the single
        // scheduler, so the call handler receives them one at a time and in order.
        ScheduledFlowable scheduled = new ScheduledFlowable(callEvents, singleScheduler, bufferSize, (byte) 1);
        FlowableBase flowable = new BufferedFlowable(scheduled);
        CallEventHandler callHandler = new CallEventHandler(this, (byte) 1);
        // The subscriber is subscribed first and only then added to the composite, so disposing
        // the composite also cancels the call stream.
        ConsumerSubscriber subscriber = new ConsumerSubscriber(callHandler);
        flowable.subscribe(subscriber);
        this.disposables.add(subscriber);
        this.disposables.add(accountManager.conversationEvents
                .subscribe(new ConversationEventConsumer(this, (byte) 1), RxCallbacks.CONVERSATION_ERROR_LOGGER));
    }

    /**
     * Deletes a file transfer's files and resets its state. The local file is used only when it
     * exists as a regular file; otherwise the symlink target is resolved. The symlink is then
     * deleted unless its absolute path equals the file already deleted, so one path is never
     * deleted twice. Results of delete are ignored, so a failed delete is not reported, but the
     * fields are cleared either way.
     */
    public static void cleanupTransferFiles(FileTransferInteraction bz) {
        File file = bz.localFile;
        if (file != null) {
            if (!file.isFile()) file = null;
            if (file == null) {
                file = bz.resolveSymlinkTarget();
            }
        } else {
            file = bz.resolveSymlinkTarget();
        }
        if (file != null) {
            file.delete();
        }
        File symlinkFile = bz.symlinkFile;
        if (symlinkFile != null) {
            File absolutePath = symlinkFile.getAbsoluteFile();
            // Holds the absolute path of the file chosen above, not of a parent directory; it is
            // null when no file was found.
            File parentFile = file != null ? file.getAbsoluteFile() : null;
            if (Checks2.areEqual(absolutePath, parentFile)) {
                symlinkFile = null;
            }
            if (symlinkFile != null) {
                symlinkFile.delete();
            }
        }
        // Resetting under the interaction's monitor lets code that synchronizes on it see all
        // three fields cleared together.
        synchronized (bz) {
            bz.localFile = null;
            bz.symlinkFile = null;
            bz.progress = 0L;
        }
    }

    // region interaction

    public final void sendInteraction(ConversationModel conversation, Interaction interaction) {
        // Removes an interaction from its conversation. In a swarm, an ongoing transfer is
        // cancelled, its files are cleaned up by an InteractionRunnable on the io scheduler, and
        // sendConversationMessage is called with 1, an empty body and the interaction's messageId.
        // Other conversations delete the stored row with DeleteInteractionTask on the database
        // scheduler, then run an Operation built from the conversation and the interaction.
        conversation.getClass();
        ContactAccount uri = conversation.uri;
        String accountId = conversation.accountId;
        boolean swarm = conversation.isSwarm();
        CompositeDisposable disposables = this.disposables;
        if (swarm) {
            AccountService accountService = this.accountManager;
            if (interaction instanceof FileTransferInteraction) {
                // Only a transfer still in progress is cancelled; transfers in any other state
                // skip the cancel but are still cleaned up.
                if (interaction.transferStatus == TransferState2.TRANSFER_ONGOING) {
                    String rawId = uri.getRawRingId();
                    String fileId = ((FileTransferInteraction) interaction).fileId;
                    // A swarm file transfer must carry a fileId; a null one throws here before the
                    // cancel is sent.
                    fileId.getClass();
                    accountService.cancelDataTransfer(accountId, rawId, fileId);
                }
                InteractionRunnable cleanup = new InteractionRunnable(this, interaction);
                io.reactivex.Completable task = new ErrorObservable(cleanup, (byte) 1).subscribeOn(BackendRunner.ioScheduler);
                InteractionRunnable onDone = new InteractionRunnable(interaction);
                CallbackObserver observer = new CallbackObserver(RxCallbacks.TRANSFER_ERROR_LOGGER, onDone, (byte) 0);
                task.subscribe(observer);
                disposables.add(observer);
            }
            String messageId = interaction.messageId;
            messageId.getClass();
            accountId.getClass();
            uri.getClass();
            accountService.sendConversationMessage(1, uri, accountId, "", messageId);
            return;
        }
        int id = interaction.getId();
        String account = interaction.account;
        account.getClass();
        AppDatabase database = this.conversationRepo;
        DeleteInteractionTask deleteTask = new DeleteInteractionTask(database, id, account);
        io.reactivex.Completable task = new ErrorObservable(deleteTask, (byte) 1).subscribeOn(database.scheduler)
                .subscribeOn(BackendRunner.ioScheduler);
        DispatchTask3 onDeleted = new DispatchTask3(conversation, interaction, (byte) 7);
        CallbackObserver observer = new CallbackObserver(RxFunctions.DEFAULT_MODE_26, onDeleted, (byte) 0);
        task.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * When the mode is Request, the pending request is dropped, the model is marked loaded and the
     * mode becomes Syncing before the account service accepts it; in any other mode that step is
     * skipped. The contact's raw id is removed from the account's set in the ring_requests
     * preferences, and the set is written back with apply, so the disk write finishes
     * asynchronously.
     */
    public final void discardRequest(ConversationModel conversation) {
        conversation.getClass();
        Subscriptions mode = conversation.mode;
        if (mode.getValue() == ConversationMode.Request) {
            conversation.pendingRequest = null;
            conversation.setLoaded(true);
            mode.setValue(ConversationMode.Syncing);
        }
        String accountId = conversation.accountId;
        ContactAccount uri = conversation.uri;
        String rawId = uri.getRawRingId();
        accountId.getClass();
        rawId.getClass();
        RingRequestStore store = this.ringRequestStore;
        Set requests = store.getRequests(accountId);
        requests.remove(rawId);
        SharedPreferences.Editor editor = store.context.getSharedPreferences("ring_requests", 0).edit();
        editor.putStringSet(accountId, requests);
        editor.apply();
        this.accountManager.acceptRequest(uri, accountId);
    }

    /**
     * A swarm uri is looked up among the account's conversations and the match is handed to a
     * ConversationSubscriber, whose subscription is kept in disposables. A non-swarm uri is added
     * directly as a contact, with the flag true.
     */
    public final void joinConversation(ContactAccount uri, String accountId) {
        accountId.getClass();
        uri.getClass();
        if (uri.isSwarm()) {
            Disposable2 observer = findConversation(uri, accountId)
                    .subscribe(new ConversationSubscriber(this, accountId, uri, (byte) 0), RxCallbacks.JOIN_ERROR_LOGGER);
            disposables.add(observer);
            return;
        }
        String rawId = uri.getRawRingId();
        this.accountManager.addContact(accountId, rawId, true);
    }

    /**
     * The stored request entry is removed first for either kind of contact. A swarm request is
     * then declined in the daemon, and nothing else happens. For a non-swarm contact, the request
     * and its history are removed from the account when it is known, and a ConversationAction
     * discarding the trust request runs on the account service executor even when the account is unknown.
     */
    public final void declineRequest(ContactAccount contact, String accountId) {
        accountId.getClass();
        contact.getClass();
        String contactName = contact.getRawRingId();
        contactName.getClass();
        RingRequestStore store = this.ringRequestStore;
        Set requests = store.getRequests(accountId);
        requests.remove(contactName);
        SharedPreferences.Editor editor = store.context.getSharedPreferences("ring_requests", 0).edit();
        editor.putStringSet(accountId, requests);
        editor.apply();
        if (contact.isSwarm()) {
            JamiService.declineConversationRequest(accountId, contact.getRawRingId());
            return;
        }
        AccountService accountService = this.accountManager;
        DeviceAccount account = accountService.getAccount(accountId);
        if (account != null) {
            account.removeRequest(contact);
            // The history clear is started but not awaited, so the runnable below may run before
            // it completes.
            accountService.historyService.clearHistory(contact.getRawRingId(), accountId, true).subscribe();
        }
        accountService.executor.execute(new ConversationAction(accountId, contact));
    }

    /**
     * Each call wraps the account's conversation stream in a new ModeDispatchTask with its own
     * handler; nothing is cached.
     */
    public final ModeDispatchTask observeAccountConversations(String accountId) {
        accountId.getClass();
        ModeDispatchTask conversations = this.accountManager.getConversations(accountId);
        CallEventHandler handler = new CallEventHandler(this, (byte) 5);
        return new ModeDispatchTask(conversations, handler, (byte) 0);
    }

    /**
     * Loads stored info for one conversation by account id and integer id on the database
     * scheduler, logs load errors, maps the result with the conversation and wraps it in a
     * CachedLoader. A conversation whose id is null throws at getClass.
     */
    public final CachedLoader getConversationInfo(ConversationModel conversation) {
        String accountId = conversation.accountId;
        Integer id = conversation.getId();
        id.getClass();
        int intValue = id;
        accountId.getClass();
        AppDatabase appDatabase = this.conversationRepo;
        ConversationRequest request = new ConversationRequest(accountId, intValue, appDatabase);
        SubscribeOnSingle query = new CallableSingle(request, (byte) 5).subscribeOn(appDatabase.scheduler);
        SingleOperator withErrors = new SingleOperator(query, ByteSwitchFunction.DB_LOAD_ERROR, (byte) 0);
        ErrorLogger2 logger = new ErrorLogger2((byte) 29);
        ModeDispatchTask mapped = new ObservableWrapper(withErrors, logger, null)
                .map(new ConversationMapper(conversation, (byte) 1));
        return new CachedLoader(mapped);
    }

    public final ChainedCompletable getCachedLoader(DeviceAccount account) {
        HashMap conversations = account.conversations;
        // The extra slot beyond the conversation count leaves room for the database step that may
        // be added below.
        ArrayList list = new ArrayList<>(conversations.values().size() + 1);
        // Only swarm conversations contribute a loadTask here; non-swarm history comes from the
        // database step below.
        for (ConversationModel conversation : (Collection<ConversationModel>) conversations.values()) {
            if (conversation.isSwarm()) {
                list.add(conversation.loadTask);
            }
        }
        // Once the account reports its history loaded, the database step is skipped and only swarm
        // load tasks remain, so with no swarms the merged list is empty.
        if (!account.isHistoryLoaded()) {
            String accountId = account.accountId;
            AppDatabase db = this.conversationRepo;
            TaskRunner loadTask = new TaskRunner((byte) 9, db, accountId);
            SubscribeOnSingle query = new CallableSingle(loadTask, (byte) 5).subscribeOn(db.scheduler);
            SingleOperator withErrors = new SingleOperator(query, ErrorConsumer.LOAD_ERROR, (byte) 0);
            FallbackSupplier fallback = new FallbackSupplier((byte) 0);
            ObservableWrapper loader = new ObservableWrapper(withErrors, fallback, null);
            ConversationModelLoader modelLoader = new ConversationModelLoader(account, this);
            list.add(new CompletableOperator(loader, modelLoader, (byte) 6));
        }
        // All collected steps are merged, and the merge is chained with a single that emits the
        // account itself.
        ErrorObservable merged = new ErrorObservable(list, (byte) 3);
        CallableSingle accountSingle = ImageLoader.just(account);
        return new ChainedCompletable(accountSingle, merged, (byte) 1);
    }

    /**
     * Returns the same loader for an account on every call. The first caller, holding the
     * account's lock, combines getCachedLoader with the account's loading subject and stores the
     * result in historyLoader. Because the check and the store share one lock, two threads never
     * build two loaders.
     */
    public final ImageLoader buildLoadingObservable(DeviceAccount account) {
        CachedLoader cl;
        synchronized (account) {
            cl = account.historyLoader;
            if (cl == null) {
                Operation2 loadingObservable = account.loadingSubject;
                ChainedCompletable cachedLoader = this.getCachedLoader(account);
                ChainedCompletable observableCombined = new ChainedCompletable(cachedLoader, loadingObservable, (byte) 1);
                cl = new CachedLoader(observableCombined);
                account.historyLoader = cl;
            }
        }
        return cl;
    }

    /**
     * Combines the latest mode, preferences and contact-derived values, so a change in any of them
     * produces a new result. The contacts stream is switched on each emission, so only the inner
     * stream for the latest contacts is followed. withPresence reaches both the switch function
     * and the combiner.
     */
    public final Observable observeConversationChanges(DeviceAccount account, ConversationModel conversation, boolean withPresence) {
        account.getClass();
        conversation.getClass();
        return Observable.combineLatest(conversation.mode, conversation.preferences,
                conversation.contactsSubject.switchMap(new ConversationObserver(this, conversation, withPresence)),
                new CacheOption(conversation, withPresence, (byte) 6));
    }

    public final Observable observeConversation(ConversationModel conversation, boolean withPresence) {
        conversation.getClass();
        // An account the service does not know yields an empty stream rather than an error.
        DeviceAccount account = this.accountManager.getAccount(conversation.accountId);
        if (account == null) {
            return Observable.empty();
        }
        return observeConversationChanges(account, conversation, withPresence);
    }

    /**
     * One of the account's contacts as a single value, read when subscribed: with presence, the
     * newest state its stream holds; without, the contact as it is.
     */
    public final CacheValue observeContact(DeviceAccount account, FilterState contact, boolean withPresence) {
        account.getClass();
        contact.getClass();
        return new CacheValue() {
            @Override
            public void subscribeActual(SingleValueObserver observer) {
                observer.c(EmptyDisposable.INSTANCE);
                observer.onSuccess(withPresence ? contact.observable.getValue() : contact);
            }
        };
    }

    /**
     * A message with a messageId is treated as a swarm message and addressed by its
     * conversationId; otherwise the author's jami uri is used, and requireNonNull throws if the
     * chosen id is missing. For a read message the peer is told it was displayed: swarm messages
     * by messageId, others by daemon id string after the row is marked read. The conversation is
     * looked up and passed to ThumbnailOperator in every case, read or not.
     */
    public final void onConversationReceived(TextInteraction message) {
        String accountId = message.account;
        accountId.getClass();
        ContactAccount contact;
        if (message.messageId != null) {
            contact = new ContactAccount("swarm:", Objects.requireNonNull(message.conversationId));
        } else {
            contact = new ContactAccount("jami:", Objects.requireNonNull(message.getAuthor()));
        }
        if (message.isRead()) {
            String messageId = message.messageId;
            AccountService accountService = this.accountManager;
            if (messageId == null) {
                AppDatabase database = this.conversationRepo;
                StartOperation markRead = new StartOperation((byte) 5, database, message, accountId);
                // The database mark runs on its scheduler and its result is not observed.
                new ErrorObservable(markRead, (byte) 1).subscribeOn(database.scheduler).subscribe();
                String id = message.account;
                String daemonId = message.getDaemonIdString();
                daemonId.getClass();
                accountService.setMessageDisplayed(id, contact, daemonId);
            } else {
                accountService.setMessageDisplayed(message.account, contact, messageId);
            }
        }
        findConversation(contact, accountId)
                .subscribe(new ThumbnailOperator(this.historyStore), RxDefaults.ERROR_CONSUMER);
    }

    /**
     * Marks the newest unread interactions as read, records the newest non-invalid one as the last
     * event, stores the read state and tells the peer the displayed id. Returns that id, or null
     * when nothing was newly read, in which case nothing is sent and no notification is cleared.
     * Collecting and setting lastEvent happen under the conversation's lock; the database and
     * account service calls happen after it is released.
     */
    public final String sendPendingMessages(DeviceAccount account, ConversationModel conversation, boolean clearNotification) {
        ArrayList list;
        int index;
        synchronized (conversation) {
            list = new ArrayList<>();
            if (!conversation.isSwarm()) {
                // History is walked newest first. Unread TEXT items are marked read and collected,
                // other types are skipped, and the first TEXT item already read ends the walk.
                // Example: newest-first [unread text, call, unread text, read text, unread text]
                // collects the first and third items and stops at the fourth.
                for (Interaction interaction : conversation.history.descendingMap().values()) {
                    if (interaction.getType() == InteractionType.TEXT) {
                        if (!interaction.isRead()) {
                            interaction.read();
                            list.add(interaction);
                            continue;
                        }
                        break;
                    }
                }
            } else if (!conversation.messageList.isEmpty()) {
                // Walk back from the newest message over unread ones, invalid ones and the user's
                // own (built read), taking them; it stops at the first other message already read,
                // so after a reply the earlier unread ones are taken too. Example: messageList [A
                // read, B unread, C own] takes C and B and stops at A; lastDisplayedId is C. With
                // none unread, nothing is taken.
                int size = conversation.messageList.size();
                Interaction interaction;
                boolean unread = false;
                do {
                    if (size == 0) {
                        break;
                    }
                    ArrayList messages = conversation.messageList;
                    size--;
                    Object value = messages.get(size);
                    value.getClass();
                    interaction = (Interaction) value;
                    if (!interaction.isRead() || !interaction.isIncoming) {
                        unread |= !interaction.isRead();
                        interaction.read();
                        list.add(interaction);
                    }
                } while (interaction.getType() == InteractionType.INVALID || list.contains(interaction));
                if (!unread) list.clear();
                else conversation.lastDisplayedId = ((Interaction) list.get(0)).messageId;
            }
            int size = list.size();
            index = 0;
            int position = 0;
            Object candidate;
            // The list is newest first, so this finds the newest non-INVALID interaction; if every
            // entry is INVALID or the list is empty, lastEvent keeps its old value.
            do {
                if (position >= size) {
                    candidate = null;
                    break;
                }
                candidate = list.get(position);
                position++;
            } while (((Interaction) candidate).getType() == InteractionType.INVALID);
            Interaction lastEvent = (Interaction) candidate;
            if (lastEvent != null) {
                conversation.lastEvent = lastEvent;
                conversation.lastEventSubject.setValue(lastEvent);
            }
        }
        int size = list.size();
        String displayedId = null;
        while (index < size) {
            Object item = list.get(index);
            index++;
            Interaction interaction = (Interaction) item;
            // In a swarm every collected entry is marked read in the database and displayedId is
            // the first, newest entry collected.
            if (conversation.isSwarm()) {
                AppDatabase database = this.conversationRepo;
                String accountId = conversation.accountId;
                ContactAccount uri = conversation.uri;
                String messageId = interaction.messageId;
                messageId.getClass();
                database.markMessageRead(accountId, uri, messageId);
                if (displayedId == null) displayedId = interaction.messageId;
                continue;
            }
            Long daemonId = interaction.getDaemonId();
            // For other conversations, only the first non-zero daemon id, which is the newest,
            // becomes displayedId, written in hexadecimal: 255 becomes ff. A null or zero id is
            // skipped, but that interaction is still marked read.
            if (displayedId == null && daemonId != null && daemonId.longValue() != 0L) {
                long longValue = daemonId;
                RadixChecks.checkRadix(16);
                displayedId = Long.toString(longValue, 16);
                displayedId.getClass();
            }
            AppDatabase database = this.conversationRepo;
            String accountId = conversation.accountId;
            accountId.getClass();
            StartOperation markRead = new StartOperation((byte) 5, database, interaction, accountId);
            new ErrorObservable(markRead, (byte) 1).subscribeOn(database.scheduler).subscribe();
        }
        if (displayedId == null) {
            return null;
        }
        this.accountManager.setMessageDisplayed(account.accountId, conversation.uri, displayedId);
        // The notification is cleared only when something was displayed and the caller asked for
        // it.
        if (clearNotification) {
            NotificationSetupTask historyStore = this.historyStore;
            String id = account.accountId;
            historyStore.clearNotification(conversation.uri, id);
        }
        return displayedId;
    }

    /**
     * An unknown account gives a completable that fails with IllegalArgumentException. For a swarm
     * uri with an existing one-to-one conversation and no forceRequest, the contact is re-added
     * with the flag false and the call completes at once; every other swarm case asks the account
     * service to request the conversation. A non-swarm uri clears stored history for the raw uri,
     * and a TaggedWorker built with the account, uri and this manager is attached to that
     * completable; its other callbacks do nothing.
     */
    public final CompletableTask startConversation(String accountId, ContactAccount uri, boolean forceRequest) {
        accountId.getClass();
        uri.getClass();
        AccountService accountService = this.accountManager;
        DeviceAccount account = accountService.getAccount(accountId);
        if (account == null) {
            IllegalArgumentException error = new IllegalArgumentException("Unknown account");
            return new ErrorObservable(error, (byte) 0);
        }
        if (uri.isSwarm()) {
            ConversationModel existingConversation = account.getSwarm(uri.getRawRingId());
            if (existingConversation != null && existingConversation.mode.getValue() == ConversationMode.OneToOne) {
                if (!forceRequest) {
                    // A one-to-one conversation must have a contact; a null one throws here.
                    FilterState contact = existingConversation.getContact();
                    contact.getClass();
                    accountService.addContact(accountId, contact.uri.getRawRingId(), false);
                    return CompletedTask.INSTANCE;
                }
                return accountService.requestConversation(uri, accountId);
            }
            return accountService.requestConversation(uri, accountId);
        }
        String rawUri = uri.getRawUriString();
        CompletableTask history = this.conversationRepo.clearHistory(rawUri, accountId, true);
        TaggedWorker onComplete = new TaggedWorker((byte) 17, account, uri, this, accountId);
        EmptyConsumer emptyConsumer = RxDefaults.EMPTY_CONSUMER;
        EmptyAction emptyAction = RxDefaults.EMPTY_ACTION;
        return new PeekCompletable(history, onComplete, emptyConsumer, emptyAction);
    }

    /**
     * Starts a group conversation for the account and, once the daemon has made it, invites each
     * contact to it, in list order (Scope2 type 3); gives the new conversation.
     */
    public final SingleResult createConversation(String accountId, java.util.List<FilterState> contacts) {
        AccountService accounts = this.accountManager;
        return (SingleResult) new Scope2(accountId, accounts.daemonService, new ArrayList<>(contacts), (byte) 3).apply_2(accounts.getAccount(accountId));
    }

    /** Invites each contact to the account's conversation, in list order. */
    public static void inviteMembers(String accountId, String conversationId, java.util.List<FilterState> contacts) {
        for (FilterState contact : contacts) {
            JamiService.addConversationMember(accountId, conversationId, contact.uri.getRawUri());
        }
    }

    /**
     * A swarm message goes to the account service with 0, the body and replyTo, and the returned
     * completable is already complete, so it does not wait for delivery. Other conversations
     * ignore replyTo: a MessageSender runs on the runtime's executor, its result is mapped with
     * the conversation and body by MessageResultMapper, and the result becomes a completable that
     * follows that work.
     */
    public final CompletableTask sendTextMessage(ConversationModel conversation, ContactAccount to, String body, String replyTo) {
        conversation.getClass();
        to.getClass();
        body.getClass();
        if (conversation.isSwarm()) {
            String accountId = conversation.accountId;
            ContactAccount uri = conversation.uri;
            this.accountManager.sendConversationMessage(0, uri, accountId, body, replyTo);
            return CompletedTask.INSTANCE;
        }
        String accountId = conversation.accountId;
        String toUri = to.getUri();
        int count = ServiceHolder.DEFAULT_COUNT;
        accountId.getClass();
        MessageSender sender = new MessageSender(accountId, toUri, body, (byte) 1);
        SingleChain single = new PerformanceMedia(sender, (byte) 5);
        ScheduledExecutorService executor = this.runtime.executor;
        DefaultScheduler defaultScheduler = BackendRunner.defaultScheduler;
        ModeDispatchTask result = single.subscribeOn(new ExecutorScheduler(executor, (byte) 0))
                .map(new MessageResultMapper(conversation, body, this, (byte) 23));
        return new ErrorObservable(result, (byte) 2);
    }

    /**
     * For a swarm, the daemon's current preferences are read, merged with the given map by
     * MapUtils.merge, and the whole merged map is written back. For any other uri, each entry is
     * stored as a string in a SharedPreferences file named from the account id, an underscore and
     * the raw uri; for account a1 the name starts with a1_. Keys and values must be strings, or
     * the casts throw ClassCastException.
     */
    public final void setConversationPreferences(String accountId, ContactAccount uri, Map preferences) {
        accountId.getClass();
        uri.getClass();
        if (uri.isSwarm()) {
            String rawId = uri.getRawRingId();
            rawId.getClass();
            StringMap current = JamiService.getConversationPreferences(accountId, rawId);
            current.getClass();
            String conversationId = uri.getRawRingId();
            LinkedHashMap merged = MapUtils.merge(current, preferences);
            conversationId.getClass();

            JamiService.setConversationPreferences(accountId, conversationId, StringMap.toSwig(merged));
            return;
        }
        Context context = this.ringRequestStore.context;
        context.getClass();
        String rawUri = uri.getRawUriString();
        SharedPreferences sharedPreferences = context.getSharedPreferences(accountId + "_" + rawUri, 0);
        sharedPreferences.getClass();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.getClass();
        Set<Map.Entry<String, String>> entrySet = preferences.entrySet();
        for (Map.Entry entry : entrySet) {
            edit.putString((String) entry.getKey(), (String) entry.getValue());
        }
        // apply writes the file asynchronously, so a failure is not reported to the caller.
        edit.apply();
    }

    /**
     * Builds a new pipeline on each call that maps every emission of the account's conversations
     * through a MultiDispatcher holding the uri.
     */
    public final ModeDispatchTask findConversation(ContactAccount uri, String accountId) {
        accountId.getClass();
        uri.getClass();
        return observeAccountConversations(accountId)
                .map(
                        new MultiDispatcher(uri, (byte) 9));
    }
    // endregion

    /**
     * The TV search results: for each current account, its conversations and the lookups of the
     * typed queries combined into one result (TaggedHelper kind 19); a new account drops the
     * stream of the previous one.
     */
    public static io.reactivex.Observable mergeRequestStreams(ConversationManager manager, io.reactivex.Observable account, io.reactivex.Observable query) {
        manager.getClass();
        account.getClass();
        query.getClass();
        return account.switchMap(new TaggedHelper(query, manager, (byte) 19));
    }

    public static SearchObservable mapWithConversation(ConversationManager manager, Observable source, Observable other) {
        // For each value of source, switches to a TaggedHelper stream built from other and the
        // manager, dropping the previous inner stream, then wraps the result with a
        // CallEventHandler.
        manager.getClass();
        source.getClass();
        other.getClass();
        Observable switched = source.switchMap(new TaggedHelper(other, manager, (byte) 18));
        CallEventHandler handler = new CallEventHandler(manager, (byte) 9);
        return new SearchObservable(switched, handler, (byte) 1);
    }
}
