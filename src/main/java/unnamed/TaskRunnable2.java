/*
 * Runs one of many small deferred actions, picked by a kind byte fixed at construction, and casts
 * target to the type that kind expects. The actions include finishing emoji font loading,
 * unbinding use cases, releasing a camera, and starting or stopping services. Others persist a
 * topic queue, create notification channels, and advance lifecycle or side-sheet state. Any kind
 * outside 0 to 28 stops a HandlerThread. A target whose runtime type does not match the kind makes
 * run() throw ClassCastException. Several branches read and write the target's shared fields while
 * holding a lock the target owns.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.leanback.widget.VerticalGridView;
import androidx.savedstate.SavedStateRegistryController;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import cx.ring.R;
import cx.ring.service.PushForegroundService;
import cx.ring.service.SyncService;
import cx.ring.services.JamiFirebaseMessagingService;
import cx.ring.tv.main.HomeActivity;

import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

// Each kind selects one deferred action to run on target.
public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). Because a byte is signed, negative values fall to the default
     * branch like values above 28.
     */
    public final byte kind;
    /**
     * The action operates on this object, and its runtime type must match the cast that run()
     * applies for this kind.
     */
    public final Object target;

    public TaskRunnable2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the exception is kept, and the callback argument is discarded. Kind 27 therefore just
     * logs the failure.
     */
    public TaskRunnable2(CaptureCallback callback, CaptureException exception) {
        this.kind = (byte) 27;
        this.target = exception;
    }

    /** A photo capture task's failure, logged on the task's executor (kind 27). */
    public TaskRunnable2(PhotoCaptureTask task, CaptureException exception) {
        this.kind = (byte) 27;
        this.target = exception;
    }

    /**
     * Kind 5 takes the fragment's lock, clears pendingFlush, and takes pendingCallback at most
     * once. The field is nulled before deliver, so a repeated run finds nothing. deliver is called
     * while the lock is still held.
     */
    private void flushPendingCallback() {
        CallFragment fragment = (CallFragment) this.target;
        synchronized (fragment.lock) {
            fragment.pendingFlush = null;
            PendingCallback callback = fragment.pendingCallback;
            if (callback != null) {
                fragment.pendingCallback = null;
                fragment.deliver(callback);
            }
        }
    }

    /**
     * Kind 7 does nothing unless binder.camera is set. Inside a trace section it asserts the main
     * thread, calls updateState(0) and unbinds the owner set. Then, under the registry lock, it
     * releases the entry of each owner still present in registry.entries and skips owners without
     * one.
     */
    private void unbindAll() {
        ServiceBinder binder = (ServiceBinder) this.target;
        if (binder.camera != null) {
            Trace.beginSection(TraceLabels.label("CX:unbindAll"));
            try {
                ThreadCheck.checkMainThread();
                binder.updateState(0);
                UseCaseRegistry registry = (UseCaseRegistry) binder.registry;
                registry.unbindAll((HashSet) binder.owners);
            } finally {
                Trace.endSection();
            }
            UseCaseRegistry registry = (UseCaseRegistry) binder.registry;
            Set owners = (HashSet) binder.owners;
            synchronized (registry.lock) {
                for (OwnerKey key : (Set<OwnerKey>) owners) {
                    if (registry.entries.containsKey(key)) {
                        registry.release(registry.entries.get(key));
                    }
                }
            }
        }
    }

    /**
     * Kind 17 joins the queued operations into one comma-terminated string, so ["a","b"] becomes
     * "a,b,". It stores the result under topic_operation_queue, and an empty queue stores an empty
     * string. Holding the deque's monitor keeps other code that locks it from changing it
     * mid-iteration.
     */
    private void persistTopicQueue() {
        TokenProvider provider = (TokenProvider) this.target;
        synchronized (provider.topicOperations) {
            SharedPreferences.Editor editor = provider.preferences.edit();
            StringBuilder builder = new StringBuilder();
            for (String operation : (ArrayDeque<String>) provider.topicOperations) {
                builder.append(operation);
                builder.append(",");
            }
            editor.putString("topic_operation_queue", builder.toString()).apply();
        }
    }

    /**
     * Kind 9 creates the calls group with missed_calls, incoming_call2 and current_call. It then
     * creates messages, requests and file_transfer with no group. Last comes the sync group with
     * sync, service, sync_channel and peer_tunnel. Each group reaches the manager before any
     * channel that names it. The sync group and the service channel share one name string.
     */
    private static void createAll(Context context, NotificationRegistry registry) {
        NotificationManager notificationManager = registry.notificationManager;
        String callsName = context.getString(R.string.notif_group_calls);
        NotificationChannelGroup callsGroup = new NotificationChannelGroup("calls", callsName);
        int sdkInt = Build.VERSION.SDK_INT;
        // ChannelGroupSettings is applied only on API 28 and above; older devices register the
        // group as constructed.
        if (sdkInt >= 28) {
            ChannelGroupSettings.apply(callsGroup);
        }
        notificationManager.createNotificationChannelGroup(callsGroup);
        NotificationChannel missedCalls = new NotificationChannel("missed_calls", context.getString(R.string.notif_channel_missed_calls), 3);
        missedCalls.setDescription(null);
        missedCalls.setGroup("calls");
        missedCalls.setShowBadge(true);
        // Missed calls are silent, with no sound, lights or vibration, yet still show a badge.
        missedCalls.setSound(null, null);
        missedCalls.enableLights(false);
        missedCalls.setLightColor(0);
        missedCalls.setVibrationPattern(null);
        missedCalls.enableVibration(false);
        registry.createChannel(missedCalls);
        NotificationChannel incomingCall = new NotificationChannel("incoming_call2", context.getString(R.string.notif_channel_incoming_calls), 4);
        incomingCall.setGroup("calls");
        incomingCall.setLockscreenVisibility(1);
        // Incoming calls play no channel sound but vibrate with pattern 0, 1000, 1000: no start
        // delay, one second on, one second off.
        incomingCall.setSound(null, null);
        incomingCall.enableVibration(true);
        incomingCall.setVibrationPattern(new long[]{0L, 1000L, 1000L});
        registry.createChannel(incomingCall);
        NotificationChannel currentCall = new NotificationChannel("current_call", context.getString(R.string.notif_channel_call_in_progress), 3);
        currentCall.setGroup("calls");
        currentCall.setLockscreenVisibility(1);
        currentCall.setSound(null, null);
        currentCall.enableVibration(false);
        registry.createChannel(currentCall);
        // This one attributes object is shared by messages, requests and file_transfer, which all
        // use the same default notification-sound URI.
        AudioAttributes messageAudio = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
        NotificationChannel messages = new NotificationChannel("messages", context.getString(R.string.notif_channel_messages), 4);
        messages.setLockscreenVisibility(-1);
        messages.enableVibration(true);
        messages.setSound(RingtoneManager.getDefaultUri(2), messageAudio);
        registry.createChannel(messages);
        NotificationChannel requests = new NotificationChannel("requests", context.getString(R.string.notif_channel_requests), 3);
        requests.setLockscreenVisibility(-1);
        requests.enableVibration(true);
        requests.setSound(RingtoneManager.getDefaultUri(2), messageAudio);
        registry.createChannel(requests);
        NotificationChannel fileTransfer = new NotificationChannel("file_transfer", context.getString(R.string.notif_channel_file_transfer), 3);
        fileTransfer.setLockscreenVisibility(-1);
        fileTransfer.enableVibration(true);
        fileTransfer.setSound(RingtoneManager.getDefaultUri(2), messageAudio);
        registry.createChannel(fileTransfer);
        String syncName = context.getString(R.string.notif_channel_background_service);
        NotificationChannelGroup syncGroup = new NotificationChannelGroup("sync", syncName);
        if (sdkInt >= 28) {
            ChannelGroupSettings.apply(syncGroup);
        }
        notificationManager.createNotificationChannelGroup(syncGroup);
        NotificationChannel sync = new NotificationChannel("sync", context.getString(R.string.notif_channel_sync), 3);
        sync.setGroup("sync");
        sync.setLockscreenVisibility(-1);
        sync.enableLights(false);
        sync.enableVibration(false);
        sync.setShowBadge(false);
        sync.setSound(null, null);
        registry.createChannel(sync);
        NotificationChannel service = new NotificationChannel("service", context.getString(R.string.notif_channel_background_service), 2);
        service.setGroup("sync");
        service.setDescription(context.getString(R.string.notif_channel_background_service_descr));
        service.setLockscreenVisibility(-1);
        service.enableLights(false);
        service.enableVibration(false);
        service.setShowBadge(false);
        service.setSound(null, null);
        registry.createChannel(service);
        NotificationChannel syncChannel = new NotificationChannel("sync_channel", context.getString(R.string.notif_channel_sync_channel), 2);
        syncChannel.setGroup("sync");
        syncChannel.setLockscreenVisibility(-1);
        syncChannel.enableLights(false);
        syncChannel.enableVibration(false);
        syncChannel.setShowBadge(false);
        syncChannel.setSound(null, null);
        registry.createChannel(syncChannel);
        NotificationChannel peerTunnel = new NotificationChannel("peer_tunnel", context.getString(R.string.notif_channel_peer_tunnel), 2);
        peerTunnel.setGroup("sync");
        peerTunnel.setDescription(context.getString(R.string.notif_channel_peer_tunnel_descr));
        peerTunnel.setLockscreenVisibility(0);
        peerTunnel.enableLights(false);
        peerTunnel.enableVibration(false);
        peerTunnel.setShowBadge(false);
        peerTunnel.setSound(null, null);
        registry.createChannel(peerTunnel);
    }

    /**
     * Each branch returns directly. Unmatched kinds reach the default branch, which treats target
     * as a HandlerThread.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 fetches fonts, builds a Typeface and a memory-mapped buffer, reads the emoji
            // metadata and reports onLoaded. Any Throwable along the way goes to onFailed. Both
            // paths end with cleanUp.
            case 0: {
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                // A null callback means nothing would receive the result, so the fetch is skipped
                // entirely.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontsContractCompat.FontInfo fontInfo = loader.fetchFonts();
                    int resultCode = fontInfo.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Every non-zero result code becomes a RuntimeException, which the catch below
                    // reports through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiFontMetadata metadata;
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    try {
                        Typeface typeface;
                        Trace.beginSection(TraceLabels.label("TypefaceCompat.createFromFontInfo"));
                        try {
                            typeface = TypefaceCompat.createFromFontInfo(loader.context, null, new FontsContractCompat.FontInfo[]{fontInfo}, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = AndroidUtils.mapUriToBuffer(loader.context, fontInfo.getUri());
                        // Both the mapped buffer and the typeface are required; if either is null,
                        // the load fails.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        try {
                            metadata = new EmojiFontMetadata(typeface, BackendRunner.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it can change while fonts
                    // are fetched outside the lock.
                    synchronized (loader.lock) {
                        LoaderCallback loaderCallback = loader.callback;
                        if (loaderCallback != null) {
                            loaderCallback.onLoaded(metadata);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        LoaderCallback loaderCallback = loader.callback;
                        if (loaderCallback != null) {
                            loaderCallback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            }
            // Passes the fragment's saved view registry state to its view lifecycle owner's
            // registry controller and then nulls that state, so a later run passes null.
            case 1:
                Fragment fragment = (Fragment) this.target;
                ((SavedStateRegistryController) LibraryFields.read(fragment.getViewLifecycleOwner(), "mSavedStateRegistryController"))
                        .performRestore((Bundle) LibraryFields.read(fragment, "mSavedViewRegistryState"));
                LibraryFields.write(fragment, "mSavedViewRegistryState", null);
                return;
            // Calls JamiService.applySettings once per key with that key's StringMap, in the
            // HashMap's unordered iteration. This happens only after logService is confirmed set.
            case 2:
                String tag = MediaCallHandler.TAG;
                if (AppLog.logService == null) {
                    Logger2.throwUninitialized("mLogService");
                    throw null;
                }
                Log.i(tag, "applySettings() thread running...");
                Iterator it = ((HashMap) this.target).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    JamiService.applySettings((String) entry.getKey(), (StringMap) entry.getValue());
                }
                return;
            case 3:
                ((FrameLayout) this.target).requestLayout();
                return;
            // The preview callback is cleared before release. Any exception from either call is
            // logged and swallowed, so it never escapes run().
            case 4:
                Camera camera = (Camera) this.target;
                try {
                    camera.setPreviewCallback(null);
                    camera.release();
                    return;
                } catch (Exception e) {
                    Log.e(HomeActivity.TAG, "onDestroy: error releasing camera", e);
                    return;
                }
            case 5:
                flushPendingCallback();
                return;
            // Uses the messaging service as the Context that starts PushForegroundService. A start
            // failure is logged, not rethrown.
            case 6:
                Context context = (JamiFirebaseMessagingService) this.target;
                try {
                    context.startForegroundService(new Intent(context, PushForegroundService.class));
                    return;
                } catch (Exception e2) {
                    Log.e("JamiFirebaseMessaging", "Failed to start foreground service on main thread", e2);
                    return;
                }
            case 7:
                unbindAll();
                return;
            case 8:
                LibraryFields.call((MaterialButton) this.target, "lambda$setOpticalCenterEnabled$1");
                return;
            case 9:
                NotificationSetupTask notificationSetupTask = (NotificationSetupTask) this.target;
                createAll(notificationSetupTask.context, notificationSetupTask.registry);
                return;
            case 10:
                ((RefreshTask) this.target).refresh();
                return;
            // With no resumed activities, it sends ON_PAUSE and records that. ON_STOP follows only
            // if nothing is started and a pause was sent. With resumed 0 and started 0 both events
            // go out; with resumed 0 and started 1 only ON_PAUSE does.
            case 11:
                AppLifecycleTracker tracker = (AppLifecycleTracker) this.target;
                LifecycleRegistry eventRegistry = tracker.registry;
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    eventRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    eventRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    tracker.stopSent = true;
                }
                return;
            // Leaves the foreground state first, then stops the service itself.
            case 12:
                Service service = (PushForegroundService) this.target;
                service.stopForeground(1);
                service.stopSelf();
                return;
            // A disposed session ends the retry. Otherwise it logs the retry count and posts a
            // kind-25 DispatchTask2 with the session's surface and config to the module's
            // executor.
            case 13:
                ImageSavedCallback imageSavedCallback = (ImageSavedCallback) this.target;
                VideoRecorderSession session = (VideoRecorderSession) imageSavedCallback.session;
                if (session.disposed) {
                    return;
                }
                LogUtils.debug("Recorder", "Retry setupVideo #" + session.retryCount);
                ModuleHolder holder = session.module.callbacks();
                holder.post(new DispatchTask2(session, session.surface, session.config, (byte) 25), session.module.executor);
                return;
            case 14:
                ((ScheduledAction) this.target).perform();
                return;
            case 15:
                ((EditText) this.target).requestFocus();
                return;
            case 16:
                ScreenFragment.onPostedUpdate((ScreenFragment) this.target);
                return;
            case 17:
                persistTopicQueue();
                return;
            // updatePosted is cleared before any repost. While the drag helper is still settling,
            // the same pending state is posted again. Otherwise setState applies it, but only
            // while the sheet is settling.
            case 18:
                SideSheetStateUpdater sideSheetStateUpdater = (SideSheetStateUpdater) this.target;
                sideSheetStateUpdater.updatePosted = false;
                SideSheetBehavior sideSheetBehavior = sideSheetStateUpdater.sheet;
                ViewDragHelper dragHelper = (ViewDragHelper) LibraryFields.read(sideSheetBehavior, "viewDragHelper");
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    sideSheetStateUpdater.postStateUpdate(sideSheetStateUpdater.pendingState);
                    return;
                } else {
                    if (sideSheetBehavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                        sideSheetBehavior.setState(sideSheetStateUpdater.pendingState);
                        return;
                    }
                    return;
                }
            case 19:
                ((OutputHandle) this.target).release();
                return;
            case 20:
                ((ContactItem) this.target).update();
                return;
            case 21:
                // Resets every LayoutItem in the map, and a null map is a no-op.
                LayoutState layoutState = (LayoutState) this.target;
                ItemMap itemMap = (ItemMap) layoutState.items;
                if (itemMap != null) {
                    Iterator itemIterator = itemMap.values().iterator();
                    while (itemIterator.hasNext()) {
                        ((LayoutItem) itemIterator.next()).reset();
                    }
                    return;
                }
                return;
            case 22:
                ((BaseActivity) this.target).runProcessMonitor();
                return;
            // Decrements the active count, and only at zero does the service leave the foreground
            // and stop: 2 becomes 1 and nothing stops. At zero, an IllegalStateException from
            // stopping is ignored and syncHandle is cleared either way.
            case 23:
                SyncService syncService = (SyncService) this.target;
                int remaining = syncService.activeCount - 1;
                syncService.activeCount = remaining;
                if (remaining == 0) {
                    try {
                        syncService.stopForeground(true);
                        syncService.stopSelf();
                    } catch (IllegalStateException ignored) {
                    }
                    syncService.syncHandle = null;
                    return;
                }
                return;
            // Removes the wrapped view only when its parent is a ViewGroup. A view with no parent,
            // or a non-ViewGroup parent, is left untouched.
            case 24:
                View view = ((ViewWrapper) this.target).view;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            case 25:
                ((VerticalGridView) this.target).setVisibility(4);
                return;
            case 26:
                TvPresenterFragment presenterFragment = (TvPresenterFragment) this.target;
                presenterFragment.getPresenter().setActive(false);
                return;
            // The exception's message goes into the log text, and the full stack trace is passed
            // along.
            case 27:
                CaptureException exception = (CaptureException) this.target;
                Log.e("ProfilePhotoFragment", "Photo capture failed: " + exception.getMessage(), exception);
                return;
            // Requests layout on the EditText held by the TextInputLayout, not on the layout itself.
            case 28:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            // Quits the thread's looper and waits up to one second for the thread to end. An
            // interruption is rethrown unchecked through sneakyThrow, because run() cannot declare
            // it.
            default:
                HandlerThread handlerThread = (HandlerThread) this.target;
                handlerThread.quit();
                try {
                    handlerThread.join(1000L);
                } catch (InterruptedException e) {
                    throw TaskRunnable2.<RuntimeException>sneakyThrow(e);
                }
                return;
        }
    }

    // Rethrows a checked exception unchanged, since run() cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
