/*
 * Routes many unrelated callback interfaces through one class. Each instance pairs a target object
 * with a kind byte. Every callback casts target to the type it needs, and methods shared by
 * several kinds switch on kind to choose the branch. A target whose type does not match the kind
 * is detected only as a ClassCastException when the callback fires. Branches cover camera
 * permission and pinch zoom, saving and showing logs, database maintenance with uploads, image
 * delivery, and future-based fetches that return a descriptive string.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.util.concurrent.ListenableFuture;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import cx.ring.R;
import cx.ring.client.LogsActivity;
import cx.ring.client.MediaViewerFragment;
import cx.ring.client.PushNotificationLogsActivity;

import kotlin.io.ByteStreamsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackDispatcher implements Resettable, ThrowingFunction, CallbackToFutureAdapter.Resolver, GestureHandler, ThrowingRunnable, MessageSink, ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy, ScreenFlashApplier, MapperFunction, TransactionBlock, WindowInsetsListener, Toolbar.OnMenuItemClickListener, CancelListener, OnCompleteListener {
    /**
     * Selects the branch in methods that switch on it; the values handled here are 2, 5, 6, 9, 10,
     * 12, 13, 22, 25 and 26, and every other value falls to that method's default branch.
     */
    public final byte kind;

    public final Object target;

    /**
     * The caller must pair kind with a target of the type the matching callback casts to; nothing
     * here checks the pairing.
     */
    public CallbackDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply_2(Object o) {
        return ((CallbackDispatcher2) target).apply(o);
    }

    /**
     * Fixes kind 24 so startFetch takes its default stream-update branch; the VideoCaptureHost
     * argument is not stored.
     */
    public CallbackDispatcher(VideoCaptureHost v, DispatchBase dispatchBase) {
        kind = 24;
        target = dispatchBase;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        InsetsTracker tracker = (InsetsTracker) target;
        ArrayList arrayList = tracker.listeners;
        WindowInsetsCompat holder = insets;
        // Each value is built from the inset masks 519 and 64 taken together, once from the
        // current insets and once from the maximum insets.
        Insets visible = Insets.max(holder.getInsets(519), holder.getInsets(64));
        Insets max = Insets.max(holder.getInsetsIgnoringVisibility(519), holder.getInsetsIgnoringVisibility(64));
        // Comparing both values first means an unchanged pair leaves the tracker as it is and
        // skips the walk over listener groups.
        if (!visible.equals(tracker.visibleInsets) || !max.equals(tracker.maxInsets)) {
            tracker.visibleInsets = visible;
            tracker.maxInsets = max;
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                ArrayList list = ((InsetsListenerGroup) arrayList.get(i)).entries;
                int i2 = list.size() - 1;
                if (i2 >= 0) {
                    throw StringFormat.elementError(i2, list);
                }
            }
        }
        // The same insets object is returned unchanged, so this listener consumes none of the
        // insets.
        return insets;
    }

    @Override
    public void onActivityResult(Object o) {
        switch (kind) {
            case 9:
                // Kind 9: the Boolean is a grant result. True starts the camera. False shows a
                // short toast and then pops the parent fragment manager's back stack.
                CameraFragment cameraFragment = (CameraFragment) target;
                if (((Boolean) o).booleanValue()) {
                    cameraFragment.bindCamera();
                    return;
                }
                Toast toast = Toast.makeText(cameraFragment.requireContext(), R.string.camera_permission_denied, Toast.LENGTH_SHORT);
                toast.show();
                cameraFragment.getParentFragmentManager().popBackStack();
                return;
            case 10:
                // Kind 10: the Uri is where the log file is saved; a null Uri leaves the branch
                // with nothing done.
                PushNotificationLogsActivity pushNotificationLogsActivity = (PushNotificationLogsActivity) target;
                Uri uri = (Uri) o;
                if (uri != null) {
                    File file = pushNotificationLogsActivity.logFile;
                    if (file == null) {
                        // If throwUninitialized returns instead of throwing, the following throw
                        // null still stops the branch with a NullPointerException.
                        Logger2.throwUninitialized("logFile");
                        throw null;
                    }
                    PushLogsBinding binding;
                    try {
                        OutputStream outputStream = pushNotificationLogsActivity.getContentResolver().openOutputStream(uri);
                        // openOutputStream may return null; then no bytes are copied, yet the
                        // success snackbar below still appears.
                        if (outputStream != null) {
                            // try-with-resources closes the file input and the output stream even
                            // when the copy throws.
                            try (OutputStream output = outputStream; FileInputStream input = new FileInputStream(file)) {
                                ByteStreamsKt.copyTo(input, output, 8192);
                            }
                        }
                        binding = pushNotificationLogsActivity.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        // Success returns here, so the failure snackbar below is reached only
                        // after an exception.
                        Snackbar.make((CoordinatorLayout) binding.root, R.string.file_saved, Snackbar.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e) {
                        Log.e(PushNotificationLogsActivity.TAG, "Error saving file", e);
                    }
                    binding = pushNotificationLogsActivity.binding;
                    if (binding == null) {
                        Logger2.throwUninitialized("binding");
                        throw null;
                    }
                    Snackbar.make((CoordinatorLayout) binding.root, R.string.error_unhandled_error, Snackbar.LENGTH_SHORT).show();
                }
                return;
            case 13:
                // Kind 13: on true, the device service is first initialized and waited for if
                // available, then the message text is hidden, the barcode view shown and the
                // scanner started; on false, permissionRequested is set and the message is shown
                // in place of the scanner.
                ScanFragment scanFragment = (ScanFragment) target;
                Boolean showLogs = (Boolean) o;
                String scanTag = ScanFragment.TAG;
                DeviceService deviceService;
                TaskHolder taskHolder;
                if (showLogs.booleanValue()) {
                    deviceService = scanFragment.getPresenter().deviceService;
                    if (deviceService.isAvailable()) {
                        AsyncOperation operation = deviceService.initialize(false);
                        RunnableAction action = BackendRunner.emptyAction;
                        // The calling thread waits on this waiter after subscribing, so the
                        // scanner starts only once await returns.
                        BlockingWaiter waiter = new BlockingWaiter(1);
                        try {
                            operation.observe(new ObserverBridge(waiter, action, (byte) 8));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            // Any other failure can only leave here wrapped in an unchecked exception
                            AppUtils.rethrowFatal(e);
                            ErrorLogger.onError(e);
                            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            wrapped.initCause(e);
                            throw wrapped;
                        }
                        waiter.await();
                    }
                    // Each binding access is null-checked separately, so when the binding is null
                    // the view updates are skipped but startScanner still runs.
                    taskHolder = scanFragment.binding;
                    if (taskHolder != null) {
                        ((TextView) taskHolder.extra).setVisibility(View.GONE);
                    }
                    taskHolder = scanFragment.binding;
                    if (taskHolder != null) {
                        ((DecoratedBarcodeView) taskHolder.payload).setVisibility(View.VISIBLE);
                    }
                    scanFragment.startScanner();
                } else {
                    scanFragment.permissionRequested = true;
                    taskHolder = scanFragment.binding;
                    if (taskHolder != null) {
                        TextView textView = (TextView) taskHolder.extra;
                        textView.setText(R.string.scan_camera_permission_needed);
                        textView.setVisibility(View.VISIBLE);
                    }
                    taskHolder = scanFragment.binding;
                    if (taskHolder != null) {
                        ((DecoratedBarcodeView) taskHolder.payload).setVisibility(View.GONE);
                    }
                }
                return;
            default:
                // Any other kind: a non-null Uri is turned into a source by FileUtils.fromUri,
                // set to run on the io scheduler, and given to the presenter's
                // onFileSelected.
                BindingFragment fragmentHolder = (BindingFragment) target;
                Uri uri2 = (Uri) o;
                if (uri2 != null) {
                    ((AdapterHolder) fragmentHolder.getPresenter()).onFileSelected(FileUtils.fromUri(fragmentHolder.requireContext(), uri2).subscribeOn(MessageReadData.io));
                }
        }
    }

    @Override
    public ListenableFuture apply(Object o) {
        return (ListenableFuture) ((DispatchFunction) target).apply(o);
    }

    public void announceButtonDescription() {
        CheckableImageButton checkableImageButton = ((IconDelegate) target).iconButton;
        AccessibilityUtils.announce(checkableImageButton, checkableImageButton.getContentDescription());
    }

    public void onZoomEvent(CoroutineUtils ninepatch) {
        PreviewView previewView = (PreviewView) target;
        int previewConstant = PreviewView.DEFAULT_BACKGROUND_COLOR;
        // Only a PinchEvent changes zoom. A missing controller changes nothing. Unattached use
        // cases or disabled pinch zoom also leave zoom unchanged, each with a log message.
        if (ninepatch instanceof PinchEvent) {
            CameraController2 cameraController2 = previewView.controller;
            if (cameraController2 != null) {
                float f = ((PinchEvent) ninepatch).scale;
                if (!cameraController2.isAttached()) {
                    ErrorLogger.warn("CameraController", "Use cases not attached to camera.");
                } else if (!cameraController2.pinchToZoomEnabled) {
                    ErrorLogger.debug("CameraController", "Pinch to zoom disabled.");
                } else {
                    ErrorLogger.debug("CameraController", "Pinch to zoom with scale: " + f);
                    // zoomState is read only after ThreadCheck.checkMainThread, so this path runs
                    // on the main thread.
                    ThreadCheck.checkMainThread();
                    ZoomValues zoomValues = (ZoomValues) cameraController2.zoomState.getValue();
                    // With no zoom value published yet the pinch is ignored.
                    if (zoomValues != null) {
                        if (f > 1.0f) {
                            f = Messages.interpolate(f, 1.0f, 2.0f, 1.0f);
                        } else {
                            f = (1.0f - f) * 2.0f;
                            f = 1.0f - f;
                        }
                        // The new ratio is the current ratio times the factor, held within
                        // minRatio and maxRatio; for example, ratio 2.0 with factor 0.8 gives 1.6
                        // if that range allows it.
                        cameraController2.setZoomRatio(Math.min(Math.max(zoomValues.getRatio() * f, zoomValues.minRatio), zoomValues.maxRatio));
                    }
                }
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Kind 25 finishes the wakeful intent, kind 26 completes the source with a null result,
        // and any other kind cancels the scheduled future with cancel(false), which does not
        // interrupt a task that is already running.
        switch (kind) {
            case 25:
                AppUtils.completeWakefulIntent((Intent) target);
                return;
            case 26:
                ((ResultHolder) target).source.setResult(null);
                return;
            default:
                ((ScheduledFuture) target).cancel(false);
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tabEntry, int i) {
        String tag = ConstantsHolder.TAG;
        // The tab position indexes TITLE_IDS directly, so every position must be below that
        // array's length.
        tabEntry.setText(((TabTitles) target).owner.requireContext().getString(TabTitles.TITLE_IDS[i]));
    }

    @Override
    public Object execute() {
        switch (kind) {
            // Kind 22: the delete and the timestamp update share one transaction. endTransaction
            // in the finally block commits both only if setTransactionSuccessful was reached;
            // otherwise it rolls both back.
            case 22:
                StoreHolder storeHolder = (StoreHolder) target;
                BackgroundPool backgroundPool = (BackgroundPool) storeHolder.store;
                SQLiteDatabase database = backgroundPool.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock value is written as last_metrics_upload_ms in the same step that
                    // drops the log_event_dropped rows.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + backgroundPool.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            default:
                // Default: every distinct transport context with at least one event is read inside
                // a transaction. The uploads run only after the transaction has ended, so no
                // upload happens while it is open.
                LayoutState layoutState = (LayoutState) target;
                SQLiteDatabase database2 = ((BackgroundPool) layoutState.store).getDatabase();
                database2.beginTransaction();
                ArrayList list;
                try {
                    Cursor rawQuery = database2.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        list = new ArrayList();
                        while (rawQuery.moveToNext()) {
                            TransportInfo.Builder builder = TransportInfo.builder();
                            builder.setBackendName(rawQuery.getString(1));
                            builder.priority = PriorityMapping.fromValue(rawQuery.getInt(2));
                            String string = rawQuery.getString(3);
                            // extras is kept in Base64 text; a null column stays null instead of
                            // becoming an empty array.
                            builder.extras = string == null ? null : Base64.decode(string, 0);
                            list.add(builder.build());
                        }
                    } finally {
                        // The cursor is closed before the transaction is marked successful, even
                        // when building an entry throws.
                        rawQuery.close();
                    }
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                // Every collected context is passed to upload with the same arguments 1 and false.
                for (Object entry : list) {
                    ((DeviceDetailsMapper) layoutState.uploader).upload((TransportInfo) entry, 1, false);
                }
                return null;
        }
    }

    @Override
    public void forward(Object source) {
        ImageReaderSource image = (ImageReaderSource) source;
        switch (kind) {
            case 6:
                Message message = (Message) target;
                // The count is raised under message.lock before dispatch runs, so dispatch and
                // anything it reaches already see this image counted.
                synchronized (message.lock) {
                    message.count++;
                }
                message.dispatch(image);
                return;
            default:
                // Default: only the newest frame is taken. A null frame is skipped. An
                // IllegalStateException is logged only when level 6 (Log.ERROR) is enabled for the
                // "CXCP" tag, and the image is otherwise dropped.
                FrameReceiver receiver = (FrameReceiver) target;
                try {
                    Closeable2 frame = image.acquireLatestImage();
                    if (frame != null) {
                        receiver.output.offer(frame);
                    }
                } catch (IllegalStateException e) {
                    if (ErrorLogger.isLoggable(6, "CXCP")) {
                        Log.e("CXCP", "Failed to acquire latest image");
                    }
                }
        }
    }

    @Override
    public void applyScreenFlash() {
        FlashController flashController = (FlashController) target;
        // The null check and applyPending run under one lock; a missing pendingListener only draws
        // a warning, and applyPending is still called.
        synchronized (flashController.lock) {
            if (flashController.pendingListener == null) {
                ErrorLogger.warn("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            flashController.applyPending();
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            // Kind 2: the fetch runs later on the shared scheduler through a DispatchRunnable
            // holding the completer; the returned string joins the mapper with the current uptime
            // in milliseconds.
            case 2:
                DeviceDetailsMapper deviceDetailsMapper = (DeviceDetailsMapper) target;
                ScheduledExecutorService service = AndroidUtils.getScheduler();
                service.execute(new DispatchRunnable(deviceDetailsMapper, completer, (byte) 23));
                return deviceDetailsMapper + " [fetch@" + SystemClock.uptimeMillis() + "]";
            case 12:
                ModuleHolder moduleHolder = (ModuleHolder) target;
                CodecSession codecSession = moduleHolder.session;
                ImageSavedCallback callback = new ImageSavedCallback(moduleHolder, completer, (byte) 5);
                CallbackExecutor executor = moduleHolder.executor;
                // Callback and executor are set together under the session lock, so any code that
                // takes that lock sees a matching pair.
                synchronized (codecSession.lock) {
                    codecSession.readyCallback = callback;
                    codecSession.readyExecutor = executor;
                }
                return "videoEncodingFuture";
            default:
                // Default: the completer's hash code is stored under the stream-update key. A
                // shared AtomicBoolean links the update callback and the cancel handler. The
                // cancel handler is registered only when the completer has a cancel signal, and
                // runs on a direct executor. The update callback is then added to the session
                // builder.
                DispatchBase dispatchBase = (DispatchBase) target;
                Integer hashCode = completer.hashCode();
                ((TagMap) dispatchBase.sessionBuilder.tagBundle).values.put("androidx.camera.video.VideoCapture.streamUpdate", hashCode);
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                StreamUpdateCallback updateCallback = new StreamUpdateCallback(atomicBoolean, completer, dispatchBase);
                StreamCancelTask cancelHandler = new StreamCancelTask(atomicBoolean, dispatchBase, updateCallback, (byte) 0);
                DefaultDispatcher directExecutor = DefaultDispatcher.getInstance();
                completer.addCancellationListener(cancelHandler, directExecutor);
                dispatchBase.sessionBuilder.addCallback(updateCallback);
                // The label is the key plus the hash code in hex; hash 255 gives
                // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(completer.hashCode()));
        }
    }

    /**
     * The device rotation changed: the controller's picture use case takes it as its target
     * rotation, so the next pictures are oriented to match.
     */
    public void onRotationChanged(int rotation) {
        ((CameraController2) target).imageCapture.targetRotation = rotation;
    }

    @Override
    public void onCancel() {
        ((CancelTarget) target).cancel();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        LogsActivity.LogsFragment fragment = (LogsActivity.LogsFragment) target;
        LogsActivity logsActivity;
        // The first id exports the stream from exportLogsSource. The second subscribes to
        // displayLogsSource and adds the observer to the activity's disposables, so it is released
        // together with the rest of them.
        if (item.getItemId() == R.id.menu_log_share) {
            FragmentActivity settingsActivity = fragment.getActivity();
            // The host returned by getActivity() must be a non-null LogsActivity; a null host throws at
            // getClass() and any other type fails at the cast.
            settingsActivity.getClass();
            logsActivity = (LogsActivity) settingsActivity;
            Object fileAppender = fragment.exportLogsSource.getValue();
            // getClass() on the source's value throws at once if the value is null, before any
            // export starts.
            fileAppender.getClass();
            logsActivity.exportLogs((LogStream) fileAppender);
            return true;
        } else if (item.getItemId() == R.id.menu_log_save) {
            FragmentActivity settingsActivity2 = fragment.getActivity();
            settingsActivity2.getClass();
            logsActivity = (LogsActivity) settingsActivity2;
            Object directoryFileAppender = fragment.displayLogsSource.getValue();
            directoryFileAppender.getClass();
            LogStream logStream = (LogStream) directoryFileAppender;
            DisposableBag disposables = logsActivity.disposables;
            LogsActivityCallback logsActivityCallback = new LogsActivityCallback(logsActivity, (byte) 1);
            ErrorConsumer errorHandler = BackendRunner.errorHandler;
            SubscriptionObserver observer = new SubscriptionObserver(logsActivityCallback, errorHandler);
            logStream.observe(observer);
            disposables.add(observer);
            return true;
        } else {
            // Unknown ids return false so the click can be handled elsewhere.
            return false;
        }
    }

    @Override
    public void run() {
        // Kind 5 shows a short toast from the media viewer's context; every other kind runs the
        // setup of the NotificationSetupTask target.
        switch (kind) {
            case 5:
                Toast toast = Toast.makeText(((MediaViewerFragment) target).getContext(), R.string.file_saved, Toast.LENGTH_SHORT);
                toast.show();
                return;
            default:
                ((NotificationSetupTask) target).setup();
        }
    }
}
