/*
 * Runs one deferred job chosen by a kind byte, using up to three stored references that the
 * selected case casts to the types it expects. The jobs are unrelated: Jami daemon calls, camera
 * capture callbacks, capture-session release and restart, codec stop, recorder encoder setup,
 * emoji font loading, a push ping over HTTP, notifications and car-app call dispatch. Each
 * constructor sets the kind, either fixed or from the caller, and fills first, second and third in
 * the slots its case reads, so the layout and the kind must agree or run fails with a
 * ClassCastException. The fields are final and set once, so an instance can be handed to any
 * executor; any throwable escaping a case is rethrown unchecked.
 */
package unnamed;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodec;
import android.media.projection.MediaProjection;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.car.app.IOnDoneCallback;
import androidx.concurrent.futures.ResolvableFuture;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import net.valdedor.daemon.Blob;
import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.daemon.UintVect;

public final class DispatchTask2 implements Runnable
{
    /**
     * Selects the case in run; values outside 0 to 27 go to the default entry-handler case.
     */
    public final byte kind;
    /**
     * Slot meanings depend on kind, for example the account id in case 1 but the throwable in case
     * 18.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Camera-callback layout read by cases 6 and 7: the callback, the wrapped request, then the
     * capture result or failure. Only those three values are kept, and the kind comes from the
     * caller.
     */
    public DispatchTask2(
            CameraCallback cameraCallback, CameraUtils cameraUtils, CaptureRequest2 cavLastResult, Object cavResult, byte kind) {
        this.kind = kind;
        this.first = cameraCallback;
        this.second = cavLastResult;
        this.third = cavResult;
    }

    /**
     * Layout for case 12: loader, transport info carrying the backend name, and the event to
     * schedule.
     */
    public DispatchTask2(PageLoader loader, TransportInfo info, Preconditions2 transportHolder, TransportEvent event) {
        this.kind = 12;
        this.first = loader;
        this.second = info;
        this.third = event;
    }

    /**
     * Layout for case 18. The throwable goes into first and the holder into second, matching the
     * slots case 18 reads.
     */
    public DispatchTask2(OutputCallbackHolder holder, int what, String error, Throwable it) {
        this.kind = 18;
        this.second = holder;
        this.third = error;
        this.first = it;
    }

    /**
     * Generic layout whose order must match the case named by kind. For example, case 11 builds
     * (accountId, uri, accountService, 2), which case 2 reads as the two lookup strings and the
     * service.
     */
    public DispatchTask2(Object first, Object second, Object executor, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = executor;
    }

    /**
     * Layout for case 1: account id, conversation id and the contacts to add as members.
     */
    public DispatchTask2(String accountId, String conversationId, List list) {
        this.kind = 1;
        this.third = list;
        this.first = accountId;
        this.second = conversationId;
    }

    /**
     * Layout for case 11: the account holder, the account id and the contact uri.
     */
    public DispatchTask2(AccountHolder holder, String accountId, String contactUri, boolean eagerSync) {
        this.kind = 11;
        this.first = holder;
        this.second = accountId;
        this.third = contactUri;
    }

