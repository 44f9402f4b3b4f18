/*
 * Implements many unrelated callback interfaces in one class, choosing behaviour from a byte type
 * tag and an untyped payload object. The constructors fix both values, and each interface method
 * casts payload to the one class it expects. A handler must therefore be built with the payload
 * matching the callbacks it will receive, or the first call throws ClassCastException. Only accept
 * and toString switch on type; the other methods assume a single payload class whatever the tag.
 * The byte-only constructor builds its own payload, such as the deque that recycleItem fills.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import cx.ring.R;
import io.reactivex.Observable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class TypedActionHandler implements Consumer3, MenuCallback, WindowInsetsListener, ListUpdateCallback, Presenter, AssetLoader, ConnectionFailedListener, OnApplyInsetsListener, Consumer2, ValuePredicate {
    /**
     * Static shared reference; volatile so a write on one thread is visible to readers on others
     * without locking.
     */
    public static volatile TypedActionHandler instance;

    // type identifier
    public final byte type;
    // object payload
    public final Object payload;

    /**
     * Always returns null, whatever viewType is passed.
     */
    public AccessibilityNodeInfoCompat createChildHolder(int viewType) {
        return null;
    }

    /**
     * The caller is responsible for pairing eventType with a payload of the class that the later
     * callbacks will cast to.
     */
    public TypedActionHandler(Object obj, byte eventType) {
        this.type = eventType;
        this.payload = obj;
    }

    /**
     * Tag 18 pairs with onConnectionFailed, which casts payload back to this class; requireNonNull
     * makes a null argument fail here rather than at the first callback.
     */
    public TypedActionHandler(com.google.android.gms.common.internal.a p0) {
        this.type = 18;
        Objects.requireNonNull(p0);
        this.payload = p0;
    }

    /**
     * Only the request is stored, for accept case 7 to fail it on error.
     */
    public TypedActionHandler(AccountService p0, PendingRequest p1) {
        this.type = 7;
        this.payload = p1;
    }

    /**
     * Builds the payload from the tag: 3 gives a NodeProviderBridge around this handler, 17 an
     * AtomicInteger at 0, 22 an empty ArrayDeque for recycleItem, 28 the shared EmptyResult, and
     * any other value a new HashSet.
     */
    public TypedActionHandler(byte z) {
        this.type = z;
        switch (z) {
            case 3:
                this.payload = new NodeProviderBridge(this);
                break;
            case 17:
                this.payload = new AtomicInteger(0);
                break;
            case 22:
                this.payload = new ArrayDeque(0);
                break;
            case 28:
                this.payload = EmptyResult.INSTANCE;
                break;
            default:
                this.payload = new HashSet();
                break;
        }
    }

    /**
     * Wraps the scene-transition ActivityOptions for the given shared element under tag 11.
     */
    public static TypedActionHandler fromSceneTransition(android.app.Activity activity, View sharedElement, String transitionName) {
        ActivityOptions opts = ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, transitionName);
        return new TypedActionHandler(opts, (byte)11);
    }

    /**
     * The served AppBarLayout keeps its last insets private and applies them in the listener it
     * sets on itself (storing null when it does not fit system windows, and redrawing only on a
     * change); the insets are handed to that listener, which returns them unchanged.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout layout = (AppBarLayout) payload;
        return ViewCompat.dispatchApplyWindowInsets(layout, insets);
    }

    /**
     * Interprets obj according to type; each branch casts obj and payload to its own classes and
     * rejects a null obj through requireNonNull.
     */
    @Override
    public void accept(Object obj) {
        switch (type) {
            // A positive count shows the label with the number, so 3 shows "3"; zero or a negative
            // count sets visibility 8, hiding it.
            case 4: {
                Integer notificationCount = (Integer) obj;
                Objects.requireNonNull(notificationCount);
                int count = notificationCount;
                CounterView outer = (CounterView) payload;
                CounterView.Binding holder = outer.binding;
                if (count > 0) {
                    holder.countView.setVisibility(0);
                    holder.countView.setText(String.valueOf(notificationCount));
                } else {
                    holder.countView.setVisibility(8);
                }
                break;
            }
            // The log service must be initialised; otherwise throwUninitialized is called, and the
            // throw null keeps the branch from reaching Log.w.
            case 26: {
                Throwable error = (Throwable) obj;
                Objects.requireNonNull(error);
                ContactAccount contact = (ContactAccount) payload;
                String tag = ConferenceService.TAG;
                String message = "Unable to load conference participant " + contact;
                if (AppLog.mLogService == null) {
                    Checks2.throwUninitialized("mLogService");
                    throw null;
                }
                Log.w(tag, message, error);
                break;
            }
            // Forwards the error unchanged to the sink held in payload.
            case 6: {
                Throwable error = (Throwable) obj;
                Objects.requireNonNull(error);
                ErrorSink handler = (ErrorSink) payload;
                handler.onError(error);
                break;
            }
            // Pops the back stack of the manager holding the wrapped fragment's parent; each null
            // step makes this a no-op.
            case 5: {
                Throwable error = (Throwable) obj;
                Objects.requireNonNull(error);
                Fragment fragmentWrapper = (Fragment) payload;
                Fragment fragment = fragmentWrapper.getParentFragment();
                if (fragment != null) {
                    FragmentManager activity = fragment.getFragmentManager();
                    if (activity != null) {
                        activity.popBackStack();
                    }
                }
                break;
            }
            // Hands the pending request and the error to AccountService to fail that request.
            case 7: {
                Throwable error = (Throwable) obj;
                Objects.requireNonNull(error);
                PendingRequest request = (PendingRequest) payload;
                AccountService.failRequest(request, error);
                break;
            }
            // Stores the account before publishing, so subscribers receiving the state object see
            // the new account.
            case 8: {
                DeviceAccount account = (DeviceAccount) obj;
                Objects.requireNonNull(account);
                TransferState transferState = (TransferState) payload;
                transferState.account = account;
                transferState.subscriptions.setValue(transferState);
                break;
            }
            // busy is cleared before the view check, so it resets even when no view is attached.
            // Ordinal 5 calls onCompleted, ordinal 7 calls onFailed, any other ordinal calls
            // neither; refresh runs whenever the view is present.
            case 9: {
                DeviceAccount account = (DeviceAccount) obj;
                Objects.requireNonNull(account);
                LifecycleManager manager = (LifecycleManager) payload;
                manager.busy = false;
                TransferView presenter = (TransferView) manager.getView();
                if (presenter != null) {
                    presenter.setLoading(false);
                    int state = account.getState().ordinal();
                    if (state != 5) {
                        if (state == 7) {
                            presenter.onFailed();
                        }
                    } else {
                        presenter.onCompleted();
                    }
                    presenter.refresh();
                }
                break;
            }
            // Puts either an empty string (blank proxy server) or the formatted resource string
            // with the proxy server into the preference's checked summary, which redraws it only
            // when it is checked.
            case 12: {
                AccountDetails settings = (AccountDetails) obj;
                Objects.requireNonNull(settings);
                PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) ((LifecycleManager) payload).getView();
                if (fragment != null) {
                    DeviceDetailKey key = DeviceDetailKey.PROXY_SERVER;
                    String proxyServer = settings.get(key);
                    TwoStatePreference proxyEnabledPref = (TwoStatePreference) fragment.findPreference("Account.proxyEnabled");
                    if (proxyEnabledPref != null) {
                        String label = StringUtils.isBlank(proxyServer)
                                ? ""
                                : fragment.getString(R.string.proxy_server_summary, settings.get(key));
                        proxyEnabledPref.setSummaryOn(label);
                    }
                }
                break;
            }
            case 27: {
                final UpdateItem data = (UpdateItem) obj;
                // getClass serves only as a null check before forwarding the item.
                data.getClass();
                ((UpdateReceiver) payload).receive(data);
                break;
            }
            // Reuses the attached adapter when one exists and updates it by diff; otherwise
            // creates the adapter and layout manager on first delivery.
            case 20: {
                final List contacts = (List) obj;
                Objects.requireNonNull(contacts);
                AccountDetailsPresenter presenter = (AccountDetailsPresenter) payload;
                AccountDetailsFragment fragment = (AccountDetailsFragment) presenter.getView();
                if (fragment != null) {
                    AccountDetailsBinding taskHolder = fragment.binding;
                    Objects.requireNonNull(taskHolder);
                    if (((RecyclerView) taskHolder.recyclerView).getAdapter() != null) {
                        DetailsAdapter adapter = fragment.adapter;
                        Objects.requireNonNull(adapter);
                        ArrayList current = adapter.items;
                        // The diff is calculated while current still holds the old items; clearing
                        // first would compare against an empty list and report every row as
                        // inserted.
                        DiffUtil.DiffResult changes = DiffUtil.calculateDiff(new ListDiffCallback(current, UrlUtils.toList(contacts)));
                        current.clear();
                        current.addAll(contacts);
                        // Changes are dispatched only after the backing list already holds the new
                        // items, so the adapter reads the new contents when notified.
                        changes.dispatchUpdatesTo(adapter);
                    } else {
                        fragment.adapter = new DetailsAdapter(contacts, fragment);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
                        AccountDetailsBinding tmp = fragment.binding;
                        Objects.requireNonNull(tmp);
                        ((RecyclerView) tmp.recyclerView).setLayoutManager(layoutManager);
                        tmp = fragment.binding;
                        Objects.requireNonNull(tmp);
                        ((RecyclerView) tmp.recyclerView).setAdapter(fragment.adapter);
                    }
                    // The empty layout is visible (0) only for an empty list and gone (8)
                    // otherwise.
                    int visibility = contacts.isEmpty() ? 0 : 8;
                    AccountDetailsBinding footer = fragment.binding;
                    Objects.requireNonNull(footer);
                    ((LinearLayout) footer.emptyLayout).setVisibility(visibility);
                }
                break;
            }
            // Any other tag treats obj as a Throwable from video device setup, logs it, and
            // publishes the error state to the logger's status subscribers.
            default: {
                Throwable error = (Throwable) obj;
                Objects.requireNonNull(error);
                Log.e(CaptureLogger.TAG, "Error initializing video device", error);
                CaptureLogger logger = (CaptureLogger) payload;
                logger.status.setValue(CaptureLogger.ERROR_STATE);
                break;
            }
        }
    }

    /**
     * All four range callbacks forward to the ResettableBuffer target of the ViewHolderBinding
     * held in payload.
     */
    @Override
    public final void onChanged(int positionStart, int itemCount, Object payload) {
        ((ViewHolderBinding) this.payload).target.rangeChangedWithPayload(positionStart, itemCount, payload);
    }

    /**
     * Returns false for the adapter's own menu. Any other candidate must be a SubMenuModel with a
     * non-null item, and the answer comes from the adapter's callback, or is false when there is
     * none.
     */
    @Override
    public final boolean filterCandidate(MenuBuilder candidate) {
        ActionMenuHandler adapter = (ActionMenuHandler) payload;
        if (candidate != adapter.menu) {
            Objects.requireNonNull(((SubMenuBuilder) candidate).getItem());
            adapter = (ActionMenuHandler) payload;
            MenuCallback listener = adapter.callback;
            if (listener != null) {
                return listener.filterCandidate(candidate);
            }
        }
        return false;
    }

    /**
     * An error code of 0 gets the remote service with no account and the client's scopes. A
     * non-zero code goes to the registered failure listener, and is dropped when o is null.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        BaseGmsClient.BaseOnConnectionFailedListener failManager;
        int errorCode = connectionResult.getErrorCode();
        boolean isResolvable = (errorCode == 0);
        com.google.android.gms.common.internal.a data = (com.google.android.gms.common.internal.a) payload;
        if (isResolvable) {
            data.getRemoteService(null, data.scopes());
        } else if ((failManager = data.o) != null) {
            failManager.onConnectionFailed(connectionResult);
        }
    }

    /**
     * The served BottomAppBar keeps the insets it pads by (bottom, left, right) private, and on a
     * left or right change cancels its animations and repositions the cradle and the menu, in the
     * listener it sets on itself; the insets are handed to that listener and come back unchanged.
     */
    @Override
    public final WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, ViewPadding padding) {
        BottomAppBar bar = (BottomAppBar) payload;
        return ViewCompat.dispatchApplyWindowInsets(bar, insets);
    }

    /**
     * Always returns null.
     */
    public AccessibilityNodeInfoCompat createAlternateHolder(int viewType) {
        return null;
    }

    /**
     * Creates a non-hierarchical collection description from the three counts under tag 2.
     */
    public static TypedActionHandler fromCollectionInfo(int row, int column, int selection) {
        AccessibilityNodeInfo.CollectionInfo info = AccessibilityNodeInfo.CollectionInfo.obtain(row, column, false, selection);
        return new TypedActionHandler(info, (byte)2);
    }

    /**
     * Only a view that already has a parent is hidden (8), but the listener is notified with 0 in
     * every case.
     */
    public final void hideIfAttached(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        VisibilityListener layout = (VisibilityListener) payload;
        layout.onVisibilityChanged(0);
    }

    /**
     * Always reports the action as not handled.
     */
    public boolean handleAction(int viewType, int viewIndex, Bundle holder) {
        return false;
    }

    @Override
    public final void onInserted(int start, int end) {
        ((ViewHolderBinding) this.payload).target.rangeInserted(start, end);
    }

    /**
     * Synchronized on this handler so concurrent recycling doesn't corrupt the deque. Key and
     * value are cleared first so a pooled node keeps no references to earlier entries. Requires
     * the tag-22 payload.
     */
    public final synchronized void recycleItem(PooledNode recycler) {
        recycler.key = null;
        recycler.value = null;
        ArrayDeque deque = (ArrayDeque) payload;
        deque.offer(recycler);
    }

    @Override
    public final void onRemoved(int start, int end) {
        ((ViewHolderBinding) this.payload).target.rangeRemoved(start, end);
    }

    /**
     * Only tag 1 has a custom form showing the features payload; every other tag uses the default
     * Object form.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 1: {
                Object value = this.payload;
                return "ResolvedFeatureGroup(features=" + value + ")";
            }
        }
        return super.toString();
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        ((ViewHolderBinding) this.payload).target.rangeMoved(fromPosition, toPosition);
    }

    /**
     * A submenu's root menu is closed with false before the change is forwarded to the adapter's
     * callback, when one is set.
     */
    @Override
    public final void dispatchFocusChange(MenuBuilder previous, boolean current) {
        if (previous instanceof SubMenuBuilder) {
            SubMenuBuilder card = (SubMenuBuilder) previous;
            card.getRootMenu().close(false);
        }
        ActionMenuHandler adapter = (ActionMenuHandler) payload;
        MenuCallback listener = adapter.callback;
        if (listener != null) {
            listener.dispatchFocusChange(previous, current);
        }
    }

    /**
     * Decides whether a conference update is passed on, and may switch the tracked conference as a
     * side effect. The same object passes. A candidate containing the tracked conference's call id
     * replaces it (up). A different-id simple call also replaces it (down) when the tracked
     * conference has exactly one participant, no host or pending call, and the same account.
     * Anything else is rejected. Because current is reassigned, later calls compare against the
     * new conference.
     */
    @Override
    public final boolean test(Object obj) {
        Conference candidate = (Conference) obj;
        Objects.requireNonNull(candidate);
        String tag = ConferenceService.TAG;
        String newName = candidate.id;
        int newCount = candidate.participants.size();
        TrackedConference watcher = (TrackedConference) payload;
        Conference currentStates = watcher.current;
        Conference tracked = watcher.current;
        String trackedName = tracked.id;
        int trackedCount = currentStates.participants.size();
        AppLog.debug(tag, "getConfUpdates filter " + newName + " " + newCount + " (tracked " + trackedName + " " + trackedCount + ")");
        Conference before = watcher.current;
        if (candidate != before) {
            if (candidate.containsCall(before.id)) {
                AppLog.debug(tag, "Switching tracked conference (up) to " + candidate.id);
                watcher.current = candidate;
                return true;
            }
            Conference active = watcher.current;
            if (!Checks2.areEqual(candidate.id, active.id) && candidate.isSimpleCall() && active.participants.size() == 1 && active.hostCall == null && active.pendingCall == null && candidate.getAccount() == active.getAccount()) {
                AppLog.debug(tag, "Switching tracked conference (down) to " + candidate.id);
                watcher.current = candidate;
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Passes this handler as the AssetLoader, so the new loader builds its fetchers through load
     * below.
     */
    @Override
    public final ModelLoader createLoader(MultiActionHolder scope) {
        AssetManager assetManager = (AssetManager) payload;
        return new AssetModelLoader(assetManager, this, (byte)0);
    }

    /**
     * Wraps the contact list in an Observable and flat-maps each element through a
     * ConferenceMapper over the service, with Integer.MAX_VALUE as the second argument.
     */
    @Override
    public final Object apply(Object obj) {
        List contacts = (List) obj;
        Objects.requireNonNull(contacts);
        Observable sourceObservable = Observable.fromIterable(contacts);
        ConferenceService presencePresenter = (ConferenceService) payload;
        ConferenceMapper updateMapper = new ConferenceMapper(presencePresenter, (byte)0);
        return sourceObservable.flatMap(updateMapper, Integer.MAX_VALUE);
    }

    /**
     * Builds a fetcher for the named asset; nothing is opened here.
     */
    @Override
    public final LoadedAsset load(AssetManager assetManager, String fileName) {
        return new AssetStreamFetcher(assetManager, fileName, (byte)1);
    }
}
