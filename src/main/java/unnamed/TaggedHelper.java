/*
 * Bundles many small callbacks and helpers into one class, where the byte kind chosen at
 * construction picks the branch every method runs, and the untyped slots first and second hold
 * whatever that branch needs. The accept cases react to stream values by updating screens, lists,
 * chips and files. The apply_2 cases map a value into further reactive sources, and the observer
 * methods forward or filter completion signals. Other kinds act as plain helpers: a per-key lock
 * registry (26), a cross-process file lock (22), card padding (4) and an EditText watcher (28). A
 * method used with a kind whose constructor stored other types fails with ClassCastException on
 * its casts.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.projection.MediaProjection;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.ImageCardView;

import com.google.android.material.chip.Chip;

import cx.ring.R;
import cx.ring.client.CollabEditorActivity;
import cx.ring.service.DRingService;
import cx.ring.views.MessageBubble;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.text.DateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import net.valdedor.model.interaction.Interaction;

public final class TaggedHelper implements Consumer3, ItemSelectionListener, SingleObserver, Consumer2, Function {
    /**
     * Fixed at construction. Every switch below falls to its default branch for any kind it does
     * not list, so a new kind silently inherits that default behavior.
     */
    public final byte kind;
    /**
     * The meaning depends on kind. Each branch casts first and second to the types its constructor
     * stored.
     */
    public Object first;
    public Object second;

    /**
     * The argument order is second then first, the reverse of the three-argument constructor, and
     * the boolean is ignored.
     */
    public TaggedHelper(Object second, Object first, byte kind, boolean z) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Only kind 26 allocates state: a map from key to LockEntry in first, and in second a
     * MultiDispatcher whose first is the deque pool used by releaseKeyLock. Every other kind
     * leaves both slots null.
     */
    public TaggedHelper(byte kind) {
        this.kind = kind;
        switch (kind) {
            default:
                break;
            case 26:
                this.first = new HashMap<>();
                this.second = new MultiDispatcher((byte) 19);
        }
    }

    public TaggedHelper(Object obj, Object obj2, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Kind 4 only fills second, which setCardPadding reads.
     */
    public TaggedHelper(CardView cardView) {
        this.kind = 4;
        this.second = cardView;
    }

    /**
     * Kind 28 keeps the EditText in first and its watcher in second. The watcher is registered
     * before the shared factory is installed.
     */
    public TaggedHelper(EditText editText) {
        this.kind = 28;
        this.first = editText;
        TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter(editText);
        this.second = textWatcherAdapter;
        editText.addTextChangedListener(textWatcherAdapter);
        // Double-checked lazy creation. The outer check skips locking once the factory exists, and
        // the inner check stops two racing threads from each publishing their own instance.
        if (EditableFactory.INSTANCE == null) {
            Object obj = EditableFactory.LOCK;
            synchronized (obj) {
                if (EditableFactory.INSTANCE == null) {
                    EditableFactory editableFactory = new EditableFactory();
                    try {
                        // Passing false loads the platform class by name without running its
                        // static initializer. Any failure is swallowed, so the factory is still
                        // published with CHANGE_WATCHER_CLASS left unset.
                        EditableFactory.CHANGE_WATCHER_CLASS = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    EditableFactory.INSTANCE = editableFactory;
                }
            }
        }
        // Installing the shared factory makes every Editable this field creates from now on come
        // from it.
        editText.setEditableFactory(EditableFactory.INSTANCE);
    }

    /**
     * Opens or creates the lock file in the app's files directory and blocks until
     * FileChannel.lock grants an exclusive lock, which also excludes other processes. On success
     * it returns a kind 22 helper that close2 must later release. On IOException, Error or
     * OverlappingFileLockException (lock already held in this JVM) it logs and returns null, so
     * callers must handle null.
     */
    public static TaggedHelper acquireLock(Context context) {
        FileLock fileLock = null;
        Throwable th;
        FileChannel fileChannel = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            fileLock = fileChannel.lock();
            // The channel goes into first and the lock into second, which is the order close2
            // casts them in.
            return new TaggedHelper(fileChannel, fileLock, (byte) 22);
        } catch (IOException | Error | OverlappingFileLockException th3) {
            th = th3;
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", th);
            // The lock is still null if lock() itself threw. Only what was actually obtained is
            // released or closed, and errors during that cleanup are ignored.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException unused) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException unused2) {
                }
            }
            return null;
        }
    }

    @Override
    public final void accept(final Object evtraw) {
        switch (this.kind) {
            case 1: {
                ((Long) evtraw).getClass();
                VideoCaptureSession session = (VideoCaptureSession) this.first;
                // The Long is only null-checked; its arrival alone triggers this check. If the
                // session never used the projection, the projection is stopped, and the session's
                // reference to it is cleared first so the session no longer points at a stopped
                // projection.
                if (!session.projectionUsed) {
                    session.mediaProjection = null;
                    ((MediaProjection) this.second).stop();
                }
                return;
            }
            // Rename is allowed only when some document has the activity's documentId and an
            // author that Checks2.areEqual matches to second. An empty list or no match clears the
            // flag, and invalidateOptionsMenu rebuilds the menu from it either way.
            case 5: {
                List list = (List) evtraw;
                list.getClass();
                CollabEditorActivity activity = (CollabEditorActivity) this.first;
                String author = (String) this.second;
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        CollaborativeDocument collaborativeDocument = (CollaborativeDocument) it.next();
                        if (collaborativeDocument.id.equals(activity.documentId)) {
                            if (Checks2.areEqual(collaborativeDocument.author, author)) {
                                activity.canRename = true;
                                activity.invalidateOptionsMenu();
                                return;
                            }
                        }
                    }
                }
                activity.canRename = false;
                activity.invalidateOptionsMenu();
                return;
            }
            case 6: {
                String[] args = new String[1];
                byte[] version = (byte[]) evtraw;
                version.getClass();
                CollabEditorActivity activity = (CollabEditorActivity) this.first;
                String tag = CollabEditorActivity.TAG;
                // Flag 2 is Base64.NO_WRAP, so no line breaks end up inside the JavaScript string
                // literal.
                String base64 = Base64.encodeToString(version, 2);
                base64.getClass();
                args[0] = CollabEditorActivity.jsString(base64);
                activity.runJs("showVersion", args);
                activity.binding.versionBar.setVisibility(View.VISIBLE);
                activity.invalidateOptionsMenu();
                activity.binding.editControls.setVisibility(View.GONE);
                activity.binding.editActions.setVisibility(View.GONE);
                TextView textView = activity.binding.dateText;
                Object[] objArr = new Object[1];
                CollabVersion collabVersion = (CollabVersion) this.second;
                // The timestamp is multiplied by 1000 to turn seconds into the milliseconds Date
                // expects; the long literal keeps the product in long arithmetic. Styles 2 and 3
                // are DateFormat.MEDIUM for the date and SHORT for the time.
                String format = DateFormat.getDateTimeInstance(2, 3).format(new Date(collabVersion.timestamp * 1000L));
                format.getClass();
                objArr[0] = format;
                textView.setText(activity.getString(R.string.collab_version_date, objArr));
                return;
            }
            case 9: {
                ContactCardInfo info = (ContactCardInfo) evtraw;
                info.getClass();
                ImageCardView card = (ImageCardView) this.first;
                Drawable badge = (Drawable) this.second;
                card.setTitleText(info.title);
                card.setContentText(info.subtitle);
                // The badge is only shown while the contact is not offline
                card.setBadgeImage(info.presence != Options.OFFLINE ? badge : null);
                card.setMainImage(info.avatar, true);
                return;
            }
            // Padding and image tint are cleared so the bitmap fills the view unaltered. The
            // background tint comes from the Context held in second. A null avatarView makes this
            // a no-op.
            case 11: {
                Bitmap bitmap = (Bitmap) evtraw;
                ImageView view = ((ProfileScreen) this.first).avatarView;
                if (view != null) {
                    view.setPadding(0, 0, 0, 0);
                }
                if (view != null) {
                    view.setImageTintList(null);
                    view.setBackgroundTintList(((Context) this.second).getColorStateList(R.color.avatar_background));
                    view.setImageBitmap(bitmap);
                }
                return;
            }
            case 12: {
                FilterResult contactViewModel = (FilterResult) evtraw;
                contactViewModel.getClass();
                ((MessageBubble) this.first).updateContactName((String) this.second, contactViewModel.getTitle());
                return;
            }
            case 13: {
                List list = (List) evtraw;
                list.getClass();
                if (!list.isEmpty()) {
                    // The input is copied, so the caller's list is never reordered. The loop below
                    // leaves index at the position of the first isUser entry, or -1 if there is
                    // none. For example, [A, B, user, C] gives index 2 and becomes [user, A, B,
                    // C].
                    ArrayList items = new ArrayList<>(list);
                    int size = items.size();
                    int index = 0;
                    int position = 0;
                    while (true) {
                        if (position >= size) {
                            index = -1;
                            break;
                        }
                        Object item = items.get(position);
                        position++;
                        if (((FilterResult) ((ValueHolder) item).item).contact.isUser) {
                            break;
                        }
                        index++;
                    }
                    // Move the user's own entry to the top of the list
                    if (index != -1) {
                        items.add(0, items.remove(index));
                    }
                    ItemListAdapter adapter = (ItemListAdapter) this.second;
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                    return;
                }
                ((DialogFragment) this.first).dismiss();
                return;
            }
            // Error path: hides both the layout and the details view. A null detailsView fails at
            // its null check.
            case 14: {
                ((Throwable) evtraw).getClass();
                ((LinearLayout) this.first).setVisibility(View.GONE);
                View view = ((ProfileScreen) this.second).detailsView;
                view.getClass();
                view.setVisibility(View.GONE);
                return;
            }
            // A chip ends up checked only if some interaction has a body equal to the chip text
            // and a contact that isUser. An empty list unchecks every chip. The popup is then
            // updated so it redraws with the new states.
            case 15: {
                List list = (List) evtraw;
                list.getClass();
                for (Chip chip : (List<Chip>) this.first) {
                    boolean checked = false;
                    if (!list.isEmpty()) {
                        for (Interaction interaction : (List<Interaction>) list) {
                            if (Checks2.areEqual(chip.getText(), interaction.getBody())) {
                                FilterState contact = interaction.contact;
                                if (contact != null && contact.isUser) {
                                    checked = true;
                                    break;
                                }
                            }
                        }
                    }
                    chip.setChecked(checked);
                }
                ((PopupWindow) this.second).update();
                return;
            }
            case 21: {
                ConversationModel conversation = (ConversationModel) evtraw;
                conversation.getClass();
                ConversationManager facade = ((ConversationPresenter) this.first).conversationFacade;
                ContactAccount uri = conversation.uri;
                File file = (File) this.second;
                facade.getClass();
                uri.getClass();
                file.getClass();
                Completable task;
                // A missing or unreadable file yields an ErrorCompletable carrying
                // IllegalArgumentException. Otherwise the result completes at once, and only swarm
                // conversations get the file moved into conversation storage.
                if (file.exists() && file.canRead()) {
                    if (conversation.isSwarm()) {
                        ConversationFileCache storage = facade.notificationCenter;
                        String accountId = conversation.accountId;
                        String uriString = uri.getRawRingId();
                        String name = file.getName();
                        name.getClass();
                        File target = storage.getConversationDataFile(accountId, uriString, name);
                        String tag = FileHelper.TAG;
                        move:
                        {
                            if (file.exists() && file.canRead()) {
                                // If the source already is the target, nothing is moved.
                                if (!file.equals(target)) {
                                    // Rename is tried first. If it fails, the file is copied and
                                    // the original deleted. A failed copy leaves the labeled block
                                    // early, skipping the "moved" log; a failed delete is only
                                    // logged, so the file stays in both places.
                                    if (!file.renameTo(target)) {
                                        AppLog.warn(tag, "moveFile: unable to rename file, trying copy+delete to " + target);
                                        if (!FileHelper.copyFile(file, target)) {
                                            AppLog.warn(tag, "moveFile: unable to copy file to " + target);
                                            break move;
                                        }
                                        if (!file.delete()) {
                                            AppLog.warn(tag, "moveFile: unable to delete old file from " + file);
                                        }
                                    }
                                    AppLog.debug(tag, "moveFile: moved " + file + " to " + target);
                                }
                            } else {
                                AppLog.debug(tag, "moveFile: file is inaccessible " + file.exists() + " " + file.canRead());
                            }
                        }
                        // Queued on the IO executor after the move attempt, whatever its outcome,
                        // with the target path.
                        facade.runtime.executor.execute(new TaggedRunnable(conversation, target, (byte) 2));
                    }
                    task = Completable.complete();
                } else {
                    IllegalArgumentException e = new IllegalArgumentException("file not found or not readable");
                    task = Completable.error(e);
                }
                // Subscribed with no observer, so completion and errors are not reported back
                // here.
                task.subscribe();
                return;
            }
            // Error path for every kind not listed above. The Throwable is only null-checked, and
            // the contact request in second is discarded for its URI and account.
            default: {
                ((Throwable) evtraw).getClass();
                AccountService accountService = ((DRingService) this.first).mAccountService;
                ConversationRequest request = (ConversationRequest) this.second;
                String accountId = request.accountId;
                accountService.discardRequest(request.from, accountId);
                return;
            }
        }
    }


    @Override
    public final Object apply(final Object obj) {
        switch (this.kind) {
            // Loads interactions for the given list, pairs them with the first value of the
            // conversation's contacts, and zips both through ConversationMapper into a single
            // result.
            case 10: {
                List list = (List) obj;
                list.getClass();
                AppDatabase history = (AppDatabase) this.first;
                ConversationModel conversation = (ConversationModel) this.second;
                Single loaded = history.loadInteractions(conversation.accountId, list);
                Single contacts = conversation.contactsSubject.firstOrError();
                ConversationMapper mapper = new ConversationMapper(conversation, (byte) 0);
                Function adapter = Functions.toFunction(mapper);
                Single[] sources = {loaded, contacts};
                return Single.zipArray(adapter, sources);
            }
            // Runs under the account's monitor, so location updates for one account are applied
            // one at a time. Ordinal 0 adds or updates the contact's location, ordinal 1 removes
            // it, and any other ordinal throws UnexpectedCaseException.
            case 16: {
                DeviceAccount account = (DeviceAccount) obj;
                account.getClass();
                LocationEvent event = (LocationEvent) this.first;
                long delay;
                synchronized (account) {
                    FilterState contact = account.getContact(event.jamiId);
                    ConversationModel conversation = account.getConversation((ContactAccount) contact.conversationUri.getValue());
                    if (conversation == null) {
                        delay = 0L;
                    } else {
                        LocationEventType type = event.type;
                        int ordinal = type.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new CustomIllegalStateException((byte) 8);
                            }
                            account.removeContactLocation(contact);
                        } else {
                            long time;
                            ContactLocation location = new ContactLocation(event.latitude, event.longitude, time = event.time, new Date());
                            BehaviorSubject current = account.contactLocations.get(contact);
                            // The first location for a contact creates its stream and publishes
                            // both the whole map and a new entry. Later events replace the value
                            // only when the stored timestamp is not newer, so an out-of-order
                            // older event is dropped and an equal timestamp still replaces.
                            if (current == null) {
                                BehaviorSubject<ContactLocation> stream = BehaviorSubject.createDefault(location);
                                account.contactLocations.put(contact, stream);
                                account.locationsSubject.onNext(account.contactLocations);
                                account.locationUpdates.onNext(new ContactLocationEntry(contact, conversation, stream));
                            } else if (((ContactLocation) current.getValue()).timestamp <= time) {
                                current.onNext(location);
                            }
                        }
                        // Two minutes in milliseconds. With no conversation the delay stays 0, so
                        // the follow-up fires at once.
                        delay = 120000L;
                    }
                }
                CompositeDisposable disposables = ((ConversationManager) this.second).disposables;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Scheduler scheduler = Schedulers.computation();
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // After the delay, the TabSelectedListener built on the account runs. The
                // subscription joins the facade's disposables, so disposing them cancels a pending
                // timer. The event itself is returned unchanged.
                Completable timer = Completable.timer(delay, unit, scheduler);
                TabSelectedListener action = new TabSelectedListener(account, (byte) 18);
                ErrorConsumer onError = ErrorConsumer.INSTANCE;
                CallbackObserver subscription = new CallbackObserver(onError, action, (byte) 0);
                timer.subscribeWith(subscription);
                disposables.add(subscription);
                return (LocationEvent) this.first;
            }
            case 17: {
                List list = (List) obj;
                list.getClass();
                AppDatabase history = ((ConversationManager) this.first).conversationRepo;
                String accountId = ((ConversationModel) this.second).accountId;
                String tag = AppDatabase.TAG;
                // Both flags are passed as false.
                return history.loadMessages(accountId, list, false, false);
            }
            // Combines the account's mapped conversation list, the stream passed through
            // AccountConversationMapper, and the raw stream, using CONVERSATION_COMBINER. Case 19
            // is identical except for mapper tag 1 and the result combiner.
            case 18: {
                DeviceAccount account = (DeviceAccount) obj;
                account.getClass();
                Observable mapped = account.conversationsSubject.map(ListMappers.DEFAULT_MAPPER);
                Observable stream = (Observable) this.first;
                AccountConversationMapper mapper = new AccountConversationMapper((ConversationManager) this.second, account, (byte) 0);
                stream.getClass();
                return Observable.combineLatest(mapped, new TaggedFunction(stream, mapper, (byte) 1), stream, StreamCombiners.CONVERSATION_COMBINER);
            }
            case 19: {
                DeviceAccount account = (DeviceAccount) obj;
                account.getClass();
                Observable mapped = account.conversationsSubject.map(ListMappers.DEFAULT_MAPPER);
                Observable stream = (Observable) this.first;
                AccountConversationMapper mapper = new AccountConversationMapper((ConversationManager) this.second, account, (byte) 1);
                stream.getClass();
                return Observable.combineLatest(mapped, new TaggedFunction(stream, mapper, (byte) 1), stream, SearchCombiners.RESULT_COMBINER);
            }
            // Resolves the peer URI to a conversation. On a non-SIP account a non-swarm URI needs
            // a lookup, which works only for hex ids; otherwise the account's existing
            // conversation is used. Both paths fail with IllegalArgumentException when nothing
            // resolves, and the result is finally mapped through AccountMapper.
            default: {
                DeviceAccount account = (DeviceAccount) obj;
                account.getClass();
                AccountService accountService = ((ConversationPresenter) this.first).accountService;
                ContactAccount uri = (ContactAccount) this.second;
                accountService.getClass();
                uri.getClass();
                Single result;
                if (!uri.isSwarm() && !account.isSip()) {
                    result = uri.isHexId() ? accountService.lookup(account.accountId, uri.getRawRingId()).map(new TaggedMapper(account, (byte) 1)) : Single.error(new IllegalArgumentException());
                } else {
                    ConversationModel conversation = account.getConversation(uri);
                    result = conversation != null ? Single.just(conversation) : Single.error(new IllegalArgumentException());
                }
                return result.map(new AccountMapper(account, (byte) 5));
            }
        }
    }


    public final void onNext(final Object evtraw) {
        // Kind 3 ignores its Void values. Every other kind hands the output to the consumer stored
        // in the Tuple's first slot.
        switch (this.kind) {
            case 3:
                Void v = (Void) evtraw;
                return;
            default:
                ProcessorOutput output = (ProcessorOutput) evtraw;
                output.getClass();
                ((OutputConsumer) ((Tuple) this.second).first).onOutput(output);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable2 disposable2) {
        // Kind 7 stores the upstream disposable in its own subscription so it can be disposed
        // later. Other kinds pass it straight to the wrapped observer.
        switch (this.kind) {
            case 7:
                DisposableHelper.setOnce((DisposableSubscription) this.first, disposable2);
                return;
            default:
                ((SingleObserver) this.first).onSubscribe(disposable2);
                return;
        }
    }

    /**
     * Nanoseconds divided by 1000 become microseconds before the codec session converts them; for
     * example 5_000_000_000 ns becomes 5_000_000 µs. The source is elapsedRealtimeNanos, which
     * keeps counting during deep sleep.
     */
    public final long elapsedRealtimeMicros() {
        return ((CodecSession) ((TabSelectedListener) this.first).target).convertTime(SystemClock.elapsedRealtimeNanos() / 1000);
    }

    /**
     * Each call must pair with an earlier hold that raised interestedThreads for the same key. A
     * count of 2 drops to 1 and the entry stays. A count of 1 drops to 0, and the entry leaves the
     * map and goes back to the pool. A count below 1, or a map that returns a different entry,
     * throws IllegalStateException.
     */
    public final void releaseKeyLock(String safeKey) {
        LockEntry lockEntry;
        synchronized (this) {
            HashMap map = (HashMap) this.first;
            lockEntry = (LockEntry) map.get(safeKey);
            Preconditions.checkNotNull(lockEntry, "Argument must not be null");
            int i = lockEntry.interestedThreads;
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lockEntry.interestedThreads);
            }
            lockEntry.interestedThreads = i - 1;
            if (i - 1 == 0) {
                LockEntry lockEntry2 = (LockEntry) ((HashMap) this.first).remove(safeKey);
                // The entry just removed must be the one that was decremented. Anything else means
                // the map changed under this key, which is reported instead of pooling a foreign
                // entry.
                if (lockEntry2.equals(lockEntry)) {
                    MultiDispatcher multiDispatcher = (MultiDispatcher) this.second;
                    // Keep at most 10 released entries for reuse
                    synchronized (((ArrayDeque) multiDispatcher.target)) {
                        if (((ArrayDeque) multiDispatcher.target).size() < 10) {
                            ((ArrayDeque) multiDispatcher.target).offer(lockEntry2);
                        }
                    }
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: " + lockEntry2 + ", safeKey: " + safeKey);
                }
            }
        }
        // The unlock happens after leaving the map's monitor, so no thread waiting on this lock
        // ever holds the monitor too.
        lockEntry.lock.unlock();
    }

    /**
     * Releases the lock before closing its channel. An IOException from either step is logged and
     * swallowed.
     */
    public final void close2() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Records the shadow insets, then applies padding equal to the content padding plus those
     * insets. For example, a left content padding of 8 with i = 4 gives 12.
     */
    public final void setCardPadding(int i, int i2, int i3, int i4) {
        CardViewInternals.shadowBounds((CardView) this.second).set(i, i2, i3, i4);
        Rect rect = CardViewInternals.contentPadding((CardView) this.second);
        CardViewInternals.setFramePadding((CardView) this.second, rect.left + i, rect.top + i2, rect.right + i3, rect.bottom + i4);
    }

    /**
     * Same conversion as elapsedRealtimeMicros, but based on System.nanoTime.
     */
    public final long uptimeMicros() {
        return ((CodecSession) ((TabSelectedListener) this.first).target).convertTime(System.nanoTime() / 1000);
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 7:
                ((SingleObserver) this.second).onComplete();
                return;
            default:
                ((SingleObserver) this.first).onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Kind 7 forwards to the observer in second. Otherwise the predicate in second decides
        // whether the error is swallowed. If the predicate itself throws, AppUtils.rethrowFatal
        // runs first, then both errors are delivered together as a CompositeException.
        switch (this.kind) {
            case 7:
                ((SingleObserver) this.second).onError(th);
                return;
            default:
                SingleObserver observer = (SingleObserver) this.first;
                boolean z = false;
                try {
                    z = ((ValuePredicate) this.second).test(th);
                } catch (Throwable th2) {
                    AppUtils.rethrowFatal(th2);
                    observer.onError(new CompositeException(th, th2));
                    return;
                }
                // Errors accepted by the predicate complete normally
                if (z) {
                    observer.onComplete();
                    return;
                } else {
                    observer.onError(th);
                    return;
                }
        }
    }

    public final void onFailure(Throwable th) {
        switch (this.kind) {
            case 3:
                // Only acts if the failed request is still the current one; a stale request is
                // ignored. It detaches the delegate's callback and clears the current request, so
                // later results are not delivered for the aborted request.
                ThreadCheck.checkMainThread();
                if (((CaptureNodeRequest) this.first) == ((CaptureNodeRequest) ((TransferListener) this.second).currentRequest)) {
                    ErrorLogger.debug("CaptureNode", "request aborted, id=" + ((CaptureNodeRequest) ((TransferListener) this.second).currentRequest).requestId);
                    TaggedDelegate taggedDelegate = (TaggedDelegate) ((TransferListener) this.second).delegate;
                    if (taggedDelegate != null) {
                        taggedDelegate.callback = null;
                    }
                    ((TransferListener) this.second).currentRequest = null;
                    return;
                }
                return;
            default:
                byte target = ((SurfaceNode) this.first).target;
                // A CancellationException for target 2 is logged only at info level. Every other
                // failure is logged as a warning with the target's name.
                if (target == 2 && (th instanceof CancellationException)) {
                    AppLog.info("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    return;
                } else {
                    ErrorLogger.warn("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + ContactSyncer.targetName(target), th);
                    return;
                }
        }
    }
}