    /**
     * Casts the three slots for the current kind and performs that job on the calling thread. Most
     * cases end with an early return, so exactly one job runs per call.
     */
    @Override
    public final void run()
    {

        // Runnable.run cannot declare checked exceptions, so the whole switch is wrapped and any
        // throwable is passed on unchanged through sneakyRethrow.
        try {
        byte kind = this.kind;
        // Shared scratch value: case 8 stores the matching camera here and case 10 stores the
        // repeating callback; it stays null otherwise.
        Object match = null;
        switch ((int) kind) {
            // A non-null throwable always wins, so onSuccess is called only when first is null,
            // whatever the list holds.
            case 0: {
                Throwable throwable = (Throwable) this.first;
                ResultHolder pendingResult = (ResultHolder) this.second;
                List value = (List) this.third;
                if (throwable != null) {
                    pendingResult.callback.onError(throwable);
                } else {
                    pendingResult.callback.onSuccess(value);
                }
                return;
            }
            // One daemon call per contact, in list order; an empty list makes no calls.
            case 1: {
                List<ContactAccount> contacts = (List) this.third;
                String accountId = (String) this.first;
                String conversationId = (String) this.second;
                for (ContactAccount contactAccount : contacts) {
                    JamiService.addConversationMember(accountId, conversationId, contactAccount.getRawUri());
                }
                return;
            }
            case 2: {
                String accountId = (String) this.first;
                String address = (String) this.second;
                AccountService accountService = (AccountService) this.third;
                // A false result from lookupAddress is turned into a failure entry built from the
                // same two strings, so observers of registeredNames still get a result for this
                // lookup.
                if (!JamiService.lookupAddress(accountId, "", address)) {
                    accountService.registeredNames.onNext(AccountService.lookupFailure(accountId, address));
                }
                return;
            }
            case 3: {
                DeviceAccount account = (DeviceAccount) this.first;
                ConversationModel conversationViewModel = (ConversationModel) this.second;
                String optUntil = (String) this.third;
                // Loads the conversation's swarm history for the account, passing the third slot
                // as the last argument.
                JamiService.loadSwarmUntil(account.accountId, conversationViewModel.uri.getRawUri(), "", optUntil);
                return;
            }
            case 4: {
                ConversationModel conversation = (ConversationModel) this.first;
                ContactAccount contact = (ContactAccount) this.second;
                Blob payload = (Blob) this.third;
                // Sends the blob as the trust-request payload, from the conversation's account to
                // the contact's raw uri.
                JamiService.sendTrustRequest(conversation.accountId, contact.getRawUri(), payload);
                return;
            }
            case 5: {
                ArrayList<Long> arrayList = (ArrayList) this.first;
                String accountId = (String) this.second;
                AccountService accountService = (AccountService) this.third;
                // The Long list is copied into the daemon's unsigned vector; reserving the size
                // first avoids regrowth while copying.
                UintVect cached = new UintVect();
                cached.reserve(arrayList.size());
                cached.addAll(arrayList);
                JamiService.setActiveCodecList(accountId, cached);
                // After the codec list is changed, the account is published again so account
                // listeners see the update. Nothing is published when the id has no account.
                MulticastSubject accountUpdates = accountService.accountUpdates;
                DeviceAccount deviceAccount = accountService.getAccount(accountId);
                if (deviceAccount != null) {
                    accountUpdates.onNext(deviceAccount);
                }
                return;
            }
            case 6: {
                CameraCallback cameraCallback = (CameraCallback) this.first;
                CaptureRequest2 params = (CaptureRequest2) this.second;
                CaptureResultInfo stats = (CaptureResultInfo) this.third;
                // The callback receives the request unwrapped by CameraUtils, not the
                // CaptureRequest2 wrapper.
                cameraCallback.onCaptureCompleted(CameraUtils.wrap(params), stats);
                return;
            }
            case 7: {
                CameraCallback cameraCallback = (CameraCallback) this.first;
                CaptureRequest2 params = (CaptureRequest2) this.second;
                CaptureFailureInfo failure = (CaptureFailureInfo) this.third;
                cameraCallback.onCaptureFailed(CameraUtils.wrap(params), failure);
                return;
            }
            // Finds the camera whose id equals the third slot, taking the first match. When there
            // is no match or it has no output config, the settings are not applied.
            case 8: {
                ArrayList<CameraDeviceInfo> arrayList = (ArrayList) this.first;
                OutputSettings settings = (OutputSettings) this.second;
                String cameraId = (String) this.third;
                try {
                    for (CameraDeviceInfo activeItem : arrayList) {
                        if (Logger2.areEqual(activeItem.getCameraId(), cameraId)) {
                            match = activeItem;
                            break;
                        }
                    }
                    CameraDeviceInfo matchedCamera = (CameraDeviceInfo) match;
                    OutputConfig outputConfig = matchedCamera == null ? null : matchedCamera.getOutputConfig();
                    if (outputConfig != null) {
                        outputConfig.setValue(settings);
                    }
                    return;
                } catch (IllegalArgumentException ignored) {

                }
                return;
            }
            // Releases the capture pipeline in order: counters, capture session, camera device,
            // shared session state, then the projection timeout.
            case 9: {
                VideoCaptureSession videoCaptureSession = (VideoCaptureSession) this.first;
                String sourceName = (String) this.second;
                CaptureLogger captureLogger2 = (CaptureLogger) this.third;
                String captureLogger2tag = CaptureLogger.TAG;
                // Both counters are bumped before teardown. A RepeatingCallback from case 10
                // captured the earlier sessionGeneration value, which no longer equals the current
                // one after this.
                videoCaptureSession.releaseCounter.incrementAndGet();
                videoCaptureSession.sessionGeneration.incrementAndGet();
                CameraCaptureSession cameraCaptureSession = videoCaptureSession.captureSession;
                if (cameraCaptureSession != null) {
                    // Each session step is guarded separately, so a failing stopRepeating still
                    // lets abortCaptures and close run, and the field is cleared whatever
                    // happened.
                    try {
                        cameraCaptureSession.stopRepeating();
                    } catch (Exception cameraAccessException) {
                    } // Ignore
                    try {
                        cameraCaptureSession.abortCaptures();
                    } catch (Exception cameraAccessException) {
                    } // Ignore
                    try {
                        cameraCaptureSession.close();
                    } catch (Exception e) {
                    } // Ignore close errors
                    videoCaptureSession.captureSession = null;
                }
                CameraDevice camera = videoCaptureSession.cameraDevice;
                if (camera != null) {
                    camera.close();
                    videoCaptureSession.cameraDevice = null;
                }
                // The shared release is skipped only when the source name is "desktop".
                if (!Logger2.areEqual(sourceName, "desktop")) {
                    CaptureLogger.releaseSession(videoCaptureSession);
                }
                MediaProjection mediaProjection = videoCaptureSession.mediaProjection;
                // Only a projection-backed session gets the delayed step.
                if (mediaProjection != null) {
                    SubjectObservable.ConsumerObserver subscriptionHandle = captureLogger2.projectionTimeout;
                    // Any pending timeout is disposed before a new one is stored, so at most one
                    // timer is held in projectionTimeout.
                    if (subscriptionHandle != null) {
                        DisposableHelper.dispose(subscriptionHandle);
                    }
                    // After 5 seconds on the computation scheduler, TaggedHelper kind 1 runs with
                    // this session and projection; errors go to BackendRunner.ON_ERROR.
                    captureLogger2.projectionTimeout = (SubjectObservable.ConsumerObserver) SubjectObservable.timer(5L, TimeUnit.SECONDS, DeviceSchedulers.computation)
                            .subscribe(new TaggedHelper(videoCaptureSession, mediaProjection, (byte) 1), BackendRunner.ON_ERROR);
                }
                return;
            }
            // Restarts the repeating capture request. It proceeds only when no restart is in
            // progress and the session, camera device, preview surface and encoder surface are all
            // present; otherwise it returns without doing anything.
            case 10: {
                VideoCaptureSession videoCaptureSession = (VideoCaptureSession) this.first;
                CaptureLogger captureLogger = (CaptureLogger) this.second;
                Disposable3 disposable3 = (Disposable3) this.third;
                String simpleName = CaptureLogger.TAG;
                if (!videoCaptureSession.restarting) {
                    CameraCaptureSession captureSession = videoCaptureSession.captureSession;
                    if (captureSession != null) {
                        CameraDevice cameraDevice = videoCaptureSession.cameraDevice;
                        if (cameraDevice != null) {
                            Surface previewSurface = videoCaptureSession.previewSurface;
                            if (previewSurface != null) {
                                Surface encoderSurface = videoCaptureSession.encoderSurface;
                                if (encoderSurface != null) {
                                    MediaCodec mediaCodec = videoCaptureSession.mediaCodec;
                                    // The generation is read before the restart, so the new
                                    // callback is tied to the session as it is now; a later
                                    // release from case 9 makes it differ.
                                    long unsigned = videoCaptureSession.sessionGeneration.get();
                                    // Set before any camera call, so a second restart task
                                    // arriving meanwhile fails the first check and does nothing.
                                    videoCaptureSession.restarting = true;
                                    try {
                                        captureSession.stopRepeating();
                                        CameraManager cameraManager = captureLogger.cameraManager;
                                        Objects.requireNonNull(cameraManager);
                                        CameraCharacteristics cacheOnCall = cameraManager.getCameraCharacteristics(videoCaptureSession.cameraId);
                                        Objects.requireNonNull(cacheOnCall);
                                        // The request targets both surfaces, with the FPS range
                                        // picked from the camera's advertised AE target ranges.
                                        CaptureRequest aaaRequest = CaptureLogger.buildCaptureRequest(cameraDevice, encoderSurface, previewSurface, CaptureLogger
                                                .selectFpsRange(cacheOnCall.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)));
                                        // With a codec, restarting stays true here and
                                        // disposable3.onDone is not called in this branch.
                                        if (mediaCodec != null) {
                                            match = new RepeatingCallback(videoCaptureSession, unsigned, mediaCodec, captureLogger, disposable3);
                                        }
                                        captureSession.setRepeatingRequest(aaaRequest, (RepeatingCallback) match, captureLogger.getHandler());
                                        // Without a codec, match stays null, so the request is set
                                        // with no callback and the restart finishes at once.
                                        if (mediaCodec == null) {
                                            videoCaptureSession.restarting = false;
                                            disposable3.onDone();
                                        }
                                        return;
                                    } catch (Exception e) {
                                        // Clearing the flag on failure lets a later restart try
                                        // again.
                                        videoCaptureSession.restarting = false;
                                        Log.e(CaptureLogger.TAG, "Failed to restart repeating request", e);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Adds a contact to a known account; an unknown account id does nothing.
            case 11: {
                AccountHolder accountHolder = (AccountHolder) this.first;
                String accountId = (String) this.second;
                String uri = (String) this.third;
                AccountService as = accountHolder.accountService;
                DeviceAccount account = as.getAccount(accountId);
                if (account != null) {
                    StringMap contact = JamiService.getContactDetails(accountId, uri);
                    Objects.requireNonNull(contact);
                    // The daemon's contact details are merged into the account; the returned
                    // state's conversationUri value is read as the contact.
                    FilterState contactFilterState = account.addContact(contact);
                    ContactAccount contactAccount = (ContactAccount) contactFilterState.conversationUri.getValue();
                    // A swarm contact with no swarm yet gets a new swarm in Syncing state, with
                    // the contact added as a member.
                    if (contactAccount.isSwarm() && account.getSwarm(contactAccount.getRawUri()) == null) {
                        ConversationModel contactModel = account.createConversation(contactAccount.getRawUri(), ConversationMode.Syncing);
                        contactModel.addContact(contactFilterState, MemberRole.MEMBER);
                    }
                    if (account.isEnabled()) {
                        // Queues a name lookup as case 2 with (accountId, uri, service), only for
                        // enabled accounts.
                        as.executor.execute(new DispatchTask2(accountId, uri, as, (byte) 2));
                    }
                }
                return;
            }
            case 12: {
                TransportProvider transport;
                PageLoader loader = (PageLoader) this.first;
                TransportInfo transportInfo = (TransportInfo) this.second;
                String schemaId = transportInfo.backendName;
                TransportEvent eventModel = (TransportEvent) this.third;
                // getClass throws NullPointerException when the loader is null, before the
                // registry is read.
                loader.getClass();
                Logger logger = PageLoader.LOGGER;
                try {
                    // The backend is looked up by the transport's backend name. An unknown name is
                    // logged as a warning and nothing is scheduled.
                    transport = loader.backendRegistry.get(schemaId);
                    if (transport == null) {
                        String format = "Transport backend '" + schemaId + "' is not registered";
                        logger.warning(format);
                        IllegalArgumentException threadSafe = new IllegalArgumentException(format);
                    } else {
                        TransportEvent decoratedEvent = ((TransportAdapter) transport).decorate(eventModel);
                        // A found backend decorates the event, and an EventScheduleSection runs it
                        // inside the guard's critical section.
                        loader.guard.runCriticalSection(new EventScheduleSection(loader, transportInfo, decoratedEvent));
                    }
                } catch (Exception e) {
                    // Any exception during lookup, decoration or scheduling is only logged.
                    logger.warning("Error scheduling event " + e.getMessage());
                }

                return;
            }
            case 13: {

                TransitionContainer transitionHolder = (TransitionContainer) this.first;
                View view = (View) this.second;
                SpecialEffectsInfo transition = (SpecialEffectsInfo) this.third;
                // The container is told the view's transition is over before the transition is
                // marked complete.
                transitionHolder.container.endViewTransition(view);
                transition.completeSpecialEffect();

                return;
            }
            case 14: {
                RunnableChooser runnables = (RunnableChooser) this.first;
                Runnable matched = (Runnable) this.second;
                Runnable notMatched = (Runnable) this.third;
                // The flag is read when the task runs, not when it was created, so exactly one of
                // the two runnables runs.
                if (runnables.ready) {
                    matched.run();
                } else {
                    notMatched.run();
                }
                return;
            }
            case 15: {
                RenderHolder renderHolder = (RenderHolder) this.first;
                Runnable task = (Runnable) this.second;
                Runnable fallback = (Runnable) this.third;
                // Same choice as case 14, based on the render holder's ready flag at run time.
                if (renderHolder.ready) {
                    task.run();
                } else {
                    fallback.run();
                }
                return;
            }
            case 16: {
                EmojiProviderHolder providerHolder = (EmojiProviderHolder) this.first;
                CoroutineUtils requestListener = (CoroutineUtils) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    // Loads the emoji font configuration from the provider's context.
                    FontInfoHolder infoHolder = AbstractFlowable.loadFontConfig(providerHolder.context);
                    if (infoHolder != null) {
                        FontRequestWorker worker = infoHolder.loader;
                        // The executor is set under the worker's lock before load starts.
                        synchronized (worker.lock) {
                            worker.executor = executor;
                        }
                        infoHolder.loader.load(new ExecutorShutdownObserver(requestListener, executor));
                        return;
                    }
                    // A missing configuration is thrown so it takes the same failure path as any
                    // load error.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable throwable) {
                    // On any failure the listener is told and the executor is shut down.
                    requestListener.onError(throwable);
                    executor.shutdown();
                }
                return;
            }
            case 17: {
                CodecSession playbackCodecSession = (CodecSession) this.first;
                ArrayList<Integer> scheduledFutures = (ArrayList) this.second;
                Runnable eosRunnable = (Runnable) this.third;
                // When the state is 8 the codec is neither stopped nor flushed, but eosRunnable
                // still runs.
                if (playbackCodecSession.state != 8) {
                    if (!scheduledFutures.isEmpty()) {
                        ErrorLogger.debug(playbackCodecSession.tag, "encoded data and input buffers are returned");
                    }
                    // stop() is used without marking codecStopped when the codec is not a
                    // CodecWrapper, a release is pending, or the quirk is present.
                    if (!(playbackCodecSession.codecRef instanceof CodecWrapper) || playbackCodecSession.pendingRelease || ServiceBootstrap.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null) {
                        ErrorLogger.debug(playbackCodecSession.tag, "mMediaCodec.stop()");
                        playbackCodecSession.mediaCodec.stop();
                    } else if (playbackCodecSession.stopOnRelease) {
                        ErrorLogger.debug(playbackCodecSession.tag, "mMediaCodec.stop()");
                        playbackCodecSession.mediaCodec.stop();
                        playbackCodecSession.codecStopped = true;
                    } else {
                        // Otherwise flush() keeps the codec configured, and codecStopped is set as
                        // in the stopOnRelease branch.
                        ErrorLogger.debug(playbackCodecSession.tag, "mMediaCodec.flush()");
                        playbackCodecSession.mediaCodec.flush();
                        playbackCodecSession.codecStopped = true;
                    }
                }
                eosRunnable.run();
                // The state is read after eosRunnable has run.
                int codecState = playbackCodecSession.state;
                // State 7 releases the codec and returns without moving to state 1.
                if (codecState == 7) {
                    playbackCodecSession.releaseCodec();
                    return;
                } else if (!playbackCodecSession.codecStopped) {
                    // Reset only when neither marked branch above ran.
                    playbackCodecSession.resetCodec();
                }
                playbackCodecSession.setState(1);
                // States 5 and 6 queue follow-up TimedTasks stamped with the current clock time.
                // For example, state 6 queues kind 1 and then kind 0, while state 5 queues only
                // kind 1.
                if (codecState == 5 || codecState == 6) {
                    long uptimeMillis = playbackCodecSession.clock.now();
                    Executor executor = playbackCodecSession.executor;
                    executor.execute(new TimedTask(playbackCodecSession, uptimeMillis, (byte) 1));
                    if (codecState == 6) {
                        long now = playbackCodecSession.clock.now();
                        Executor followUpExecutor = playbackCodecSession.executor;
                        followUpExecutor.execute(new TimedTask(playbackCodecSession, now, (byte) 0));
                    }
                }
                return;
            }
            case 18: {
                OutputCallbackHolder holder = (OutputCallbackHolder) this.second;
                String name = (String) this.third;
                Throwable throwable = (Throwable) this.first;
                // The name and throwable are wrapped into one ErrorEvent for the holder.
                holder.notifyError(new ErrorEvent(name, throwable));
                return;
            }
            case 19: {
                Registry holder = (Registry) this.first;
                ValueListener listener = (ValueListener) this.second;
                Executor distributor = (Executor) this.third;
                Map bookmark = holder.listeners;
                // Null checks run before the map changes, so a null listener or executor leaves
                // the map untouched.
                Objects.requireNonNull(listener);
                Objects.requireNonNull(distributor);
                // put replaces any earlier executor for the same listener; the current event is
                // then delivered once through that executor.
                bookmark.put(listener, distributor);
                Object event = holder.value;
                distributor.execute(new DispatchRunnable(listener, event, (byte) 8));
                return;
            }
            case 20: {
                CodecCallback codecCallback = (CodecCallback) this.first;
                Executor executor = (Executor) this.second;
                OutputCallbackHolder callbackHolder = (OutputCallbackHolder) this.third;
                CodecSession codecSessionListener = codecCallback.session;
                // Nothing is posted once the session state is 8.
                if (codecSessionListener.state == 8) {
                    return;
                }
                try {
                    Objects.requireNonNull(callbackHolder);
                    executor.execute(new OutputFormatTask(callbackHolder, (byte) 0));
                } catch (RejectedExecutionException exception) {
                    // A rejecting executor is logged as a warning and not passed on.
                    ErrorLogger.warn(codecSessionListener.tag, "Unable to post to the supplied executor.", exception);
                }

                return;
            }
            case 21: {
                FirebaseMessagingService service = (FirebaseMessagingService) this.first;
                Intent intent = (Intent) this.second;
                TaskCompletionSource completer = (TaskCompletionSource) this.third;
                try {
                    service.handleIntent(intent);
                } finally {
                    // The result is set in finally, so the completer completes even when handleIntent
                    // throws; the throwable still propagates.
                    completer.setResult(null);
                }
                return;
            }
            case 22: {
                MainThreadLiveData newSource = (MainThreadLiveData) this.first;
                FallbackSupplier merger = (FallbackSupplier) this.second;
                MainThreadLiveData source = (MainThreadLiveData) this.third;
                // The first slot's source, when present, is removed from the merger, and its
                // observer is detached.
                if (newSource != null) {
                    merger.removeSource(newSource);
                }

                // The new source is added with DispatchFunction kind 13 wrapped in FunctionWrapper
                // kind 2.
                DispatchFunction function = new DispatchFunction(merger, (byte) 13);
                FunctionWrapper wrapper = new FunctionWrapper(function, (byte) 2);
                merger.addSource(source, wrapper);
                return;
            }
            case 23: {
                String friendUrl = (String) this.first;
                ContactBinding contact = (ContactBinding) this.second;
                String clientId = (String) this.third;
                try {
                    String url = friendUrl;
                    if (!StringUtils.startsWith(url, "http://", false) && !StringUtils.startsWith(url, "https://", false)) {
                        url = "http://" + url;
                    }
                    String urlStr = url + "/node/pingPush";
                    URL pingUrl = new URL(urlStr);
                    Log.w("x03", "pingPush " + pingUrl);
                    URLConnection conn = pingUrl.openConnection();
                    Objects.requireNonNull(conn);
                    HttpURLConnection connection = (HttpURLConnection) conn;
                    connection.setDoOutput(true);
                    // Redirects are not followed, so a redirect response is read as is.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("charset", "utf-8");
                    AutoCloseable closeable = () -> connection.disconnect();
                    Throwable failure = null;
                    try {
                        OutputStream outputStream = connection.getOutputStream();
                        OutputStreamWriter writer = new OutputStreamWriter(outputStream, "UTF-8");
                        JsonWriter jsonWriter = new JsonWriter(writer);
                        // The body is a JSON object with key, client_id and platform set to
                        // "android".
                        jsonWriter.beginObject();
                        jsonWriter.name("key").value((String) contact.first);
                        jsonWriter.name("client_id").value(clientId);
                        jsonWriter.name("platform").value("android");
                        jsonWriter.endObject();
                        jsonWriter.flush();
                        // Reading the response completes the request; the code and body are only
                        // logged.
                        InputStream inputStream = connection.getInputStream();
                        BufferedInputStream stream = new BufferedInputStream(inputStream);
                        InputStreamReader reader = new InputStreamReader(stream);
                        String response;
                        try {
                            response = kotlin.io.TextStreamsKt.readText(reader);
                        } catch (Throwable readError) {
                            // A read failure closes the reader with that failure attached, then
                            // rethrows.
                            kotlin.io.CloseableKt.closeFinally(reader, readError);
                            throw readError;
                        }
                        reader.close();
                        Log.w("x03", "pingPush Got code " + connection.getResponseCode() + " " + response);
                    } catch (Throwable requestError) {
                        // The failure is kept so disconnect in finally can report it together with
                        // the original error.
                        failure = requestError;
                        throw requestError;
                    } finally {
                        // Disconnects, keeping the original failure if there was one
                        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, failure);
                    }
                } catch (Exception exception) {
                    // All request exceptions end here and are only logged.
                    Log.w("x03", "Error sending push ping", exception);
                }
                return;
            }
            case 24: {
                NotificationSetupTask notificationTask = (NotificationSetupTask) this.first;
                ConversationModel conversation = (ConversationModel) this.second;
                FileTransferInteraction transfer = (FileTransferInteraction) this.third;
                try {
                    // A failure while showing the notification is logged and not propagated.
                    notificationTask.showFileTransferNotification(conversation, transfer);
                } catch (Exception e) {
                    Log.w("x03", "Error showing file transfer notification", e);
                }
                return;
            }
            case 25: {
                VideoRecorderSession videoRecorderSession = (VideoRecorderSession) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                StreamConfig streamConfig = (StreamConfig) this.third;
                // A request that is already serviced is ignored and only logged below.
                boolean isServiced = surfaceRequest.future.isDone();
                if (!isServiced) {
                    boolean alreadyConfigured = false;
                    VideoEncoderSession videoEncoderSession = videoRecorderSession.recorder.videoEncoderSession;
                    // States 1, 2 and 3 with this same request mean it is already handled; 0 and
                    // 4 fall through to a new configuration; any other value fails through
                    // ErrorLogger2.fail.
                    int state = videoEncoderSession.state;
                    switch (state) {
                        case 0:
                        case 4:
                            break;
                        case 1:
                        case 2:
                        case 3:
                            // Already configured for this request
                            if (videoEncoderSession.surfaceRequest == surfaceRequest) {
                                alreadyConfigured = true;
                            }
                            break;
                        default:
                            ErrorLogger2.fail("State " + VideoEncoderSession.stateName(videoEncoderSession.state) + " is not handled");
                            return;
                    }
                    if (!alreadyConfigured) {
                        VideoRecorder recorder = videoRecorderSession.recorder;
                        EncoderFactory configurationProvider = recorder.videoEncoderFactory;
                        CallbackExecutor frameAvailableListener = recorder.sequentialExecutor;
                        Executor lock = recorder.executor;
                        // The new encoder session uses the recorder's encoder factory and both of
                        // its executors.
                        VideoEncoderSession newVideoEncoderSession = new VideoEncoderSession(configurationProvider, frameAvailableListener, lock);
                        MediaSpec makeSurfaceInfo = (MediaSpec) VideoRecorder.getObservableValue(videoRecorderSession.recorder.mediaSpec);
                        CameraInfoRef camera = surfaceRequest.camera;

                        // The mime type and optional profile are resolved from the recorder's
                        // capabilities, the camera and the current media spec.
                        VideoMimeInfo resolved = VideoProfiles.resolveMimeInfo(videoRecorderSession.recorder.videoCapabilities, camera, makeSurfaceInfo);

                        ProfileSpec videoSpec = makeSurfaceInfo.videoSpec;
                        Size resolution = surfaceRequest.resolution;
                        Range fpsRange = surfaceRequest.frameRate;
                        Objects.requireNonNull(streamConfig);
                        Objects.requireNonNull(videoSpec);
                        Objects.requireNonNull(resolution);
                        Objects.requireNonNull(fpsRange);
                        VideoProfile finalConfig = resolved.profile;
                        ConfigSupplier supplier;
                        // With a profile, a ContainerHolder carries every field; without one,
                        // DirectConfigSupplier gets the same values minus the profile. Either way
                        // get() yields the EncoderConfig.
                        if (finalConfig != null) {
                            String mimeType = resolved.mimeType;
                            Objects.requireNonNull(mimeType);
                            ContainerConfigSupplier emptyContainer = new ContainerConfigSupplier();
                            supplier = emptyContainer;
                            emptyContainer.mimeType = mimeType;
                            emptyContainer.streamConfig = streamConfig;
                            emptyContainer.videoSpec = videoSpec;
                            emptyContainer.resolution = resolution;
                            emptyContainer.profile = finalConfig;
                            emptyContainer.camera = camera;
                            emptyContainer.frameRate = fpsRange;
                        } else {
                            supplier = new DirectConfigSupplier(resolved.mimeType, streamConfig, videoSpec, resolution, camera, fpsRange);
                        }
                        EncoderConfig config = (EncoderConfig) supplier.get();
                        boolean surfaceSizeDefinedByCodec = videoRecorderSession.recorder.surfaceSizeDefinedByCodec;
                        // When the data space is unspecified, the codec defines the surface size
                        // and the quirk is present, the config is rebuilt with every field copied
                        // and only dataSpace replaced by FALLBACK.
                        if (Logger2.areEqual(config.dataSpace, DataSpace.UNSPECIFIED)) {
                            MediaCodecDefaultDataSpaceQuirk quirk = (MediaCodecDefaultDataSpaceQuirk) ServiceBootstrap.quirks.get(MediaCodecDefaultDataSpaceQuirk.class);
                            if (surfaceSizeDefinedByCodec && quirk != null) {
                                DataSpace dataSpace4 = DataSpace.FALLBACK;
                                EncoderConfigBuilder builder = new EncoderConfigBuilder();
                                builder.mimeType = config.mimeType;
                                builder.profile = config.profile;
                                builder.inputTimebase = config.inputTimebase;
                                builder.resolution = config.resolution;
                                builder.colorFormat = config.colorFormat;
                                builder.dataSpace = config.dataSpace;
                                builder.frameRate = config.frameRate;
                                builder.captureFrameRate = config.captureFrameRate;
                                builder.iFrameInterval = config.iFrameInterval;
                                builder.bitrate = config.bitrate;
                                builder.dataSpace = dataSpace4;
                                config = builder.build();
                            }
                        }
                        ListenableFuture configuredFuture;
                        int sessionState = newVideoEncoderSession.state;
                        // A session not at ordinal 0 yields an already failed future instead of
                        // configuring.
                        if (sessionState != 0) {
                            String message = "configure() shouldn't be called in " + VideoEncoderSession.stateName(newVideoEncoderSession.state);
                            IllegalStateException exception4 = new IllegalStateException(message);
                            NullableWrapper failedFuture = new NullableWrapper(exception4, (byte) 1);
                            configuredFuture = failedFuture;
                        } else {
                            // State 2 and the request are recorded before configuration is
                            // scheduled.
                            newVideoEncoderSession.state = 2;
                            newVideoEncoderSession.surfaceRequest = surfaceRequest;
                            ErrorLogger.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newVideoEncoderSession);
                            FutureCompleter releasedCompleter = new FutureCompleter();
                            ResolvableFuture future26 = ResolvableFuture.create();
                            releasedCompleter.resolvableFuture = future26;
                            CompleterFuture releasedFuture = new CompleterFuture(releasedCompleter);
                            releasedCompleter.future = releasedFuture;
                            releasedCompleter.tag = LogUtils.class;
                            // Each completer is stored on the session; an exception here fails its
                            // future instead of escaping.
                            try {
                                newVideoEncoderSession.releasedCompleter = releasedCompleter;
                                releasedCompleter.tag = "ReleasedFuture " + newVideoEncoderSession;
                            } catch (Exception exception5) {
                                releasedFuture.setException(exception5);
                            }
                            newVideoEncoderSession.releasedFuture = releasedFuture;
                            FutureCompleter readyToReleaseCompleter = new FutureCompleter();
                            ResolvableFuture future27 = ResolvableFuture.create();
                            readyToReleaseCompleter.resolvableFuture = future27;
                            CompleterFuture readyToReleaseFuture = new CompleterFuture(readyToReleaseCompleter);
                            readyToReleaseCompleter.future = readyToReleaseFuture;
                            readyToReleaseCompleter.tag = LogUtils.class;
                            try {
                                newVideoEncoderSession.readyToReleaseCompleter = readyToReleaseCompleter;
                                readyToReleaseCompleter.tag = "ReadyToReleaseFuture " + newVideoEncoderSession;
                            } catch (Exception exception6) {
                                readyToReleaseFuture.setException(exception6);
                            }
                            newVideoEncoderSession.readyToReleaseFuture = readyToReleaseFuture;
                            // Configuration runs as an EncoderConfigureTask. Its future gets an
                            // EncoderSessionCallback on the session's sequential executor and is
                            // wrapped so callers cannot cancel it.
                            CompleterFuture configureFuture = DelayUtils.getFuture(new EncoderConfigureTask(newVideoEncoderSession, surfaceRequest, config));
                            EncoderSessionCallback sessionCallback = new EncoderSessionCallback(newVideoEncoderSession);
                            CallbackExecutor sequentialExecutor = (CallbackExecutor) newVideoEncoderSession.sequentialExecutor;
                            configureFuture.addListener(new CompletionTask(configureFuture, sessionCallback, (byte) 0), sequentialExecutor);
                            configuredFuture = AppUtils.toFuture(configureFuture);
                        }
                        VideoRecorder currentRecorder = videoRecorderSession.recorder;
                        // The recorder points at the new session before configuration finishes;
                        // EncoderConfiguredCallback then runs on the recorder's sequential
                        // executor once the future completes.
                        currentRecorder.videoEncoderSession = newVideoEncoderSession;
                        EncoderConfiguredCallback encoderInfo = new EncoderConfiguredCallback(videoRecorderSession, newVideoEncoderSession);
                        CallbackExecutor recorderExecutor = currentRecorder.sequentialExecutor;

                        configuredFuture.addListener(new CompletionTask(configuredFuture, encoderInfo, (byte) 0), recorderExecutor);
                        return;
                    }
                }
                // Reached when the request was already serviced or already handled by the current
                // session.
                ErrorLogger.debug("Recorder",
                        "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.future.isDone()
                        + " VideoEncoderSession: " + videoRecorderSession.recorder.videoEncoderSession
                        + " has been configured with a persistent in-progress recording.");
                return;
            }
            case 26: {
                Object carContext = this.first;
                Dispatchable call = (Dispatchable) this.second;
                String callName = (String) this.third;
                try {
                    // A null context counts as not created; dispatch needs the lifecycle at
                    // CREATED or later.
                    boolean atLeastCreated = carContext != null && ((Navigator) carContext).state.compareTo(androidx.lifecycle.Lifecycle.State.CREATED) >= 0;
                    if (atLeastCreated) {
                        call.dispatch();
                    } else {
                        android.util.Log.w("CarApp.Dispatch", "Lifecycle is not at least created when dispatching " + call);
                    }
                } catch (StackFramesException e) {
                    // A serialization failure is logged with the call name and not propagated.
                    android.util.Log.e("CarApp.Dispatch", "Serialization failure in " + callName, e);
                }
                return;
            }
            case 27: {


                IOnDoneCallback callback = (IOnDoneCallback) this.first;
                String fragmentName = (String) this.second;
                Dispatchable call = (Dispatchable) this.third;
                try {
                    // The call's result is passed on through a HostResultCall.
                    Object result = call.dispatch();
                    androidx.car.app.utils.f.d(fragmentName + " onSuccess", new HostResultCall(callback, result));
                } catch (RuntimeException runtimeException) {
                    androidx.car.app.utils.f.f(callback, fragmentName, runtimeException);
                    CrashReporter.report(runtimeException);
                } catch (StackFramesException e) {
                    androidx.car.app.utils.f.f(callback, fragmentName, e);
                }
                return;

            }
            default:
                ((EntryHandler) this.first).handleEntry((SchemaKey) this.second, (Map.Entry) this.third);
                return;
        }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
