/*
 * Handles conversation and call events for a ConversationManager, with the kind byte choosing the
 * behaviour. As a mapping function, it turns call state changes into notification or history work,
 * accounts and account events into conversation streams, and search requests into filtered
 * results. As a consumer, it shows location-sharing notifications, records file transfers and
 * either accepts them or notifies about them, and files incoming text messages into the matching
 * conversation. Since kind is final, each instance handles exactly one of these cases.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import cx.ring.R;
import cx.ring.client.HomeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import net.valdedor.model.ConversationHistory;

public final class CallEventHandler implements Consumer3, Consumer2, Mapper {
    /**
     * Chooses the branch taken in apply and accept. apply handles 2 and 4 to 9, and any other
     * value falls into its default search case. accept handles 0 and 1, and any other value is
     * treated as a text message.
     */
    public final byte kind;
    public final ConversationManager service;

    public CallEventHandler(ConversationManager conversationManager, byte kind) {
        this.kind = kind;
        this.service = conversationManager;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 2: {
                // Call state change
                CallEvent event = (CallEvent) o;
                ConversationManager mgr = service;
                io.reactivex.Completable result;
                // An event with neither a call id nor an alternate id cannot be matched to an
                // interaction, so it produces the empty result.
                if (event.callId == null && event.alternateId == null) {
                    result = CompletedTask.INSTANCE;
                } else {
                    CallState callState = event.state;
                    CallState ringing = CallState.RINGING;
                    boolean isIncoming;
                    // Only a ringing call marked incoming counts as incoming. This flag later
                    // picks the notification path and is passed to the audio setup.
                    if (callState == ringing && event.incoming) {
                        isIncoming = true;
                    } else {
                        isIncoming = false;
                    }
                    DeviceAccount account = mgr.accountManager.getAccount(event.accountId);
                    if (account == null) {
                        result = CompletedTask.INSTANCE;
                    } else {
                        FilterState contact = event.contact;
                        ContactAccount conversationUri = event.conversationUri;
                        String logTag = ConversationManager.TAG;
                        String cid = event.callId;
                        ContactAccount remoteUri;
                        Subscriptions contactConversation;
                        // The contact's current conversation URI is read here only for the log
                        // line below.
                        if (contact != null && (contactConversation = contact.conversationUri) != null) {
                            remoteUri = (ContactAccount) contactConversation.getValue();
                        } else {
                            remoteUri = null;
                        }
                        ViewBinder.info(logTag,
                            "CallStateChange " + cid + "->" + callState + " conversationId:" + conversationUri + " contact:" + contact + " " + remoteUri);
                        ConversationModel conversation;
                        // When the event has no conversation URI, the lookup tries the contact's
                        // current conversation URI first and then the contact's own URI. With
                        // neither a URI nor a contact, no conversation is found and the call
                        // interaction stays null.
                        if (conversationUri == null) {
                            if (contact == null) {
                                conversation = null;
                            } else {
                                conversation = account.getConversation((ContactAccount) contact.conversationUri.getValue());
                                if (conversation == null)
                                    conversation = account.getConversation(contact.uri);
                            }
                        } else {
                            conversation = account.getConversation(conversationUri);
                        }
                        Conference callInteraction;
                        if (conversation != null) {
                            String alternateId = event.alternateId;
                            // The alternate id takes precedence over the call id when searching
                            // the conversation's interactions.
                            callInteraction = conversation.findConference(alternateId == null ? event.callId : alternateId);
                            if (callInteraction == null) {
                                callInteraction = new Conference(event.accountId, event.callId);
                                callInteraction.participants.add(event.callId);
                                // A new interaction is not added for a call that is already over.
                                // The method returns the empty result at once, skipping the audio
                                // and notification steps.
                                if (callState == CallState.OVER)
                                    return CompletedTask.INSTANCE;
                                conversation.addConference(callInteraction);
                                account.updateConversation(conversation);
                            }
                        } else {
                            callInteraction = null;
                        }
                        MediaCallHandler audioService = mgr.transferRegistry;
                        boolean isVideo = event.isVideo();
                        MediaCallHandler presenterRef = audioService;
                        // The audio reset and the loader subscription both happen while holding
                        // the presenter's monitor, so other code synchronized on it sees them
                        // together.
                        synchronized (presenterRef) {
                            String tag = MediaCallHandler.TAG;
                            CallState currentState = event.state;
                            Log.d(tag,
                                "updateAudioState " + callInteraction + ": Call state updated to " + currentState
                                + " Call is incoming: " + isIncoming + " Call is video: " + isVideo);
                            // Audio is reset to false for an ongoing call, and also whenever the
                            // presenter is not ready.
                            if (event.state.isOver() || !presenterRef.ready) {
                                presenterRef.setSpeaker(false);
                            }
                            CompositeDisposable disposables = presenterRef.disposables;
                            // The contact loader is observed on the default scheduler. The capture
                            // options and the snapshot carry the incoming and video flags to the
                            // code that runs when it emits, and the subscription is kept in the
                            // presenter's disposables.
                            disposables.add(event.loader.observeOn(BackendRunner.ioScheduler)
                                    .subscribe(loaded -> presenterRef.routeCallAudio(event, isIncoming, isVideo),
                                            error -> presenterRef.routeCallAudio(event, isIncoming, isVideo)));
                        }
                        ViewBinder.info(logTag, "CALL_STATE_CHANGED : updating call state to " + callState);
                        // The first of these states to arrive stamps the start time. Later events
                        // keep that value because the check requires startTime to still be 0.
                        if ((callState == CallState.CONNECTING
                                || callState == ringing
                                || callState == CallState.NONE
                                || callState == CallState.SEARCHING
                                || callState == CallState.CURRENT)
                            && event.startTime == 0L) {
                            event.startTime = System.currentTimeMillis();
                        }
                        io.reactivex.Completable empty = CompletedTask.INSTANCE;
                        // An incoming call gets a call notification. A CURRENT or RINGING call
                        // that is not incoming also gets one, in the last branch. Any other state
                        // runs the history work below if it reports isOngoing, and otherwise gives
                        // the empty result.
                        if (isIncoming) {
                            NotificationSetupTask nm = mgr.historyStore;
                            result = NotificationSetupTask.createCallSingle(nm, callInteraction, false);
                            mgr.transferRegistry.onCallAdded(event.callId);
                        } else if (callState != CallState.CURRENT && callState != ringing) {
                            if (callState.isOver()) {
                                if (callInteraction != null) {
                                    result = NotificationSetupTask.createCallSingle(mgr.historyStore, callInteraction, true);
                                } else {
                                    // Without an interaction, the result is a deferred single
                                    // wrapping a listener bound to the manager, instead of a call
                                    // notification.
                                    result = io.reactivex.Completable.fromAction(() -> mgr.historyStore.cancelCallNotification(event.callId));
                                }
                                mgr.transferRegistry.onCallEnded();
                                long now = System.currentTimeMillis();
                                // Missing start and end times are both filled with the same
                                // current time, so the start time copied into the history entry
                                // below is never 0.
                                if (event.startTime == 0L) event.startTime = now;
                                if (event.endTime == 0L) event.endTime = now;
                                ConversationModel historyConversation;
                                // History is written only when this call was still listed in the
                                // interaction (remove returned true), the conversation exists, and
                                // it is not a swarm. Because the call is removed here, a repeated
                                // event for the same call fails the check and does not write
                                // history twice.
                                if (callInteraction != null
                                        && callInteraction.participants.remove(event.callId)
                                        && conversation != null
                                        && !conversation.isSwarm()) {
                                    ViewBinder.info(logTag, "Adding call history for conversation " + conversation.uri);
                                    CallHistoryEntry entry = new CallHistoryEntry();
                                    entry.missed = true;
                                    entry.account = event.accountId;
                                    String rawCallId = event.callId;
                                    try {
                                        // A call id that is not a decimal long throws here. The
                                        // exception is logged, and this step leaves the entry's
                                        // call id unset.
                                        entry.setDaemonId(rawCallId != null ? Long.valueOf(Long.parseLong(rawCallId)) : null);
                                    } catch (Exception exc) {
                                        String tag2 = CallHistoryEntry.TAG;
                                        String msg = "Can't parse CallId " + entry.getId();
                                        if (AppLog.logService == null) {
                                            Logger2.fail("mLogService");
                                            throw null;
                                        }
                                        Log.e(tag2, msg);
                                    }
                                    entry.isIncoming = event.incoming;
                                    entry.setTimestamp(event.startTime);
                                    entry.endTime = event.endTime;
                                    entry.setType(InteractionType.CALL);
                                    entry.contact = event.contact;
                                    // missed was first set to true and is now recomputed from the
                                    // duration, so only a zero-length call ends up marked missed.
                                    entry.missed = entry.getDuration().longValue() == 0L;
                                    io.reactivex.Completable store = mgr.conversationRepo.storeCall(
                                        account.accountId, conversation, entry);
                                    ConversationModel stored = historyConversation = conversation;
                                    io.reactivex.Completable callback = store.doOnComplete(() -> {
                                        stored.addInteraction(entry);
                                        account.updateConversation(stored);
                                    });
                                    // Wraps the notification result chosen above and the store
                                    // callback into one SwitchingSingle, which is returned to the
                                    // caller.
                                    result = result.andThen(callback);
                                } else {
                                    historyConversation = conversation;
                                }
                                // Once the interaction has no calls left and no pending call, it
                                // is removed from the conversation and the updated interaction
                                // list is saved.
                                if (historyConversation != null && callInteraction != null
                                        && callInteraction.participants.isEmpty() && callInteraction.pendingCall == null) {
                                    ArrayList updated = historyConversation.conferences;
                                    updated.remove(callInteraction);
                                    historyConversation.conferencesSubject.setValue(new ArrayList<>(updated));
                                }
                            } else {
                                result = empty;
                            }
                        } else {
                            NotificationSetupTask nm = mgr.historyStore;
                            result = NotificationSetupTask.createCallSingle(nm, callInteraction, false);
                        }
                    }
                }
                return result;
            }
            case 4: {
                LocationEvent event = (LocationEvent) o;
                ConversationManager mgr = service;
                // Maps the account's conversation stream with a helper that holds both the event
                // and the manager.
                return mgr.observeAccountConversations(event.accountId)
                        .map(new TaggedHelper(event, mgr, (byte) 16));
            }
            case 5: return service.buildLoadingObservable((DeviceAccount) o);
            case 6: {
                ConversationModel conversation = (ConversationModel) o;
                ConversationManager mgr = service;
                // Combines the conversation's contact updates with its profile updates, which are
                // switched through a helper bound to the manager, and converts the combined stream
                // with toSingle.
                return io.reactivex.Observable.combineLatest(conversation.contactsSubject,
                        conversation.contactsSubject.switchMap(new TaggedHelper(mgr, conversation, (byte) 17)),
                        (contacts, loaded) -> conversation).firstOrError();
            }
            case 7: return service.buildLoadingObservable((DeviceAccount) o);
            case 8: {
                DeviceAccount account = (DeviceAccount) o;
                // Filters the account's conversations with FILTER_ACTIVE, maps them through the
                // manager, and wraps the flow with an identity function in a SearchObservable.
                io.reactivex.Observable flow = account.conversationsSubject
                    .map(list -> {
                        ArrayList active = new ArrayList<>();
                        for (ConversationModel conversation : (List<ConversationModel>) list) {
                            if (conversation.mode.getValue() != ConversationMode.Request) active.add(conversation);
                        }
                        return active;
                    })
                    .map(active -> io.reactivex.Observable.fromIterable((List<ConversationModel>) active)
                            .flatMap(conversation -> service.observeConversation(conversation, true)));
                io.reactivex.functions.Function identity = io.reactivex.internal.functions.Functions.identity();
                return new SearchObservable(flow, identity, (byte) 1);
            }
            case 9: {
                SearchRequest request = (SearchRequest) o;
                List conversations = request.conversations;
                String query = request.query;
                io.reactivex.Single single;
                // A blank query or an empty conversation list skips the search and returns the
                // request unchanged.
                if (!StringHelper.isBlank(query) && !conversations.isEmpty()) {
                    // Lowercasing with Locale.ROOT keeps matching independent of the device
                    // language, for example the Turkish dotted i.
                    String lowerQuery = query.toLowerCase(Locale.ROOT);
                    ConversationManager mgr = service;
                    // Each conversation adds one source: its contacts, filtered by the lowercased
                    // query and paired with the conversation. The sources are then merged,
                    // collected, and mapped back onto the request.
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(conversations, 10));
                    for (ConversationModel conversation : (List<ConversationModel>) conversations) {
                        io.reactivex.Single contacts = mgr.contactStore.getContacts(conversation);
                        io.reactivex.functions.Predicate filter = found -> SyncStateRepository.matches((List<FilterState>) found, lowerQuery);
                        io.reactivex.Maybe filtered = contacts.filter(filter);
                        io.reactivex.functions.Function wrapper = found -> conversation;
                        list.add(filtered.map(wrapper));
                    }
                    io.reactivex.Flowable merged = io.reactivex.Maybe.merge(list);
                    single = merged.toList().map(found -> new SearchRequest((List) found, request.source, request.query));
                } else {
                    single = io.reactivex.Single.just(request);
                }
                return single.toObservable();
            }
            default: {
                SearchRequest request = (SearchRequest) o;
                List conversations = request.conversations;
                String query = request.query;
                io.reactivex.Single single;
                // Runs the same search as kind 9 with different filter and wrapper variants. When
                // the query is blank or there are no conversations, it returns a new request with
                // an empty item list that keeps the source and query, not the original request.
                if (!StringHelper.isBlank(query) && !conversations.isEmpty()) {
                    String lowerQuery = query.toLowerCase(Locale.ROOT);
                    ConversationManager mgr = service;
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(conversations, 10));
                    for (ConversationModel conversation : (List<ConversationModel>) conversations) {
                        io.reactivex.Single contacts = mgr.contactStore.getContacts(conversation);
                        io.reactivex.functions.Predicate filter = found -> SyncStateRepository.matches((List<FilterState>) found, lowerQuery);
                        io.reactivex.Maybe filtered = contacts.filter(filter);
                        io.reactivex.functions.Function wrapper = found -> conversation;
                        list.add(filtered.map(wrapper));
                    }
                    io.reactivex.Flowable merged = io.reactivex.Maybe.merge(list);
                    single = merged.toList().map(found -> new SearchRequest((List) found, request.source, request.query));
                } else {
                    single = io.reactivex.Single.just(new SearchRequest(EmptyItems.INSTANCE, request.source, query));
                }
                return single.toObservable();
            }
        }
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0: {
                // Location sharing started: show a notification and follow the updates
                ContactBinding data = (ContactBinding) arg;
                ConversationManager self = service;
                String logTag = ConversationManager.TAG;
                ContactLocationEntry sharing = (ContactLocationEntry) data.second;
                String message = "Location reception started for " + sharing.contact;
                if (AppLog.logService == null) {
                    Logger2.fail("mLogService");
                    throw null;
                }
                Log.e(logTag, message);
                NotificationSetupTask nm = self.historyStore;
                DeviceAccount account = (DeviceAccount) data.first;
                ConversationModel conversation = sharing.conversation;
                Context ctx = nm.context;
                // The notification is posted only if the conversation allows it. The update
                // subscription below is set up either way.
                if (conversation.shouldNotify()) {
                    ContactBinding contactInfo = null;
                    // The contact's bitmap and name are fetched with a blocking call. Any failure
                    // leaves contactInfo null, which gives a notification with no large icon and a
                    // null name in its text.
                    try {
                        contactInfo = self.contactStore.getContacts(conversation)
                            .map(found -> nm.getContactInfo(conversation, found)).blockingGet();
                    } catch (Exception e) {}
                    String accountId = conversation.accountId;
                    ContactAccount peerUri = conversation.uri;
                    // The target URI is the base URI plus the encoded account id and the raw peer
                    // URI. The intent asks HomeActivity to open it with the map shown.
                    Uri uri = MessageUris.BASE_URI.buildUpon().appendEncodedPath(accountId)
                        .appendEncodedPath(peerUri.getRawUri()).build();
                    Intent intent = new Intent("android.intent.action.VIEW", uri, ctx, HomeActivity.class)
                            .setFlags(603979776).putExtra("showMap", true);
                    NotificationBuilder builder = new NotificationBuilder(ctx, "messages");
                    builder.category = "msg";
                    builder.priority = 1;
                    builder.setDefaults(-1);
                    builder.visibility = 1;
                    builder.notification.icon = R.drawable.ic_notification;
                    builder.setLargeIcon(contactInfo != null ? (Bitmap) contactInfo.first : null);
                    builder.contentText = NotificationBuilder.limitLength(
                        ctx.getString(R.string.location_share_notification, contactInfo != null ? (String) contactInfo.second : null));
                    // A random request code gives each pending intent its own identity, so an
                    // earlier pending intent is not reused.
                    int requestCode = nm.random.nextInt();
                    String authority = MessageUris.AUTHORITY;
                    builder.contentIntent = PendingIntent.getActivity(ctx, requestCode, intent, 67108864);
                    builder.setFlag(16, false);
                    Resources resources = ctx.getResources();
                    ThreadLocal tempValue = ResourceHelper.TEMP_VALUE;
                    builder.color = resources.getColor(R.color.notification_color, null);
                    // The id hashes the fixed text together with the URI, so a second share from
                    // the same conversation replaces the earlier notification instead of adding a
                    // new one.
                    nm.notificationManager.notify(Objects.hash("Location", uri), builder.build());
                }
                CompositeDisposable disposables = self.disposables;
                io.reactivex.Observable updates = sharing.location;
                DispatchTask3 consumer = new DispatchTask3(self, data, (byte) 10);
                // Location updates are followed through a tap observable that passes each one to a
                // consumer bound to the manager and this data. The subscription goes into the
                // manager's disposables, and errors go to the shared error consumer.
                disposables.add(updates.doOnComplete(consumer::run).subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), RxDefaults.ERROR_CONSUMER));
                return;
            }
            case 1: {
                FileTransferInteraction transfer = (FileTransferInteraction) arg;
                ConversationManager self = service;
                String accountId = transfer.account;
                // The account is looked up by id and used without a null check, so the event's
                // account must already be known to the account manager.
                DeviceAccount account = self.accountManager.getAccount(accountId);
                ViewBinder.debug(DeviceAccount.TAG,
                    "Account onDataTransferEvent " + transfer.fileId);
                ConversationModel contactItem = account.getConversation(transfer.conversationId);
                TransferState2 eventState = transfer.transferStatus;
                // Transfer bookkeeping is synchronized on the conversation. A newly created
                // transfer is added and the account is asked to update the conversation; any other
                // state updates the existing entry.
                synchronized (contactItem) {
                    if (eventState == TransferState2.TRANSFER_CREATED) {
                        contactItem.addFileTransfer(transfer);
                        account.updateConversation(contactItem);
                    } else {
                        contactItem.updateFileTransfer(transfer, eventState);
                    }
                }
                FileTransferInteraction interaction = transfer;
                TransferState2 state = interaction.transferStatus;
                String tag = ConversationManager.TAG;
                // The preference value, default 30, is shifted left by 20, which multiplies it by
                // 1048576: 30 gives 31457280. A stored 256 gives 268435456, and the checks treat
                // that value as no size limit.
                int maxSize = self.ringRequestStore.context.getSharedPreferences("account_".concat(accountId), 0)
                        .getInt("acceptIncomingFilesMaxSize", 30) << 20;
                // Applies the same rule as the acceptance check below, computed here for the log
                // line.
                boolean allowed = maxSize != 268435456 && interaction.totalSize > maxSize ? false : true;

                ViewBinder.debug(tag, "handleDataTransferEvent " + state + " " + allowed);
                // Only incoming transfers that are awaiting the host or have a file available are
                // accepted automatically, and only within the size limit. Accepting returns early
                // and skips the notification.
                if (interaction.isIncoming && (state == TransferState2.TRANSFER_AWAITING_HOST
                    || state == TransferState2.FILE_AVAILABLE)) {
                    int maxBytes = self.ringRequestStore.context.getSharedPreferences("account_".concat(accountId), 0)
                            .getInt("acceptIncomingFilesMaxSize", 30) << 20;
                    if (maxBytes == 268435456 || interaction.totalSize <= maxBytes) {
                        AccountService as = self.accountManager;
                        String from = interaction.displayName;
                        as.acceptTransfer(contactItem, from, interaction);
                        return;
                    }
                }

                NotificationSetupTask nm = self.historyStore;
                boolean hasActive = contactItem.hasActiveTransfer;
                Log.d("x03", "handleDataTransferNotification, a data transfer event is in progress " + hasActive);
                Thread mainThread = MainScheduler.MAIN_THREAD;
                // When isOnMainThread reports true, no notification work is done.
                if (!MainScheduler.isOnMainThread(nm.context)) {
                    // Without an active transfer, the work is scheduled as a task. With one, a
                    // notification for the conversation URI is posted at once, titled with the
                    // display name or, if that is null, the transfer id.
                    if (!hasActive) {
                        nm.scheduler.schedule(new DispatchTask2(nm, contactItem, interaction, (byte) 24));
                    } else {
                        String uriAccountId = contactItem.accountId;
                        ContactAccount peerUri = contactItem.uri;
                        Uri base = MessageUris.BASE_URI;
                        Uri.Builder builder = base.buildUpon().appendEncodedPath(uriAccountId);
                        builder = builder.appendEncodedPath(peerUri.getRawUri());
                        Uri conversationUri = builder.build();
                        String displayName = interaction.displayName;
                        nm.postNotification(conversationUri,
                            displayName == null ? String.valueOf(interaction.fileId) : displayName);
                    }
                }
                return;
            }
            default: {
                ContactBinding contactBinding = (ContactBinding) arg;
                DeviceAccount account = (DeviceAccount) contactBinding.first;
                TextInteraction textInteraction = (TextInteraction) contactBinding.second;
                String content = textInteraction.getBody();
                ConversationModel target = null;
                // A non-empty text is matched against each conversation's interactions, and the
                // first conversation that finds an interaction for it is used.
                if (content != null && content.length() != 0) {
                    Iterator it = account.conversations.values().iterator();
                    while (it.hasNext()) {
                        ConversationModel c = (ConversationModel) it.next();
                        if (c.findInteraction(content) != null) {
                            target = c;
                            break;
                        }
                    }
                }

                ConversationModel result = target;
                // If nothing matched, a conversation is created from the sender URI in the
                // message's history. The message is pointed at the new conversation's history
                // before it is added.
                if (result == null) {
                    Pattern pattern = ContactAccount.URI_PATTERN;
                    ConversationHistory history = textInteraction.getConversation();
                    String senderId = history.getParticipant();
                    result = account.createConversation(new ContactAccount(null, senderId));
                    textInteraction.conversation = result.getHistory();
                }

                result.addInteraction(textInteraction);
                account.updateConversation(result);
                ConversationManager cm = service;
                // The manager is notified only after the interaction has been added and the
                // conversation updated.
                cm.onConversationReceived(textInteraction);
                return;
            }
        }
    }
}
