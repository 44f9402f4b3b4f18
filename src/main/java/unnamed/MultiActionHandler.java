/*
 * Routes many unrelated callbacks through one class. Each instance holds a byte tag and an untyped
 * target, and every callback casts the target to the type it needs. accept and apply also switch
 * on the tag to choose a branch. The tag given at construction must therefore match the interface
 * method that will later be called on the instance; any mismatch fails at the cast with
 * ClassCastException. Instances share no state with each other and only change their own target or
 * the objects passed in.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.WindowInsetsCompat;
import androidx.leanback.app.DetailsSupportFragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import cx.ring.R;
import cx.ring.service.DRingService;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;

import net.valdedor.model.interaction.Interaction;

public final class MultiActionHandler implements ActionListener, Consumer3, Consumer2, ValueMapper, WindowInsetsListener, ViewHolderBinder, AccountDataFlow, FutureCallback, StateListener, ItemSelectionListener, ValueProvider, TaskListener, MenuItemHoverListener, ValuePredicate {
    /**
     * Picks the branch inside accept and apply. The other callbacks ignore it and rely only on the
     * target's type.
     */
    public final byte type;
    /**
     * The object every callback acts on. Its runtime type must match the cast made by whichever
     * method is called.
     */
    public final Object target;

    public MultiActionHandler(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    /**
     * Fixes the tag at 24 and stores a TextViewHelper wrapping the given view as the target.
     */
    public MultiActionHandler(TextView textView) {
        this.type = (byte) 24;
        this.target = new TextViewHelper(textView);
    }

    /**
     * Derives the target from the tag alone. Tag 15 gives a new StateHolder, and 18 gives the
     * TimeoutPolicy that createFlow later wraps. Tag 21 gives the SmallDisplaySizeQuirk looked up
     * in the device quirk list, and every other tag gives the CloseCameraDeviceOnCameraGraphCloseQuirk.
     */
    public MultiActionHandler(byte b) {
        this.type = b;
        Object obj;
        switch (b) {
            case 15:
                obj = new StateHolder(0) {};
                break;
            case 18:
                obj = new TimeoutPolicy((byte) 12);
                break;
            case 21: {
                FeatureList quirks = PreviewRegistry.instance;
                obj = (SmallDisplaySizeQuirk) quirks.get(SmallDisplaySizeQuirk.class);
                break;
            }
            default: {
                FeatureList quirks = PreviewRegistry.instance;
                obj = (CloseCameraDeviceOnCameraGraphCloseQuirk) quirks.get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                break;
            }
        }
        this.target = obj;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        InsetsCollapsingToolbarLayout collapsingToolbarLayout = (InsetsCollapsingToolbarLayout) this.target;
        WindowInsetsCompat insetsSystemWindow = collapsingToolbarLayout.getFitsSystemWindows() ? windowInsetsCompat : null;
        if (!Objects.equals(collapsingToolbarLayout.lastInsets, insetsSystemWindow)) {
            collapsingToolbarLayout.lastInsets = insetsSystemWindow;
            collapsingToolbarLayout.requestLayout();
        }
        return windowInsetsCompat.consumeSystemWindowInsets();
    }

    @Override
    public final void onItemHoverExit(MenuBuilder presenter, MenuItem item) {
        CascadingPopup holder = (CascadingPopup) this.target;
        holder.handler.removeCallbacksAndMessages(presenter);
    }

    @Override
    public final void accept(Object obj) {
        ArrayList arrayList;
        List list;
        byte b = this.type;
        Object obj2 = this.target;
        switch (b) {
            case 3:
                List listHolder = (List) obj;
                listHolder.getClass();
                SessionHolder sessionHolder = (SessionHolder) obj2;
                String str = SessionHolder.TAG;
                // Branch 3 uses the incoming list only for its null check and then just resets the
                // session.
                sessionHolder.reset();
                return;
            // Flattens grouped results into the adapter's item list. Each binding adds one header
            // item (the filter result, with no connection) and then one item per device
            // connection. For example, bindings with 2 and 0 connections give 3 + 1 = 4 items.
            case 8:
                list = (List) obj;
                list.getClass();
                RecyclerView recyclerView = ((ConversationHolder) obj2).recyclerView;
                RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
                ConversationAdapter conversationAdapter = adapter instanceof ConversationAdapter ? (ConversationAdapter) adapter : null;
                if (conversationAdapter != null) {
                    arrayList = new ArrayList();
                    Iterator it = ((Iterable) list).iterator();
                    while (it.hasNext()) {
                        ContactBinding binding = (ContactBinding) it.next();
                        FilterResult filterResult = (FilterResult) binding.first;
                        List list2 = (List) binding.second;
                        // The capacity is one larger than the group so the header fits without the
                        // list growing.
                        ArrayList arrayList2 = new ArrayList(list2.size() + 1);
                        arrayList2.add(new AdapterItem(filterResult, null));
                        Iterator it2 = list2.iterator();
                        while (it2.hasNext()) {
                            arrayList2.add(new AdapterItem(null, (DeviceConnection) it2.next()));
                        }
                        CollectionsKt.addAll(arrayList, arrayList2);
                    }
                    // The diff is calculated while conversationAdapter.items still holds the old
                    // list. The new list is swapped in only afterwards, right before the updates
                    // are dispatched.
                    DiffUtil.DiffResult e = DiffUtil.calculateDiff(new DiffCallback(conversationAdapter, arrayList, (byte) 0));
                    conversationAdapter.items = arrayList;
                    e.dispatchUpdatesTo(new DispatchHolder(conversationAdapter, (byte) 9));
                    return;
                }
                // If the view has no adapter, or its adapter is of another type, the new list is
                // dropped.
                return;
            // Logs every interaction in the history, then shows a dialog listing only the
            // TextInteraction bodies. Interactions of other types are logged but never shown.
            case 11:
                list = (List) obj;
                View view = (View) obj2;
                list.getClass();
                AppLog.debug(Messages.TAG, "Message history " + list.size());
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    Interaction interaction = (Interaction) it3.next();
                    InteractionType interactionType = interaction.getType();
                    String body = interaction.getBody();
                    String str3 = Messages.TAG;
                    AppLog.debug(str3, "Message " + interactionType + " " + body + " " + interaction);
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(view.getContext());
                builder.params.title = view.getContext().getString(R.string.message_history_title);
                arrayList = new ArrayList();
                for (Object obj3 : list) {
                    if (obj3 instanceof TextInteraction) {
                        arrayList.add(obj3);
                    }
                }
                ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    String s2 = ((TextInteraction) arrayList.get(i)).getBody();
                    // A text interaction with a null body throws here, and the dialog is not
                    // shown.
                    s2.getClass();
                    arrayList3.add(s2);
                }
                builder.setItems((CharSequence[]) arrayList3.toArray(new String[0]), new CancelClickListener((byte) 2));
                builder.create().show();
                return;
            // Appends a page of messages and notifies only the inserted range, starting at the old
            // size. For example, 20 existing items plus 5 new ones give
            // notifyItemRangeInserted(20, 5).
            case 14:
                List list3 = (List) obj;
                list3.getClass();
                MessagesFragment messagesFragment = (MessagesFragment) obj2;
                MessageAdapter messageAdapter = messagesFragment.adapter;
                if (messageAdapter != null) {
                    int size2 = messageAdapter.items.size();
                    messageAdapter.items.addAll(list3);
                    messageAdapter.notifyItemRangeInserted(size2, list3.size());
                }
                TaggedDispatcher dispatcher = messagesFragment.progressHolder;
                dispatcher.getClass();
                ((LinearLayout) dispatcher.target).setVisibility(8);
                return;
            // Moves the service into or out of the foreground state. Below API 34 it calls
            // startForeground directly with notification id 1; from API 34 on it goes through
            // ForegroundCompat.
            case 16:
                ForegroundState foregroundState = (ForegroundState) obj;
                foregroundState.getClass();
                DRingService dRingService = (DRingService) obj2;
                boolean isRunning = DRingService.isRunning;
                try {
                    if (foregroundState.foreground) {
                        if (Build.VERSION.SDK_INT < 34) {
                            dRingService.startForeground(1, dRingService.getNotificationService().getServiceNotification());
                        } else {
                            ForegroundCompat.startForeground(dRingService, dRingService.getNotificationService().getServiceNotification());
                        }
                    } else {
                        // 1 is STOP_FOREGROUND_REMOVE, so the service notification is removed as
                        // well.
                        dRingService.stopForeground(1);
                    }
                } catch (Exception ex) {
                    Log.e("DRingService", "Can't start or stop foreground service: " + ex.getMessage());
                }
                return;
            // Runs the add-device state machine. It builds the list of signal states allowed from
            // the current UI state, then maps an allowed signal to a new UI state. For example, a
            // signal with state AUTHENTICATING arriving during ConnectingState produces
            // AuthenticatingState. DONE is accepted from every state.
            default:
                AddDeviceSignal signal = (AddDeviceSignal) obj;
                signal.getClass();
                AddDeviceViewModel viewModel = (AddDeviceViewModel) obj2;
                String str4 = AddDeviceViewModel.TAG;
                viewModel.getClass();
                String tag = AddDeviceViewModel.TAG;
                String accountId = signal.accountId;
                Long operationId = signal.operationId;
                AddDeviceState newState = signal.state;
                Map extras = signal.details;
                String str6 = "Processing signal: " + accountId + ':' + operationId + ':' + newState + ' ' + extras;
                AppLog.info(tag, str6);
                AddDeviceUiState currentState = (AddDeviceUiState) viewModel.state.getValue();
                // Signal states accepted from the current UI state
                if (currentState instanceof InitState) {
                    list = CollectionsKt.listOf(new AddDeviceState[]{AddDeviceState.CONNECTING, AddDeviceState.DONE});
                } else if (currentState instanceof ConnectingState) {
                    list = CollectionsKt.listOf(new AddDeviceState[]{AddDeviceState.AUTHENTICATING, AddDeviceState.DONE});
                } else if (currentState instanceof AuthenticatingState) {
                    list = CollectionsKt.listOf(new AddDeviceState[]{AddDeviceState.IN_PROGRESS, AddDeviceState.DONE});
                } else if (currentState instanceof InProgressState) {
                    list = CollectionsKt.listOf(new AddDeviceState[]{AddDeviceState.DONE, AddDeviceState.DONE});
                } else {
                    if (!(currentState instanceof DoneState)) {
                        // A UI state of any other subclass stops processing without a transition.
                        ArgumentChecks.unexpectedBranch();
                        return;
                    }
                    list = CollectionsKt.listOf(AddDeviceState.DONE);
                }
                if (list.contains(newState)) {
                    // The branch is chosen by enum ordinal. Ordinals 0 and 1 never appear in any
                    // allowed list, so reaching them counts as unreachable. Ordinals 2 to 5 map to
                    // Connecting, Authenticating, InProgress and Done.
                    switch (newState.ordinal()) {
                        case 0:
                            Preconditions2.throwUnreachable();
                            return;
                        case 1:
                            Preconditions2.throwUnreachable();
                            return;
                        case 2:
                            viewModel.state.setValue(ConnectingState.INSTANCE);
                            return;
                        case 3:
                            // The peer address is taken from the signal's details and is null if
                            // that key is absent.
                            String peerAddr = (String) extras.get("peer_address");
                            viewModel.state.setValue(new AuthenticatingState(peerAddr));
                            return;
                        case 4:
                            viewModel.state.setValue(InProgressState.INSTANCE);
                            return;
                        case 5:
                            String errorType = (String) extras.get("error");
                            AuthError firstMatching = null;
                            // A missing or empty error, or the literal "none", gives DoneState
                            // with a null error. Any other text is parsed by
                            // AuthError.Companion.fromString.
                            if (errorType != null && errorType.length() != 0 && !errorType.equals("none")) {
                                AuthError.Companion.getClass();
                                firstMatching = AuthError.Companion.fromString(errorType);
                            }
                            viewModel.state.setValue(new DoneState(firstMatching));
                            return;
                        default:
                            ArgumentChecks.unexpectedBranch();
                            return;
                    }
                } else {
                    // A rejected transition is logged and reported as an illegal state. If
                    // AppLog.logService was never set, an uninitialized error is thrown instead.
                    String errorMessage = "Invalid state transition: " + viewModel.state.getValue() + "->" + newState;
                    if (AppLog.logService != null) {
                        Log.e(tag, errorMessage);
                        ErrorLogger2.fail("Invalid state transition");
                        return;
                    }
                    Checks2.throwUninitialized("mLogService");
                    throw null;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.type;
        Object obj2 = this.target;
        switch (b) {
            // Pairs the incoming URI with the contact entry held as the target.
            case 4:
                String uri = (String) obj;
                uri.getClass();
                FilterState contactEntry = (FilterState) obj2;
                return new ContactBinding(uri, contactEntry);
            // Forwards the error to the target's onError and returns an empty Maybe in place of an
            // error, so the failure ends in an empty result.
            case 7:
                Throwable th = (Throwable) obj;
                th.getClass();
                ((ConferenceInfoFunction) obj2).onError(th);
                return io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE;
            // Builds one list row for a contact. The avatar is drawn without a presence dot or
            // check mark, and presence is carried separately in the item.
            case 9:
                ContactModel contactModel = (ContactModel) obj;
                contactModel.getClass();
                String id = contactModel.id;
                String b2 = contactModel.getDisplayName();
                AvatarBuilder avatarBuilder = new AvatarBuilder();
                avatarBuilder.withContact(contactModel);
                avatarBuilder.presenceEnabled = false;
                avatarBuilder.checkable = false;
                AvatarDrawable avatarDrawable = avatarBuilder.build(((ContactMapper) obj2).context);
                Options presence = contactModel.presence;
                return new ContactItem(id, b2, avatarDrawable, presence);
            // Pairs the filter result with the value of the map entry held as the target.
            case 10:
                FilterResult filterResult = (FilterResult) obj;
                filterResult.getClass();
                Object value = ((Map.Entry) obj2).getValue();
                return new ContactBinding(filterResult, value);
            // Builds, but does not run, a callable over the interaction target and the given
            // account, and wraps it in a QrCodeObservable.
            default:
                DeviceAccount account = (DeviceAccount) obj;
                account.getClass();
                TaskRunner callable = new TaskRunner((Interaction) obj2, account, (byte) 6);
                return new QrCodeObservable(callable);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        SessionListener session = (SessionListener) obj;
        CodecSession db = (CodecSession) this.target;
        long i = db.clock.now();
        CodecSession encoder = session.encoder;

        if (!encoder.skipAdjust) {
            i = encoder.convertTime(i);
        }

        if (!session.submitted.get()) {
            GeneralUtils.checkState(i >= 0L);
            session.presentationTimeUs = i;
            if (!session.submitted.get()) {
                session.endOfStream = true;
                CallbackToFutureAdapter.Completer completer = session.completer;
                Buffer buffer = session.buffer;
                // getAndSet claims the buffer atomically, so only one caller ever queues it even
                // if several passed the earlier checks.
                if (!session.submitted.getAndSet(true)) {
                    try {
                        // flag 4 marks the end of the stream
                        session.codec.queueInputBuffer(session.bufferIndex, buffer.position(), buffer.limit(), session.presentationTimeUs, session.endOfStream ? 4 : 0);
                        // The completer is resolved with null on success and failed with the
                        // exception if the codec rejects the buffer.
                        completer.set(null);
                    } catch (IllegalStateException e) {
                        completer.setException(e);
                    }
                }
                ListenableFuture future = AppUtils.toFuture(session.terminationFuture);
                DeferredRunnable deferredRunnable = new DeferredRunnable(this, (byte) 24);
                Executor executor = db.executor;
                Futures.addCallback(future, deferredRunnable, executor);
                return;
            }
            ErrorLogger2.fail("The buffer is submitted or canceled.");
            return;
        }
        ErrorLogger2.fail("The buffer is submitted or canceled.");
    }

    @Override
    public final View onFocusSearch(View view, int i) {
        DetailsSupportFragment focusHolder = (DetailsSupportFragment) this.target;
        View view2 = focusHolder.getRowsSupportFragment().getVerticalGridView();
        // 33 is View.FOCUS_UP, 130 is View.FOCUS_DOWN
        if (view2 != null && view2.hasFocus()) {
            if (i == 33) {
                View temp = focusHolder.getTitleView();
                if (temp != null && temp.hasFocusable()) {
                    return focusHolder.getTitleView();
                }
            }
        } else {
            View temp = focusHolder.getTitleView();
            if (temp != null && temp.hasFocus() && i == 130) {
                VerticalGridView gridView = focusHolder.getRowsSupportFragment().getVerticalGridView();
                if (gridView != null) {
                    return gridView;
                }
            }
        }
        return view;
    }

    @Override
    public final int measureHeight() {
        // Height and width both use the collapsed size, so the measured area is square.
        return ((ExtendedFab) this.target).getCollapsedSize();
    }

    @Override
    public final int measureWidth() {
        return ((ExtendedFab) this.target).getCollapsedSize();
    }

    @Override
    public final int getExtraPadding() {
        return ((ExtendedFab) this.target).getCollapsedPadding();
    }

    @Override
    public final Object invokeSuspend(ValueCollector collector, kotlin.coroutines.Continuation ro) {
        Object h = ((TaskHolder) this.target).invokeSuspend(new PassThroughCollector(collector, (byte) 0), ro);
        return h == CoroutineSingletons.COROUTINE_SUSPENDED ? h : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object get() {
        ContactBinding holder = (ContactBinding) this.target;
        return new DeviceDetailsLoader((DetailsRepository) holder.first, (DeviceDetailsMapper) holder.second);
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        // Square layout params whose sides equal the collapsed size of the button.
        ExtendedFab extendedFloatingActionButton = (ExtendedFab) this.target;
        return new ViewGroup.LayoutParams(extendedFloatingActionButton.getCollapsedSize(), extendedFloatingActionButton.getCollapsedSize());
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        CollapsingTextHelper fontHolder = (CollapsingTextHelper) this.target;
        // setExpandedTypeface recalculates only when the typeface changes.
        fontHolder.setExpandedTypeface(typeface);
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder presenter, MenuItem item) {
        CascadingPopup holder = (CascadingPopup) this.target;
        holder.handler.removeCallbacksAndMessages(null);
        List list = holder.entries;
        int size = list.size();
        int indexOf = 0;
        while (true) {
            if (indexOf >= size) {
                indexOf = -1;
                break;
            }
            if (presenter == ((MenuInfo) list.get(indexOf)).menu) {
                break;
            }
            indexOf++;
        }
        if (indexOf == -1) {
            return;
        }
        int i = indexOf + 1;
        MenuInfo nextEntry = i < list.size() ? (MenuInfo) list.get(i) : null;
        holder.handler.postAtTime(new DeferredRunnable(this, nextEntry, item, presenter), presenter, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public final int getExtendedWidth() {
        return ((ExtendedFab) this.target).getCollapsedPadding();
    }

    @Override
    public final void onFailure(Throwable th) {
        ((CodecSession) this.target).reportError(0, "Unable to acquire InputBuffer.", th);
    }

    @Override
    public final boolean test(Object obj) {
        Throwable th = (Throwable) obj;
        th.getClass();
        ((ErrorForwarder) this.target).emitter.onError(th);
        return true;
    }

    @Override
    public final ModelLoader createFlow(MultiActionHolder holder) {
        return new BufferedFlow((TimeoutPolicy) this.target, (byte) 1);
    }
}
