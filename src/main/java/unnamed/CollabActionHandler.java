/*
 * Routes results and events from the collaborative editor's background streams back into
 * CollabEditorActivity, with one class acting as consumer, mapper and filter. The type byte picks
 * the branch of accept: error reporting, added attachments, peer awareness, the first load of
 * document state, the document name and the history list; apply and test ignore it. When the
 * initial state arrives (branch 6), the editor is shown, queued updates are replayed and only then
 * are the service's live streams subscribed, with new instances of this class for the awareness,
 * attachment and name branches and the path-event filter. Every branch that builds a filter or
 * call reads the activity's path and documentId, which must already be set.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import cx.ring.R;
import cx.ring.client.CollabEditorActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CollabActionHandler implements Consumer2, Consumer3, Handler3, io.reactivex.functions.Consumer {
    /**
     * Chooses the branch of accept; values handled explicitly are 1, 2, 3, 4, 6 and 7, and any
     * other value falls to the default branch, which expects a ContactBinding.
     */
    public final byte type;
    /**
     * Activity whose fields and views every method reads and changes; all instances created while
     * loading one document share the same activity.
     */
    public final CollabEditorActivity activity;

    public CollabActionHandler(CollabEditorActivity collabEditorActivity, byte b) {
        this.type = b;
        this.activity = collabEditorActivity;
    }

    @Override
    public final void accept(Object obj) {
        byte b = this.type;
        CollabEditorActivity collabEditorActivity = this.activity;
        switch (b) {
            case 1:
                Throwable th = (Throwable) obj;
                // The getClass calls in each branch only force a NullPointerException for a null
                // element before any work is done.
                th.getClass();
                AppLog.logError(CollabEditorActivity.TAG, "attachment", th);
                // An AttachmentException selects its own message resource; every other failure
                // shows the generic attachment message.
                collabEditorActivity.showMessage(th instanceof AttachmentException ? R.string.collab_attach_invalid : R.string.collab_attach_failed);
                break;
            case 2:
                Throwable th2 = (Throwable) obj;
                th2.getClass();
                AppLog.logError(CollabEditorActivity.TAG, "export", th2);
                // Export failures are logged with the throwable and always show the same message,
                // whatever the cause.
                collabEditorActivity.showMessage(R.string.collab_export_failed);
                break;
            case 3:
                String str = (String) obj;
                str.getClass();
                // The attachment string is JSON-quoted so it reaches the script call
                // attachmentAdded as one string argument.
                collabEditorActivity.runJs("attachmentAdded", new String[]{CollabEditorActivity.jsString(str)});
                break;
            case 4:
                AwarenessChangedEvent update = (AwarenessChangedEvent) obj;
                update.getClass();
                long clock = update.eventTime;
                String peerId = update.peerId;
                String tag = CollabEditorActivity.TAG;
                // pendingRequests maps each peer ID to its cached PeerInfo; a miss means this peer
                // is seen for the first time and its label and colour are built once.
                HashMap hashMap = collabEditorActivity.pendingRequests;
                PeerInfo peerInfo = (PeerInfo) hashMap.get(peerId);
                if (peerInfo == null) {
                    int[] colors = CollabEditorActivity.PARTICIPANT_COLORS;
                    // Colours rotate by how many peers are already cached: with 8 colours and 10
                    // cached peers the new peer gets index 10 % 8 = 2, so colours repeat once
                    // peers outnumber them.
                    int color = colors[hashMap.size() % colors.length];
                    AccountService accountService = collabEditorActivity.activityHelper;
                    if (accountService == null) {
                        // The account service and the path must both be set; a null one is
                        // reported through Logger2.throwUninitialized before the peer is cached.
                        Logger2.throwUninitialized("accountService");
                        throw null;
                    }
                    ConversationPath path = collabEditorActivity.path;
                    if (path == null) {
                        Logger2.throwUninitialized("path");
                        throw null;
                    }
                    DeviceAccount account = accountService.getAccount(path.accountId);
                    // Without a matching account the name lookup is skipped, but the peer is still
                    // cached below with its short label.
                    if (account != null) {
                        FilterState filterState = account.getFilterState(peerId);
                        DisposableBag disposables = collabEditorActivity.disposables;
                        Subscriptions stream = filterState.observable;
                        stream.getClass();
                        // Only the first value of the peer's filter-state stream is taken and
                        // delivered on the main thread, so PeerNameUpdater runs at most once per
                        // new peer and may touch views.
                        AsyncResult result = new FirstElementSingle(stream).observeOn(UiSchedulers.mainThread());
                        PeerNameUpdater nameUpdater = new PeerNameUpdater(collabEditorActivity, color, peerId);
                        CollabErrorHandler errorHandler = CollabErrors.PEER_PROFILE;
                        SubjectObservable.ConsumerObserver observer = new SubjectObservable.ConsumerObserver(nameUpdater, errorHandler);
                        result.subscribe(observer);
                        // The observer joins the activity's disposables, so the pending lookup is
                        // disposed together with the editor's other subscriptions.
                        disposables.add(observer);
                    }
                    // The label is the first 8 characters of the peer ID: "abcdef0123" becomes
                    // "abcdef01", while a 5-character ID stays whole.
                    peerInfo = new PeerInfo(peerId.length() > 8 ? peerId.substring(0, 8) : peerId, color);
                    hashMap.put(peerId, peerInfo);
                }
                // Each update records peer and clock joined by a slash, e.g. peer "abc" at clock
                // 12 adds "abc/12".
                collabEditorActivity.participants.add(peerId + "/" + clock);
                // Masking with 0xffffff drops the alpha byte before formatting: colour 0xFF3366CC
                // becomes "#3366CC", and a value below 0x100000 is zero-padded to six digits.
                collabEditorActivity.runJs("applyAwareness", new String[]{CollabEditorActivity.jsString(peerId), String.valueOf(clock), CollabEditorActivity.jsString(update.state), CollabEditorActivity.jsString(peerInfo.label), CollabEditorActivity.jsString(String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(peerInfo.color & 0xffffff)}, 1)))});
                collabEditorActivity.updateSubtitle();
                break;
            case 6:
                byte[] bArr = (byte[]) obj;
                bArr.getClass();
                // An empty state array counts as a failed open: the editor shows the error text
                // instead of content, and none of the live streams below are subscribed.
                if (bArr.length == 0) {
                    String logTag = CollabEditorActivity.TAG;
                    String openedId = collabEditorActivity.documentId;
                    if (openedId == null) {
                        Logger2.throwUninitialized("documentId");
                        throw null;
                    }
                    String message = "open " + openedId + ": the daemon returned no state";
                    logTag.getClass();
                    // Logging requires AppLog.mLogService to be set; otherwise Logger2.throwUninitialized
                    // is reached before Log.e.
                    if (AppLog.mLogService == null) {
                        Logger2.throwUninitialized("mLogService");
                        throw null;
                    }
                    Log.e(logTag, message);
                    EditorBinding binding1 = collabEditorActivity.binding;
                    if (binding1 == null) {
                        Logger2.throwUninitialized("binding");
                        throw null;
                    }
                    binding1.progressIndicator.setVisibility(8);
                    EditorBinding binding2 = collabEditorActivity.binding;
                    if (binding2 == null) {
                        Logger2.throwUninitialized("binding");
                        throw null;
                    }
                    binding2.statusText.setVisibility(0);
                    EditorBinding binding3 = collabEditorActivity.binding;
                    if (binding3 == null) {
                        Logger2.throwUninitialized("binding");
                        throw null;
                    }
                    binding3.statusText.setText(R.string.collab_open_failed);
                } else {
                    collabEditorActivity.dirty = true;
                    ArrayList arrayList = collabEditorActivity.pendingItems;
                    DisposableBag disposableBag = collabEditorActivity.disposables;
                    // The raw state is Base64-encoded into a single string and JSON-quoted so the
                    // binary data can cross into the script call applyUpdate.
                    String encoded = Base64.encodeToString(bArr, 2);
                    encoded.getClass();
                    collabEditorActivity.runJs("applyUpdate", new String[]{CollabEditorActivity.jsString(encoded)});
                    EditorBinding binding4 = collabEditorActivity.binding;
                    if (binding4 == null) {
                        Logger2.throwUninitialized("binding");
                        throw null;
                    }
                    binding4.progressIndicator.setVisibility(8);
                    EditorBinding binding5 = collabEditorActivity.binding;
                    if (binding5 == null) {
                        Logger2.throwUninitialized("binding");
                        throw null;
                    }
                    binding5.editorWebView.setVisibility(0);
                    // Strings queued in pendingItems are applied only after the base state so they
                    // land on top of it, and the list is cleared afterwards so none is replayed
                    // twice.
                    int size = arrayList.size();
                    int i = 0;
                    while (i < size) {
                        Object pending = arrayList.get(i);
                        i++;
                        collabEditorActivity.applyUpdate((String) pending);
                    }
                    arrayList.clear();

                    // Each subscription below narrows a service stream to this account,
                    // conversation and document, switches to the main thread and joins the
                    // disposables bag; all start only after the initial state is shown, so no live
                    // event is applied before it.
                    CollaborationService service1 = collabEditorActivity.getCollaborationService();
                    ConversationPath path1 = collabEditorActivity.path;
                    if (path1 == null) {
                        Logger2.throwUninitialized("path");
                        throw null;
                    }
                    String accountId1 = path1.accountId;
                    ContactAccount uri1 = path1.getConversationUri();
                    String documentId1 = collabEditorActivity.documentId;
                    if (documentId1 == null) {
                        Logger2.throwUninitialized("documentId");
                        throw null;
                    }
                    accountId1.getClass();
                    uri1.getClass();
                    // Document updates pass UPDATE_FILTER and UPDATE_MAPPER after the document
                    // filter, then go to CollabEventHandler branch 2.
                    disposableBag.add(service1.documentUpdates.filter(new DocumentFilter(accountId1, uri1, documentId1, (byte) 4)).filter(CollabLambdas.UPDATE_FILTER).map(CollabFunctions.UPDATE_MAPPER).observeOn(UiSchedulers.mainThread())
                            .subscribe(new CollabEventHandler(collabEditorActivity, (byte) 2), CollabErrors.UPDATES));

                    CollaborationService service2 = collabEditorActivity.getCollaborationService();
                    ConversationPath path2 = collabEditorActivity.path;
                    if (path2 == null) {
                        Logger2.throwUninitialized("path");
                        throw null;
                    }
                    String accountId2 = path2.accountId;
                    ContactAccount uri2 = path2.getConversationUri();
                    String documentId2 = collabEditorActivity.documentId;
                    if (documentId2 == null) {
                        Logger2.throwUninitialized("documentId");
                        throw null;
                    }
                    accountId2.getClass();
                    uri2.getClass();
                    // Awareness events come back into this class, branch 4 of accept, which caches
                    // the peer and forwards the state to the page.
                    disposableBag.add(service2.awarenessUpdates.filter(new DocumentFilter(accountId2, uri2, documentId2, (byte) 1)).observeOn(UiSchedulers.mainThread())
                            .subscribe(new CollabActionHandler(collabEditorActivity, (byte) 4), CollabErrorLoggers.AWARENESS));

                    CollaborationService service3 = collabEditorActivity.getCollaborationService();
                    ConversationPath path3 = collabEditorActivity.path;
                    if (path3 == null) {
                        Logger2.throwUninitialized("path");
                        throw null;
                    }
                    String accountId3 = path3.accountId;
                    ContactAccount uri3 = path3.getConversationUri();
                    String documentId3 = collabEditorActivity.documentId;
                    if (documentId3 == null) {
                        Logger2.throwUninitialized("documentId");
                        throw null;
                    }
                    accountId3.getClass();
                    uri3.getClass();
                    disposableBag.add(service3.peerEvents.filter(new DocumentFilter(accountId3, uri3, documentId3, (byte) 2)).observeOn(UiSchedulers.mainThread())
                            .subscribe(new CollabEventHandler(collabEditorActivity, (byte) 3), CollabErrors.PEER_EVENTS));

                    // Path events are filtered by test on a new instance of this class, which
                    // matches account, device ID against the conversation URI string, and document
                    // ID.
                    disposableBag.add(collabEditorActivity.getCollaborationService().pathEvents.filter(new CollabActionHandler(collabEditorActivity, (byte) 5)).observeOn(UiSchedulers.mainThread())
                            .subscribe(new CollabEventHandler(collabEditorActivity, (byte) 4), CollabErrorLoggers.PATH_EVENTS));

                    CollaborationService service4 = collabEditorActivity.getCollaborationService();
                    ConversationPath path4 = collabEditorActivity.path;
                    if (path4 == null) {
                        Logger2.throwUninitialized("path");
                        throw null;
                    }
                    String accountId4 = path4.accountId;
                    ContactAccount uri4 = path4.getConversationUri();
                    String documentId4 = collabEditorActivity.documentId;
                    if (documentId4 == null) {
                        Logger2.throwUninitialized("documentId");
                        throw null;
                    }
                    accountId4.getClass();
                    uri4.getClass();
                    // Status events are converted by STATUS_MAPPER before CollabEventHandler
                    // branch 1 receives them.
                    disposableBag.add(service4.statusEvents.filter(new DocumentFilter(accountId4, uri4, documentId4, (byte) 3)).map(CollabFunctions.STATUS_MAPPER).observeOn(UiSchedulers.mainThread())
                            .subscribe(new CollabEventHandler(collabEditorActivity, (byte) 1), CollabErrors.STATUS_EVENTS));

                    CollaborationService service5 = collabEditorActivity.getCollaborationService();
                    ConversationPath path5 = collabEditorActivity.path;
                    if (path5 == null) {
                        Logger2.throwUninitialized("path");
                        throw null;
                    }
                    String accountId5 = path5.accountId;
                    ContactAccount uri5 = path5.getConversationUri();
                    String documentId5 = collabEditorActivity.documentId;
                    if (documentId5 == null) {
                        Logger2.throwUninitialized("documentId");
                        throw null;
                    }
                    accountId5.getClass();
                    uri5.getClass();
                    // ATTACHMENT_MAPPER must yield a String, because branch 3 of accept casts its
                    // input to String.
                    disposableBag.add(service5.attachmentEvents.filter(new DocumentFilter(accountId5, uri5, documentId5, (byte) 0)).map(CollabLambdas.ATTACHMENT_MAPPER).observeOn(UiSchedulers.mainThread())
                            .subscribe(new CollabActionHandler(collabEditorActivity, (byte) 3), CollabErrorLoggers.ATTACHMENTS));

                    AccountService accountService2 = collabEditorActivity.activityHelper;
                    if (accountService2 == null) {
                        Logger2.throwUninitialized("accountService");
                        throw null;
                    }
                    ConversationPath path6 = collabEditorActivity.path;
                    if (path6 == null) {
                        Logger2.throwUninitialized("path");
                        throw null;
                    }
                    DeviceAccount account2 = accountService2.getAccount(path6.accountId);
                    String displayName;
                    // A missing account leaves displayName null, which, like an empty name, skips
                    // the profile call.
                    if (account2 != null) {
                        displayName = account2.getDisplayName(false);
                    } else {
                        displayName = null;
                    }
                    if (displayName != null && displayName.length() != 0) {
                        CollaborationService service6 = collabEditorActivity.getCollaborationService();
                        ConversationPath path7 = collabEditorActivity.path;
                        if (path7 == null) {
                            Logger2.throwUninitialized("path");
                            throw null;
                        }
                        String accountId7 = path7.accountId;
                        ContactAccount uri7 = path7.getConversationUri();
                        accountId7.getClass();
                        uri7.getClass();
                        ServiceCall serviceCall = new ServiceCall((byte) 5, uri7, accountId7);
                        // The call runs on the service's scheduler, and its result goes on the
                        // main thread to ActivityValueConsumer together with the account's display
                        // name.
                        disposableBag.add(new PerformanceMedia(serviceCall, (byte) 5).subscribeOn(service6.scheduler).observeOn(UiSchedulers.mainThread()).subscribe(new ActivityValueConsumer(collabEditorActivity, displayName, (byte) 5), CollabFunctions.PROFILE_ERROR));
                    }
                    // The name is fetched only while documentName is still empty; the result
                    // arrives in branch 7.
                    if (collabEditorActivity.documentName.length() == 0) {
                        CollaborationService service8 = collabEditorActivity.getCollaborationService();
                        ConversationPath path8 = collabEditorActivity.path;
                        if (path8 == null) {
                            Logger2.throwUninitialized("path");
                            throw null;
                        }
                        String accountId8 = path8.accountId;
                        ContactAccount uri8 = path8.getConversationUri();
                        String documentId8 = collabEditorActivity.documentId;
                        if (documentId8 == null) {
                            Logger2.throwUninitialized("documentId");
                            throw null;
                        }
                        accountId8.getClass();
                        uri8.getClass();
                        DocumentCall documentCall = new DocumentCall(accountId8, uri8, documentId8, (byte) 1);
                        disposableBag.add(new PerformanceMedia(documentCall, (byte) 5).subscribeOn(service8.scheduler).observeOn(UiSchedulers.mainThread()).subscribe(new CollabActionHandler(collabEditorActivity, (byte) 7), CollabLambdas.NAME_ERROR));
                    }
                }
                break;
            case 7:
                String str12 = (String) obj;
                str12.getClass();
                // Any earlier name is overwritten, and updateTitle follows so the visible title
                // matches the stored name.
                collabEditorActivity.documentName = str12;
                collabEditorActivity.updateTitle();
                break;
            default:
                // items holds HistoryEntry objects and labels maps author IDs to their display
                // labels.
                ContactBinding contactBinding = (ContactBinding) obj;
                contactBinding.getClass();
                Object obj2 = contactBinding.first;
                obj2.getClass();
                List list = (List) obj2;
                Object obj3 = contactBinding.second;
                obj3.getClass();
                Map map = (Map) obj3;
                // An empty history shows a message and opens no dialog.
                if (list.isEmpty()) {
                    String str13 = CollabEditorActivity.TAG;
                    collabEditorActivity.showMessage(R.string.collab_history_empty);
                } else {
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                    for (HistoryEntry entry : (List<HistoryEntry>) list) {
                        String tag2 = CollabEditorActivity.TAG;
                        // Entry timestamps are seconds and are multiplied by 1000 for Date: 90
                        // becomes 90000 ms.
                        String format = DateFormat.getDateTimeInstance(2, 3).format(new Date(entry.timestamp * 1000L));
                        format.getClass();
                        String str14 = (String) map.get(entry.authorId);
                        // Without a label for the author the row is just the formatted date; with
                        // one, a count above zero, e.g. 3 edits, picks the resource that also
                        // shows the count, and 0 or less picks the shorter one.
                        if (str14 != null) {
                            int i2 = entry.editCount;
                            if (i2 > 0) {
                                format = collabEditorActivity.getString(R.string.collab_history_entry_edits, str14, format, Integer.valueOf(i2));
                                format.getClass();
                            } else {
                                format = collabEditorActivity.getString(R.string.collab_history_entry, str14, format);
                                format.getClass();
                            }
                        }
                        arrayList2.add(format);
                    }
                    String[] strArr = (String[]) arrayList2.toArray(new String[0]);
                    AlertDialogBuilder builder = new AlertDialogBuilder(collabEditorActivity);
                    builder.setTitle(R.string.collab_history_title);
                    // Rows are built in list order and ItemChooser receives the same list, so a
                    // row's position is also its entry's index.
                    builder.setItems((CharSequence[]) strArr, new ItemChooser(collabEditorActivity, list, (byte) 2));
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.show();
                }
                break;
        }
    }

    /**
     * Turns an update event into a single that publishes the event's bytes for this account,
     * conversation and document on the service's scheduler, then maps the outcome through
     * EventMapper together with the original event.
     */
    @Override
    public final Object apply(Object obj) {
        UpdateEvent event = (UpdateEvent) obj;
        CollabEditorActivity collabEditorActivity = this.activity;
        CollaborationService collaborationService = collabEditorActivity.getCollaborationService();
        ConversationPath path = collabEditorActivity.path;
        if (path == null) {
            Logger2.throwUninitialized("path");
            throw null;
        }
        String accountId = path.accountId;
        ContactAccount uri = path.getConversationUri();
        String documentId = collabEditorActivity.documentId;
        if (documentId == null) {
            Logger2.throwUninitialized("documentId");
            throw null;
        }
        // The path and document ID are read when apply runs, not when the publish executes, so the
        // publisher keeps the values of that moment.
        byte[] data = event.data;
        accountId.getClass();
        uri.getClass();
        UpdatePublisher publisher = new UpdatePublisher(data, accountId, uri, documentId);
        return new PerformanceMedia(publisher, (byte) 5).subscribeOn(collaborationService.scheduler).map(new EventMapper(event, (byte) 4));
    }

    /**
     * Accepts a path event only when its account ID matches the path's, its device ID equals the
     * conversation URI string, and its document ID equals the open document's; checks run in that
     * order and any mismatch returns false.
     */
    @Override
    public final boolean test(Object obj) {
        PathEvent event = (PathEvent) obj;
        event.getClass();
        String str = event.accountId;
        CollabEditorActivity collabEditorActivity = this.activity;
        ConversationPath path = collabEditorActivity.path;
        if (path == null) {
            Logger2.throwUninitialized("path");
            throw null;
        }
        if (str.equals(path.accountId)) {
            String deviceId = event.deviceId;
            ConversationPath path2 = collabEditorActivity.path;
            if (path2 == null) {
                Logger2.throwUninitialized("path");
                throw null;
            }
            if (deviceId.equals(path2.getConversationUri().getUri())) {
                String eventDocumentId = event.documentId;
                String documentId = collabEditorActivity.documentId;
                if (documentId == null) {
                    Logger2.throwUninitialized("documentId");
                    throw null;
                }
                return eventDocumentId.equals(documentId);
            }
        }
        return false;
    }
}
