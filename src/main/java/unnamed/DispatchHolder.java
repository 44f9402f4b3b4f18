/*
 * A single class implements many unrelated callback interfaces and uses the kind byte, set by each
 * constructor, to decide what a shared call does to the untyped target object. The constructors
 * either take a target directly or build one. Kind 2 gets a composite message-info source, kind 14
 * an AtomicBoolean, kind 15 an AtomicReference, kind 19 a fragment manager, and the other
 * byte-only kinds a ConcurrentHashMap. Callbacks such as accept and onApplyWindowInsets switch on kind
 * before casting target. Most other methods cast to one fixed type, so an instance only works for
 * the callbacks that match the target it was built with. getSharedInstance lazily builds a kind 1
 * instance, and its map target is what bindSafely and unbindSafely share to track service
 * connections.
 */
package unnamed;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.Image;
import android.os.Build;
import android.telecom.CallAudioState;
import android.telecom.CallEndpoint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cx.ring.R;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class DispatchHolder
        implements WindowInsetsListener,
        MenuBuilderCallback,
        PageListener,
        RangeUpdateCallback,
        Presenter,
        AssetLoader,
        Consumer3,
        ValuePredicate,
        SourceProvider,
        ResultListener
{
    /**
     * Set lazily by getSharedInstance. It is volatile so the double-checked locking there never
     * hands another thread a partly constructed instance.
     */
    public static volatile DispatchHolder sharedInstance = null;

    /**
     * Monitor that guards the one-time creation of sharedInstance.
     */
    public static final Object lock = new Object();

    /**
     * Used in place of the descriptor-based factory when the reflective lookup in the kind 2
     * constructor fails for any reason.
     */
    public static final BuiltInInfoSource fallbackInfoFactory = new BuiltInInfoSource((byte) 1);

    // Object the callbacks act on; its type depends on kind.
    public Object target;

    // Selects which behaviour the shared callbacks run.
    public final byte kind;

    /**
     * Builds kind 7, whose accept fails the given pending request when it receives a conversation
     * id of 0. The settings argument is not kept.
     */
    public DispatchHolder(
            final AccountService settings, final PendingRequest executorService) {
        target = executorService;
        kind = 7;
    }

    /**
     * The caller must pass a target whose type matches what the callbacks for this kind cast to,
     * or those casts throw ClassCastException.
     */
    public DispatchHolder(Object t, byte id) {

        target = t;
        this.kind = id;
    }

    /**
     * Derives the target from the kind. Kind 2 gets a composite message-info source and kind 15 an
     * empty AtomicReference. Every other kind gets a new ConcurrentHashMap, which
     * getSharedInstance (kind 1) relies on for connection tracking.
     */
    public DispatchHolder(byte id) {
        this.kind = id;

        switch (id)
        {
            case 2:
                SchemaRuntime instance = SchemaRuntime.DEFAULT;

                // Use the descriptor-based factory when it is on the classpath.
                MessageInfoSource descriptorFactory;
                // Any failure in the reflective chain ends in the catch and switches to the shared
                // fallback source: the class is absent, the method is absent, or the call itself
                // fails.
                try {
                    descriptorFactory = (MessageInfoSource) Class
                            .forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception e) {
                    descriptorFactory = fallbackInfoFactory;
                }

                // The built-in source always comes first, followed by either the descriptor-based
                // factory or the fallback.
                MessageInfoSource[] messageInfoFactories =
                        new MessageInfoSource[] {BuiltInInfoSource.INSTANCE, descriptorFactory};

                CompositeInfoSource messageInfoFactory = new CompositeInfoSource();
                messageInfoFactory.sources = messageInfoFactories;

                final Charset charset = TextEncodings.CHARSET;

                target = messageInfoFactory;
                break;
            case 15:
                target = new AtomicReference<>(null);
                break;
            default:
                target = new ConcurrentHashMap<>();
        }

    }

    /**
     * Kind 14 keeps the flag in an AtomicBoolean so it can be read and swapped from several
     * threads.
     */
    public DispatchHolder(boolean id) {

        target = new AtomicBoolean(id);
        this.kind = 14;
    }

    /**
     * Sets only the kind and leaves target null. The boolean argument is not stored anywhere.
     */
    public DispatchHolder(byte type, boolean inDisabled) {
        this.kind = type;

    }

    /**
     * Class-level synchronization makes sure the kind 0 instance with a null target is created
     * once, on the first call.
     */
    public static synchronized DispatchHolder getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new DispatchHolder((byte) 0, false);
        }
        return defaultInstance;
    }

    /**
     * The unsynchronized first check avoids taking the lock once the instance exists. The second
     * check inside the lock stops two racing threads from each creating one. The field is read
     * into a local once, so the null check and the return see the same value.
     */
    public static DispatchHolder getSharedInstance() {
        if (sharedInstance == null) {
            synchronized (lock) {
                if (sharedInstance == null) {
                    sharedInstance = new DispatchHolder((byte) 1);
                }
            }
        }

        DispatchHolder instance = sharedInstance;
        ArgumentPreconditions.checkNotNull(instance);
        return instance;
    }

    /**
     * Wraps a platform CollectionItemInfo as kind 3. The heading flag passed to obtain is always
     * false.
     */
    public static DispatchHolder obtainCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex,
            int columnSpan, boolean selected) {
        return new DispatchHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan,
                columnIndex, columnSpan, false, selected), (byte) 3);
    }

    public static final RootTelemetryConfiguration telemetryConfig = new RootTelemetryConfiguration(
            0, false, false, 0, 0);
    public static DispatchHolder defaultInstance;

    /**
     * Builds kind 19 for authenticate. It checks its three arguments, then fetches a
     * PromptViewModel scoped to the fragment's activity and registers an observer wrapping it on
     * the fragment. It stores the fragment manager as target. The executor and callback are put on
     * the view model so prompt results reach the caller through them.
     */
    public DispatchHolder(Fragment fragment, Executor executor, android.hardware.biometrics.BiometricPrompt.AuthenticationCallback callback) {
        kind = 19;
        PromptViewModel viewModel = null;
        // Each failed check reports through throwIllegalArgument and then returns. If control ever
        // comes back, target stays null.
        if (fragment == null) {
            InteractionRowMapper.throwIllegalArgument("Fragment must not be null.");
            return;
        }
        if (executor == null) {
            InteractionRowMapper.throwIllegalArgument("Executor must not be null.");
            return;
        }
        if (callback == null) {
            InteractionRowMapper.throwIllegalArgument("AuthenticationCallback must not be null.");
            return;
        }

        FragmentActivity activity = fragment.getActivity();
        final FragmentManager fm = fragment.getChildFragmentManager();

        // With no activity, no view model is fetched, so no observer is added and the executor and
        // callback are not stored. Target still receives the fragment manager.
        if (activity != null) {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelProvider.Factory viewModelFactory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extraCreationArgs = activity.getDefaultViewModelCreationExtras();

            ViewModelProvider provider = new ViewModelProvider(viewModelStore, viewModelFactory, extraCreationArgs);
            KClass modelClass = Reflection.getOrCreateKotlinClass(PromptViewModel.class);
            String canonicalName = modelClass.getQualifiedName();

            // The message marks a null qualified name as belonging to a local or anonymous class.
            // Without a name there is nothing to build the store key from.
            if (canonicalName == null) {
                InteractionRowMapper
                        .throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }

            // The key joins the fixed default-key prefix with the qualified class name. Every
            // construction for the same activity therefore asks the store under the same key.
            viewModel = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), PromptViewModel.class);
        }
        if (viewModel != null) {
            fragment.getLifecycle().addObserver(new ViewModelObserver(viewModel));
        }

        target = fm;
        if (viewModel != null) {
            viewModel.executor = executor;
            viewModel.callback = callback;
        }
    }

    /**
     * Kind 16 copies the three inset values into the layout and asks it to reapply them. Every
     * other kind treats target as a bottom-sheet dialog wrapper and replaces its edge-to-edge
     * callback with one built from the new insets. Both paths return the insets unchanged.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 16: {
                InsetAwareLayout layout = (InsetAwareLayout) target;
                layout.primaryInset = insets.getSystemWindowInsetTop();
                layout.secondaryInset = insets.getSystemWindowInsetBottom();
                layout.tertiaryInset = insets.getSystemWindowInsetLeft();
                layout.applyInsets();
                return insets;
            }
            default: {
                BottomSheetDialogWrapper dialog = (BottomSheetDialogWrapper) target;
                EdgeToEdgeCallback previousCallback = dialog.edgeToEdgeCallback;
                // The old callback is removed first, so the behaviour's list never keeps a
                // callback built from stale insets.
                if (previousCallback != null) {
                    dialog.behavior.removeBottomSheetCallback(previousCallback);
                }
                (dialog.edgeToEdgeCallback = new EdgeToEdgeCallback(dialog.sheetContainer, insets))
                        .attach(dialog.getWindow());
                BottomSheetBehavior behavior = dialog.behavior;
                EdgeToEdgeCallback currentCallback = dialog.edgeToEdgeCallback;
                ArrayList callbacks = (ArrayList) LibraryFields.read(behavior, "callbacks");
                // The contains check keeps the new callback from being registered twice if it is
                // already in the list.
                if (!callbacks.contains(currentCallback)) {
                    callbacks.add(currentCallback);
                }
                return insets;
            }
        }
    }

    /**
     * Forwards to the menu view's own presenter callback. When none is set, the bind is dropped.
     */
    @Override
    public final void bindMenu(MenuBuilder menu) {
        MenuBuilder.Callback presenter = (MenuBuilder.Callback) LibraryFields.read((ActionMenuView) target, "mMenuBuilderCallback");
        if (presenter != null) {
            presenter.onMenuModeChange(menu);
        }
    }

    /**
     * Offers the item to each handler in the toolbar's list, stopping at the first one that
     * reports it handled. Only if none did is the toolbar's own click listener asked. The result
     * is false when the menu view has no listener at all.
     */
    @Override
    public final boolean dispatchMenuItem(MenuBuilder menu, MenuItem item) {
        Object onMenuItemClickListener = LibraryFields.read((ActionMenuView) target, "mOnMenuItemClickListener");
        if (onMenuItemClickListener != null) {

            // The menu view's listener must be the one a Toolbar sets, whose owner is that Toolbar.
            // Any other listener type makes this cast throw.
            Toolbar toolbar = (Toolbar) LibraryFields.read(onMenuItemClickListener, "this$0");


            boolean handled = false;

            // Iterating a CopyOnWriteArrayList walks a snapshot, so handlers added or removed
            // during dispatch neither disturb the loop nor throw ConcurrentModificationException.
            for (Object menuItemHoverListener : (CopyOnWriteArrayList) LibraryFields.read(LibraryFields.read(toolbar, "mMenuHostHelper"), "mMenuProviders")) {
                if (((MenuProvider) menuItemHoverListener).onMenuItemSelected(item)) {
                    handled = true;
                    break;
                }
            }

            Toolbar.OnMenuItemClickListener toolbarListener = (Toolbar.OnMenuItemClickListener) LibraryFields.read(toolbar, "mOnMenuItemClickListener");
            if (!handled && toolbarListener != null) {
                handled
                        = toolbarListener.onMenuItemClick(item);
            }

            return handled;
        }

        return false;
    }

    /**
     * Inserts, moves and changes go straight to the adapter's change observable. Removals alone go
     * through the adapter's removeRange.
     */
    @Override
    public final void onRangeInserted(final int startPosition, final int itemCount) {
        ((ItemAdapter) target).notifyItemRangeInserted(startPosition, itemCount);
    }

    @Override
    public final void onRangeRemoved(final int startPosition, final int itemCount) {
        ((ItemAdapter) target).notifyItemRangeRemoved(startPosition, itemCount);
    }

    @Override
    public final void onRangeMoved(final int fromPosition, final int toPosition) {
        ((ItemAdapter) target).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void notifyRangeChanged(final int startPosition, final int itemCount,
            Object payload) {
        ((ItemAdapter) target).notifyItemRangeChanged(startPosition, itemCount, payload);
    }

    /**
     * The page callbacks do nothing; they exist only to satisfy the listener interface.
     */
    @Override
    public void onPageSelected(final int position) {

    }

    @Override
    public void onPageScrollStateChanged(final int state) {}

    @Override
    public void onPageScrolled(final int position, final float offset) {}

    /**
     * Whatever the result or error, if the holder's first slot still has an item, it is removed
     * from the conversation's participant list and the list is republished. The slot is then
     * cleared, so a second call does nothing.
     */
    public final void onResult(Object o, Throwable error) {
        ParticipantInfo participant = (ParticipantInfo) o;
        ObjectHolder holder = (ObjectHolder) target;
        ParticipantItem item = (ParticipantItem) holder.first;
        if (item != null) {
            Conversation conversation = (Conversation) holder.second;
            ArrayList participants = conversation.participants;
            participants.remove(item);
            conversation.participantsData.onNext(participants);
            holder.first = null;
        }
    }

    /**
     * Starts a biometric prompt through the fragment manager held as target. It rejects crypto use
     * for the combinations named in the messages and refuses after state save. It attaches the
     * prompt fragment if absent, then either launches device-credential entry, posts a delayed
     * show, or shows the prompt at once.
     */
    public final void authenticate(PromptSettings promptInfo, CryptoHolder crypto) {
        int authenticators = AuthenticatorFlags.resolve(promptInfo, crypto);
        // Only a resolved value whose low byte is not 255 enters this branch. For example, 0x00F
        // proceeds, while 0x0FF has low byte 0xFF and falls through to the error at the end.
        if ((authenticators & 0xff) != 255) {
            if (Build.VERSION.SDK_INT < 30 && AuthenticatorFlags.allowsDeviceCredential(authenticators)) {
                InteractionRowMapper.throwIllegalArgument(
                        "Crypto-based authentication is not supported for device credential prior to API 30.");
                return;
            }
            FragmentManager fragmentManager = (FragmentManager) target;
            if (fragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                return;
            }
            // As the log text says, this stops when called after onSaveInstanceState, before any
            // fragment is added to the manager.
            if (fragmentManager.isStateSaved()) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                return;
            }
            FragmentManager manager = (FragmentManager) target;
            // Looks up a prompt fragment already attached under the fixed tag, so repeated calls
            // reuse one fragment instead of stacking new ones.
            PromptFragment promptFragment = (PromptFragment) manager.findFragmentByTag("androidx.biometric.BiometricFragment");
            if (promptFragment == null) {
                // Attach a new prompt fragment and run the transaction right away.
                promptFragment = new PromptFragment();
                manager.beginTransaction().add(promptFragment, "androidx.biometric.BiometricFragment")
                // Running the transaction right away attaches the fragment before its activity and
                // view model are read below.
                        .commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
            FragmentActivity activity = promptFragment.getActivity();
            if (activity == null) {
                Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                return;
            }
            promptFragment.viewModel.promptInfo = promptInfo;
            AuthenticatorFlags.resolve(promptInfo, crypto);
            promptFragment.viewModel.cryptoObject = crypto;
            // When device credential is allowed, the button text comes from a string resource.
            // Otherwise it is cleared to null.
            boolean usesDeviceCredential = promptFragment.usesDeviceCredential();
            PromptViewModel viewModel = promptFragment.viewModel;
            if (usesDeviceCredential) {
                viewModel.buttonText = promptFragment.getString(R.string.use_password);
            } else {
                viewModel.buttonText = null;
            }
            // If device credential is allowed and the availability check returns non-zero, the
            // prompt is skipped in favour of the device-credential flow, which is marked as
            // requested first.
            if (promptFragment.usesDeviceCredential()
                    && new AuthAvailability(new ActivityHolder(activity, (byte) 1)).check(255) != 0) {
                promptFragment.viewModel.credentialRequested = true;
                promptFragment.launchDeviceCredential();
                return;
            }
            // A view model flagged for delay has the prompt shown 600 ms later through the
            // fragment's handler instead of immediately.
            if (promptFragment.viewModel.delayLaunch) {
                promptFragment.handler.postDelayed(new ShowPromptTask(promptFragment), 600L);
                return;
            }
            promptFragment.showPrompt();
            return;
        }
        InteractionRowMapper.throwIllegalArgument(
                "Crypto-based authentication is not supported for Class 2 (Weak) biometrics.");
    }

    /**
     * Dispatches on kind, casting both the argument and target to the types that kind expects. The
     * default case treats the argument as a Throwable and completes the target handler with null.
     */
    @Override
    public final void accept(final Object o) {
        switch (kind) {
            case 4:
                final DeviceAccount s = (DeviceAccount) o;
                final AccountDetailsFragment2 fragment = (AccountDetailsFragment2) target;
                final FragmentAccountDeviceBinding binding = fragment.viewBinding;
                // A null binding means there are no views to update, so the account is dropped
                // without effect.
                if (binding == null) {
                    return;
                }
                // Backup counts as enabled only when the archive-password detail is exactly the
                // string "true". A missing entry or any other text means disabled.
                final boolean isBackUpEnabled = ("true").equals(s
                        .details.get(DeviceDetailKey.ARCHIVE_HAS_PASSWORD.key));
                binding.headerRow.setVisibility(
                        s.isReadOnly() ? View.GONE : View.VISIBLE);
                binding.optionsRow.setVisibility(
                        s.isReadOnly() ? View.GONE : View.VISIBLE);
                binding.summaryText.setText(
                        isBackUpEnabled ? R.string.pref_backup_turn_off_summary
                                : R.string.pref_backup_turn_on_summary);
                binding.toggleRow.setOnClickListener(
                        new BackupClickListener(fragment, s, (byte) 0));
                binding.actionRow.setOnClickListener(
                        new BackupClickListener(fragment, s, (byte) 1));
                binding.passwordRow.setVisibility(
                        isBackUpEnabled ? View.VISIBLE : View.GONE);
                // The password row's text depends on whether a stored password is found for this
                // account id.
                if (isBackUpEnabled) {
                    final boolean isBackupPasswordModified =
                            BiometricHelper.findCredential(fragment.requireContext(), s.accountId)
                            != null;
                    binding.passwordText.setText(fragment.getString(
                            isBackupPasswordModified ? R.string.pref_backup_password_changed
                                    : R.string.pref_backup_password_set));
                }

                return;
            case 5:
                final String ret = (String) o;
                final HomeFragment fragment2 = (HomeFragment) target;
                // Sync is marked finished and any progress dialog is dismissed before the result
                // is checked, so an empty result still clears the busy state.
                fragment2.syncInProgress = false;
                if (fragment2.progressDialog != null) {
                    fragment2.progressDialog.dismiss();
                    fragment2.progressDialog = null;
                }
                if (TextUtils.isEmpty(ret)) {
                    return;
                }
                boolean isInvalid = false;
                final AlertDialogBuilder builder2 = new AlertDialogBuilder(
                        fragment2.requireContext());
                builder2.setPositiveButton(android.R.string.ok, new CancelClickListener(
                        (byte) 0));
                // The literal "INVALID" selects the account-not-found dialog. Any other non-empty
                // text shows the backup message, and only that dialog gets the dismiss handler.
                if ("INVALID".equals(ret)) {
                    builder2.setTitle(R.string.message_sync_status_account_not_found_title);
                    builder2.setMessage(R.string.message_sync_status_account_not_found_text);
                    isInvalid = true;
                } else {
                    builder2.setTitle(R.string.message_sync_status_backup_message_title);
                    builder2.setMessage(R.string.message_sync_status_backup_message_text);
                }
                final Dialog dialog2 = builder2.show();
                if (!isInvalid) {
                    dialog2.setOnDismissListener(new DismissHandler(fragment2, (byte) 0));
                }

                return;
            case 6:
                final ProfileInfo deviceListProfileInfo = (ProfileInfo) o;
                final ProfileSink listener = (ProfileSink) target;
                listener.onProfile(deviceListProfileInfo);

                return;
            case 7:
                final Long conversationId = (Long) o;
                // Only an id equal to 0 fails the pending request. A null or any other id leaves
                // the request untouched.
                if (conversationId != null && conversationId == 0) {
                    AccountService.failRequest((PendingRequest) target, new IllegalStateException("Conversation is unavailable"));
                }

                return;

            case 18:
                // Kind 18 logs the encryption failure, shows a toast, and completes the task's
                // result with null.
                final Throwable e = (Throwable) o;
                Log.e("BiometricHelper", "Failed to encrypt account key", e);
                final RenameDeviceTask task = (RenameDeviceTask) target;
                Toast.makeText(task.context, R.string.fingerprint_error_security_update_required,
                        Toast.LENGTH_SHORT).show();
                task.result.complete(null);
                return;
            // Kind 23 first tries to honour the requested endpoint id. When no endpoint is chosen,
            // it falls back to the first listed route the call supports.
            case 23: {
                AudioRouteRequest request = (AudioRouteRequest) o;
                CallConnection connection = (CallConnection) target;
                String endpointId = request.endpointId;
                CallEndpoint endpoint;
                if (endpointId != null) {
                    endpoint = connection.currentEndpoint;
                    Iterator iterator = connection.availableEndpoints.iterator();
                    Object candidate;
                    // Linear search for an available endpoint whose identifier string equals the
                    // requested id. The candidate ends as null when nothing matches.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Intrinsics.areEqual(((CallEndpoint) candidate).getIdentifier().toString(),
                            endpointId));
                    CallEndpoint match = (CallEndpoint) candidate;
                    // If the list has no match, the current endpoint is still used when its own id
                    // equals the request. Otherwise the endpoint becomes null and the route
                    // fallback runs.
                    if (match != null) {
                        endpoint = match;
                    } else if (endpoint == null
                            || !Intrinsics.areEqual(endpoint.getIdentifier().toString(), endpointId)) {
                        endpoint = null;
                    }
                } else {
                    endpoint = null;
                }

                if (endpoint != null) {
                    // Ask for the endpoint change only when it differs from the current and pending one.
                    CallEndpoint current = connection.currentEndpoint;
                    if (!Intrinsics.areEqual(current != null ? current.getIdentifier() : null,
                            endpoint.getIdentifier())) {
                        String newEndpointId = endpoint.getIdentifier().toString();
                        // The pending id is recorded before the request is made, so a repeat call
                        // for the same endpoint issues no second change while the first is
                        // outstanding.
                        if (!Intrinsics.areEqual(connection.pendingEndpointId, newEndpointId)) {
                            connection.pendingEndpointId = newEndpointId;
                            connection.requestCallEndpointChange(endpoint,
                                    connection.context.getMainExecutor(),
                                    new EndpointChangeReceiver(connection, newEndpointId, endpoint));
                        }
                    }
                } else {
                    // Fall back to the first requested route the call supports.
                    CallAudioState callAudioState = connection.getCallAudioState();
                    if (callAudioState != null) {
                        int supportedRouteMask = callAudioState.getSupportedRouteMask();
                        Object route = null;
                        Iterator iterator = request.routes.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            // Routes are tested in request order against the supported bit mask.
                            // For example, with mask 0b0101 and a request of [2, 4], 2 & 5 is 0,
                            // so 4 is picked.
                            if ((((Number) next).intValue() & supportedRouteMask) != 0) {
                                route = next;
                                break;
                            }
                        }
                        Integer selectedRoute = (Integer) route;
                        // If no requested route is supported, the audio route stays as it is.
                        if (selectedRoute != null) {
                            connection.setAudioRoute(selectedRoute.intValue());
                        }
                    }
                }
                return;
            }
            default:
                final Throwable t = (Throwable) o;
                ((ResultSource) target).complete(null);
        }
    }

    /**
     * Returns target as the content source. This is meaningful only on an instance built with one.
     */
    @Override
    public final ContentSource getSource() {
        return (ContentSource) target;
    }

    /**
     * Compares by identity, not equals, so only the exact instance held as target matches.
     */
    @Override
    public final boolean test(Object o) {
        ParticipantInfo participant = (ParticipantInfo) o;
        return participant == (ParticipantInfo) target;
    }

    /**
     * Builds an asset loader over the AssetManager held as target, handing it this instance. That
     * instance's load makes a file-descriptor fetcher for a manager and path.
     */
    @Override
    public final ModelLoader createLoader(MultiActionHolder holder) {
        return new AssetModelLoader((AssetManager) target, this, (byte) 0);
    }

    @Override
    public final LoadedAsset load(AssetManager manager, String path) {
        return new AssetStreamFetcher(manager, path, (byte) 0);
    }

    /**
     * These plane accessors read straight from the wrapped Image.Plane, so they only work on
     * instances whose target is a plane.
     */
    public final ByteBuffer getBuffer() {
        return ((Image.Plane) target).getBuffer();
    }

    public final int getPixelStride() {
        return ((Image.Plane) target).getPixelStride();
    }

    public final int getRowStride() {
        return ((Image.Plane) target).getRowStride();
    }

    /**
     * Acts on a participant row by the action's ordinal. Ordinal 0 opens details and 1 queues a
     * task with the flipped enabled flag. Ordinal 2 toggles selection, and 3 opens a chat or
     * queues a request task. Any other ordinal goes to fail().
     */
    public final void handleAction(ParticipantItem presentation, ParticipantAction action) {
        BindingFragment parentFragment = (BindingFragment) target;
        ParticipantInfo participantInfo = presentation.participant;
        final ParticipantStatus participantStatus = presentation.status;
        ParticipantRef selectedParticipant = null;
        switch (action.ordinal()) {
            case 0: {
                final ParticipantsPresenter presenter = (ParticipantsPresenter) parentFragment.getPresenter();
                // Without a row participant, it falls back to the conversation's default
                // participant. With neither, nothing is opened.
                if (participantInfo == null) {
                    final Conversation conversation = presenter.conversation;
                    if (conversation != null) {
                        participantInfo = conversation.defaultParticipant();
                    } else {
                        participantInfo = null;
                    }
                    if (participantInfo == null) {
                        return;
                    }
                }
                final ParticipantsView presenterCallback = presenter.getView();
                if (presenterCallback != null) {
                    String participantId = participantInfo.id;
                    presenterCallback.openDetails(participantStatus.participant, participantId);
                }
                return;
            }
            case 1: {
                final ParticipantsPresenter presenter = (ParticipantsPresenter) parentFragment.getPresenter();
                // The task gets the negation of the row's current enabled flag, so each call flips
                // it.
                boolean enable = !presentation.enabled;
                ConversationRepository repository = presenter.repository;
                String conversationId = presenter.conversation.conversationId;
                String accountId = presenter.conversation.accountId;
                String contactId = participantStatus.participant.contact.getUri();
                String label = presentation.label;
                repository.executor.execute(
                        new ParticipantTask(contactId, label, conversationId, accountId, enable, (byte) 1));
                return;
            }
            case 2: {
                // Select/Deselect a participant.
                final ParticipantsPresenter presenter = (ParticipantsPresenter) parentFragment.getPresenter();
                final Conversation conversation = presenter.conversation;
                if (conversation != null) {
                    String accountId = conversation.accountId;
                    String conversationId = conversation.conversationId;
                    // Acting on the already selected participant clears presentation, which turns
                    // this into a deselect. selectedParticipant then stays null and a
                    // clear-selection task runs instead.
                    if (Intrinsics.areEqual(conversation.selectedParticipant,
                            participantStatus != null ? participantStatus.participant : null)) {
                        presentation = null;
                    }
                    if (presentation != null) {
                        ParticipantStatus status = presentation.status;
                        if (status != null) {
                            selectedParticipant = status.participant;
                        }
                    }
                    // The conversation's selection changes immediately, before the repository task
                    // runs on its executor.
                    conversation.selectedParticipant = selectedParticipant;

                    ConversationRepository repository = presenter.repository;
                    if (presentation != null) {
                        ContactAccount contact = presentation.status.participant.contact;
                        repository.executor.execute(new ContactSelectTask(conversationId, accountId, contact));
                        return;
                    }
                    repository.executor.execute(new ClearSelectionTask(conversationId, accountId, (byte) 3));
                    return;
                }
                return;
            }
            case 3: {
                final ParticipantsPresenter presenter = (ParticipantsPresenter) parentFragment.getPresenter();
                ConversationRepository repository = presenter.repository;
                // With participant info, the chat opens directly. Otherwise a request task for the
                // row's contact is queued with an empty string argument.
                if (participantInfo != null) {
                    repository.openChat(participantInfo.id, participantInfo.handle);
                    return;
                }
                String conversationId = presenter.conversation.conversationId;
                String accountId = presenter.conversation.accountId;
                String contactId = participantStatus.participant.contact.getUri();
                int mode = ConversationRepository.DEFAULT_MODE;
                repository.executor.execute(
                        new RequestTask(contactId, conversationId, accountId, "", (byte) 4));
                return;
            }
            default:
                InteractionRowMapper.fail();
                return;
        }
    }

    /**
     * Unbinds a connection that bindSafely tracked by using the stored entry, and always drops
     * that entry even if unbinding throws. Untracked or direct connections are unbound as given.
     * The three caught exception types are swallowed on both paths.
     */
    public final void unbindSafely(final Context context, final ServiceConnection serviceConnection) {

        boolean wtf = serviceConnection instanceof DirectServiceConnection;

        ConcurrentHashMap boundServicesMap = (ConcurrentHashMap) target;

        // Direct connections skip the map even if one is somehow present as a key.
        if ((!wtf) && boundServicesMap.containsKey(serviceConnection)) {
            try {

                ServiceConnection x2 = (ServiceConnection) boundServicesMap.get(
                        serviceConnection);

                try {
                    context.unbindService(x2);
                } catch (final IllegalArgumentException | IllegalStateException | NoSuchElementException ignore) {

                }
            } finally {
                boundServicesMap.remove(serviceConnection);
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (final IllegalArgumentException | IllegalStateException | NoSuchElementException ignore) {
            }
        }
    }

    /**
     * Binds to a service, refusing stopped packages and tracking the connection unless it is a
     * {@link DirectServiceConnection}.
     */
    public final boolean bindSafely(final Context context,
            final String signerName, final Intent intent, final ServiceConnection serviceConnection, final int flags) {
        final ConcurrentHashMap servicesMap = (ConcurrentHashMap) target;

        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();

            final String packageNameConstant = ("com.google.android.gms");
            boolean isPackageNameConstant = (packageNameConstant).equals(packageName);
            // Binding is refused when the target package carries the stopped flag. A package that
            // cannot be found only skips this check, and binding is still attempted.
            try {
                boolean isPackageStopped = (PackageInfoSource.of(context).context.getPackageManager()
                        .getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0;
                if (isPackageStopped) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {

            }


        }

        // Direct connections are never put in the map, which matches unbindSafely skipping the map
        // for them.
        boolean isTracked = !(serviceConnection instanceof DirectServiceConnection);

        if (isTracked) {
            // The connection is stored under itself. A different previous value can only come from
            // an equal but distinct connection; it is logged as a duplicate and left in place.
            ServiceConnection previousConnection = (ServiceConnection) servicesMap.putIfAbsent(
                    serviceConnection, serviceConnection);
            if (previousConnection != null && serviceConnection != previousConnection) {
                String prettied = String.format(
                        "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                        (serviceConnection), signerName, intent.getAction());
                Log.w("ConnectionTracker", prettied);
            }
        }

        boolean bound = false;
        // A tracked connection is dropped from the map again when binding fails.
        try {
            bound = context.bindService(intent, serviceConnection, flags);
        } catch (Throwable e) {
            if (isTracked) {
                // The two-argument remove deletes the entry only while it still maps to this
                // connection, so a previously stored duplicate survives.
                servicesMap.remove(serviceConnection, serviceConnection);
            }
            // Rethrown after the cleanup, so the caller still sees the original failure.
            throw e;
        }
        if (!bound && isTracked) {
            servicesMap.remove(serviceConnection, serviceConnection);
        }

        return bound;
    }

}
