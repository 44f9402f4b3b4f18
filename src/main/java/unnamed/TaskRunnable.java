/*
 * Runs one of many small deferred actions, chosen by the kind byte given at construction and
 * applied to the target object, so one Runnable class can be posted to handlers, executors and
 * frame callbacks for unrelated jobs. run() casts target to the type its kind expects, so a
 * mismatched pair fails with ClassCastException only when it runs. Most kinds make a single call.
 * Kind 0 relaunches an activity through reflection handles kept by RecreateHelper, and kind 1
 * steps every active spring animation by one frame and posts the next frame while any remain. Any
 * kind without its own case, including values above 28, invokes target as a CodecCallback.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;
import android.widget.ImageView;

import androidx.emoji2.emojipicker.EmojiView;

import com.google.android.material.carousel.CarouselLayoutManager;

import cx.ring.client.CallActivity;
import cx.ring.client.CollabEditorActivity;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;

import net.valdedor.daemon.JamiService;

public final class TaskRunnable implements Runnable {
    /**
     * kind picks the branch in run(), and target must be of the type that branch casts to.
     */
    public final byte kind;
    public final Object target;

    public TaskRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: { // recreate() - API-level dispatcher
                Activity activity = (Activity) target;
                // Nothing is done for an activity that is already finishing.
                if (!activity.isFinishing()) {
                    Handler mainHandler = RecreateHelper.mainHandler;
                    Method method = RecreateHelper.relaunchMethod;

                    // P and later always take the plain recreate().
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // API 28+: use built-in recreate()
                        activity.recreate();
                    } else {
                        // Below P, the reflective path needs one of the two stop methods on every
                        // version, and on O and O_MR1 it also needs the relaunch method; otherwise
                        // control drops to the plain recreate() at the end.
                        boolean isOApiLevel = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                                Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
                        // API 26-27 can only relaunch through the reflection method
                        if ((!isOApiLevel || method != null)
                                && (RecreateHelper.stopMethod != null || RecreateHelper.fallbackStopMethod != null)) {
                            // If the relaunch call throws, its finally block still posts the
                            // PostedTask, and the catch below then lets the plain recreate() run
                            // as well.
                            try {
                                // Token and main thread are read from the activity by reflection;
                                // if either is null, the code skips to the plain recreate().
                                Object token = RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object thread = RecreateHelper.mainThreadField.get(activity);
                                    if (thread != null) {
                                        Application app = activity.getApplication();
                                        // The listener is registered and the MainThreadPost is
                                        // queued before the relaunch is requested; the finally
                                        // blocks below post a PostedTask with the same app and
                                        // listener whether or not the request throws.
                                        RecreateCallbacks listener = new RecreateCallbacks(activity);
                                        app.registerActivityLifecycleCallbacks(listener);
                                        mainHandler.post(new MainThreadPost(listener, token, (byte) 1, false));

                                        if (isOApiLevel) {
                                            try {
                                                // The relaunch method is invoked on the main thread
                                                // object with the token and fixed null, 0 and false
                                                // arguments.
                                                method.invoke(thread, token, null, null, 0,
                                                        false, null, null, false, false);
                                            } finally {
                                                mainHandler.post(new PostedTask(app, listener, (byte) 2));
                                            }
                                        } else {
                                            try {
                                                activity.recreate();
                                            } finally {
                                                mainHandler.post(new PostedTask(app, listener, (byte) 2));
                                            }
                                        }
                                        // Returning here keeps the fallback recreate() below from
                                        // running a second time.
                                        return; // Relaunch was requested
                                    }
                                }
                            } catch (Throwable throwable) {
                                // Swallow and fall through to generic recreate
                            }
                        }

                        // Fallback: plain recreate()
                        activity.recreate();
                    }
                }
                break;
            }

            // target's dispatcher.value holds the FrameAnimationHandler whose animation list,
            // delayed start times and frame scheduler are used throughout this case.
            case 1: {
                FrameAnimationHandler wireAnimator =
                        (FrameAnimationHandler) ((FrameAnimationHandler) target).dispatcher.value;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList activeAnimations = wireAnimator.animations;
                long currentTime = SystemClock.uptimeMillis();

                // size() is read again on every pass, and null slots are only skipped here; they
                // are removed after the loop, so indices stay stable while animations are stepped.
                for (int i = 0; i < activeAnimations.size(); i++) {
                    PhysicsAnimation anim = (PhysicsAnimation) activeAnimations.get(i);
                    if (anim != null) {
                        // Skip animations whose delayed start time has not been reached yet
                        CompactMap lastFrameCache = wireAnimator.delayedStartTimes;
                        // An animation whose delayed start time is still at or after now is
                        // skipped this frame; once that time has passed, its entry is dropped so
                        // the check is not repeated.
                        Long lastFrameTime = (Long) lastFrameCache.get(anim);
                        if (lastFrameTime != null) {
                            if (lastFrameTime >= currentTime) {
                                continue;
                            }
                            lastFrameCache.remove(anim);
                        }

                        // Update frame time tracking
                        long timeSinceLastFrame = anim.lastFrameTime;
                        // A zero lastFrameTime marks the first frame: the time is recorded and the
                        // current value is applied without stepping, so the first real step
                        // measures an actual interval.
                        if (timeSinceLastFrame == 0) {
                            anim.lastFrameTime = frameTime;
                            anim.applyValue(anim.value);
                            continue;
                        }

                        anim.lastFrameTime = frameTime;
                        float playTime = frameTime - timeSinceLastFrame;
                        float playbackSpeed = FrameAnimationHandler.getInstance().durationScale;

                        long deltaTime;
                        // deltaTime is elapsed time divided by the duration scale: 16 ms at scale
                        // 2 gives 8 ms, and at scale 0.5 gives 32 ms. A zero scale uses
                        // Integer.MAX_VALUE, one huge step in place of a division by zero.
                        if (playbackSpeed == 0) {
                            deltaTime = Integer.MAX_VALUE;
                        } else {
                            deltaTime = (long)(playTime / playbackSpeed);
                        }

                        boolean wasReset = anim.endRequested;
                        float pendingFinalPos = anim.pendingPosition;
                        // Float.MAX_VALUE in pendingPosition means no new final position is
                        // waiting.
                        boolean hasFinalPos = pendingFinalPos != Float.MAX_VALUE;
                        boolean endCondition;

                        // An end request installs any pending final position, snaps to it with
                        // zero velocity and ends the animation this frame.
                        if (wasReset) {
                            if (hasFinalPos) {
                                anim.spring.finalPosition = pendingFinalPos;
                                anim.pendingPosition = Float.MAX_VALUE;
                            }
                            anim.value = (float) anim.spring.finalPosition;
                            anim.velocity = 0.0F;
                            anim.endRequested = false;
                            endCondition = true;
                        } else {
                            float nextPos;
                            SpringModel sa = anim.spring;
                            float position = anim.value;
                            float velocity = anim.velocity;

                            // With a pending final position the frame is split: the first half
                            // steps toward the old final position, and the new one is installed
                            // for the second half. The halves use long division, so 17 ms becomes
                            // 8 + 8 and one millisecond is dropped.
                            if (hasFinalPos) {
                                MotionState s = sa.step(position, velocity, deltaTime / 2);
                                SpringModel sa2 = anim.spring;
                                sa2.finalPosition = pendingFinalPos;
                                anim.pendingPosition = Float.MAX_VALUE;
                                s = sa2.step(s.value, s.velocity, deltaTime / 2);
                                nextPos = s.value;
                                anim.value = nextPos;
                                anim.velocity = s.velocity;
                            } else {
                                MotionState s = sa.step(position, velocity, deltaTime);
                                nextPos = s.value;
                                anim.value = nextPos;
                                anim.velocity = s.velocity;
                            }

                            // Infinite step results are clamped to plus or minus Float.MAX_VALUE.
                            anim.value = Math.max(nextPos, -Float.MAX_VALUE);
                            anim.value = Math.min(anim.value, Float.MAX_VALUE);
                            float pos = anim.value;
                            float vel = anim.velocity;
                            SpringModel spring = anim.spring;

                            float deltaPos = pos - (float) spring.finalPosition;
                            // The spring counts as settled only when both its speed and its
                            // distance from the final position are under their thresholds; it is
                            // then placed exactly on the final position.
                            if (Math.abs(vel) < spring.velocityThreshold && Math.abs(deltaPos) < spring.valueThreshold) {
                                anim.value = (float) anim.spring.finalPosition;
                                anim.velocity = 0.0F;
                                endCondition = true;
                            } else {
                                endCondition = false;
                            }
                        }

                        // The clamp is repeated here because the end-request branch sets value
                        // without the clamp above.
                        float clampedPos = anim.value;
                        clampedPos = Math.min(clampedPos, Float.MAX_VALUE);
                        clampedPos = Math.max(clampedPos, -Float.MAX_VALUE);
                        anim.value = clampedPos;

                        anim.applyValue(clampedPos);

                        // finish(false) comes after applyValue, so the last value applied is the
                        // resting one.
                        if (endCondition) {
                            anim.finish(false);
                        }
                    }
                }

                // Null slots are removed from the end backwards, so a removal never shifts entries
                // that are still to be checked.
                if (wireAnimator.listDirty) {
                    // Remove null entries and handle cleanup
                    for (int i = activeAnimations.size() - 1; i >= 0; i--) {
                        if (activeAnimations.get(i) == null) {
                            activeAnimations.remove(i);
                        }
                    }

                    // On API 33 and later, an empty list also unregisters the duration-scale
                    // listener and clears its holder.
                    if (activeAnimations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        ValueHolder scaleListenerHolder = wireAnimator.scaleListenerHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((ScaleChangeListener) scaleListenerHolder.value);
                        scaleListenerHolder.value = null;
                    }
                    wireAnimator.listDirty = false;
                }

                // A new frame callback wrapping the handler's frameRunnable is posted only while
                // animations remain, so the per-frame loop stops once the list is empty.
                if (activeAnimations.size() > 0) {
                    ValueHolder choreographerHolder = wireAnimator.frameScheduler;
                    TaskRunnable taskRunnable = wireAnimator.frameRunnable;
                    Choreographer choreographer = (Choreographer) choreographerHolder.value;
                    FrameCallbackTask frameCallback = new FrameCallbackTask(taskRunnable, (byte) 0);
                    choreographer.postFrameCallback(frameCallback);
                }
                break;
            }

            case 2:
                // Cancels the controller's scope through BackendUtils; kind 8 does the same for a
                // ScopedService.
                BackendUtils.cancel(((AudioRestrictionController) target).scope);
                break;

            case 3: {
                // BaseSlider - clearActiveThumb
                // Index -1 leaves no thumb active, and invalidate() redraws the slider without
                // one: BaseSlider keeps that step private, as its resetActiveThumbIndex runnable.
                ((Runnable) LibraryFields.read(target, "resetActiveThumbIndex")).run();
                break;
            }

            case 4:
                ((RefreshTarget) target).refresh(true);
                break;

            case 5: {
                CallActivity callActivity = (CallActivity) target;
                // The delayed action is skipped while skipDelayedAction is set.
                if (!callActivity.skipDelayedAction) {
                    callActivity.runDelayedAction();
                }
                break;
            }

            case 6: {
                Account voiceMail = (Account) target;
                CallSession mediaRecorder = voiceMail.session;
                if (mediaRecorder != null) {
                    CallPresenter presenter = voiceMail.getPresenter();
                    if (presenter != null && mediaRecorder.isOngoing()) {
                        // Elapsed seconds come from wall-clock milliseconds with truncating
                        // division, so a call started 90,500 ms ago shows 90. A start time of
                        // Long.MAX_VALUE is reported as -1.
                        long startTime = mediaRecorder.getStartTime();
                        if (startTime != Long.MAX_VALUE) {
                            presenter.updateElapsedTime((System.currentTimeMillis() - startTime) / 1000L);
                        } else {
                            presenter.updateElapsedTime(-1L);
                        }
                    }
                }
                break;
            }

            case 7: {
                // DTMF playback
                String dtmfKey = (String) target;
                String logTag = CallServiceConstants.TAG;
                String logMessage = "playDTMF() running\u2026 " + dtmfKey;
                logTag.getClass();
                // getClass() on the tag acts as a null check. When mLogService is unset, a
                // NullPointerException is thrown before the log line is written and before the
                // tone is played.
                if (AppLog.mLogService == null) {
                    Logger2.throwUninitialized("mLogService");
                    throw null;
                }
                Log.i(logTag, logMessage);
                JamiService.playDTMF(dtmfKey);
                break;
            }

            case 8:
                BackendUtils.cancel(((ScopedService) target).scope);
                break;

            case 9: {
                CameraBackendRegistry registry = (CameraBackendRegistry) target;
                // Blocks the running thread until the SuspendTask completes.
                AndroidUtils.runBlocking(new SuspendTask(registry, null, (byte) 2));
                break;
            }

            case 10: {
                CameraFocusController cameraController = (CameraFocusController) target;
                // Under the controller lock, focusReset lets the reset event be posted once; later
                // runs do nothing while the flag stays true.
                synchronized (cameraController.lock) {
                    if (!cameraController.focusReset) {
                        ErrorLogger.debug("CameraController", "Tap-to-focus reset.");
                        MainThreadLiveData liveData = cameraController.focusState;
                        FocusStateEvent resetValue = new FocusStateEvent(0);
                        liveData.postValue(resetValue);
                        cameraController.focusReset = true;
                    }
                }
                break;
            }

            case 11: {
                Runnable r = (Runnable) target;
                // The priority change applies to the thread running this task and remains after r
                // returns.
                android.os.Process.setThreadPriority(-3);
                r.run();
                break;
            }

            case 12: {
                CaptureStartNotifier captureStarter = (CaptureStartNotifier) target;
                RequestHolder requestHolder = (RequestHolder) captureStarter.holder;
                CaptureRequestRecord request = (CaptureRequestRecord) requestHolder.request;
                if (request != null) {
                    ErrorLogger.debug("ProcessingRequest", "onCaptureStarted: request ID = " + request.requestId);
                    CaptureCallbackState captureCallback = request.callback;
                    // checkMainThread runs before any flag is touched, so this case must run on
                    // the main thread. started is set once and never for an aborted callback.
                    ThreadCheck.checkMainThread();
                    if (!captureCallback.aborted && !captureCallback.started) {
                        captureCallback.started = true;
                    }
                }
                break;
            }

            case 13:
                ((CarouselLayoutManager) target).notifyItemSizeChanged();
                break;

            case 14:
                ((ToggleTarget) target).setState(true);
                break;

            case 15: {
                CollabEditorActivity editorActivity = (CollabEditorActivity) target;
                String tag = CollabEditorActivity.TAG;
                String callbackFunction = "fonts";
                String[] callbackParams = new String[0];
                // The JavaScript call for fonts is sent before the path and documentId checks, so
                // it has already gone out if either check throws.
                JsResultCallback callback = new JsResultCallback(editorActivity, (byte) 0);
                editorActivity.callJsWithCallback(callbackFunction, callbackParams, callback);

                DisposableBag disposables = editorActivity.disposables;
                CollaborationService collaborationService = editorActivity.getCollaborationService();

                ConversationPath currentPath = editorActivity.path;
                if (currentPath == null) {
                    Logger2.throwUninitialized("path");
                    throw null;
                }
                ConversationPath uri = currentPath;
                String accountId = uri.accountId;
                ContactAccount contact = uri.getConversationUri();
                String docId = editorActivity.documentId;
                if (docId == null) {
                    Logger2.throwUninitialized("documentId");
                    throw null;
                }

                accountId.getClass();
                contact.getClass();
                DocumentCall sub = new DocumentCall(accountId, contact, docId, (byte) 0);
                PerformanceMedia subscription = new PerformanceMedia(sub, (byte) 5);

                // The subscription does its work on the collaboration scheduler and delivers on
                // the main thread; adding it to disposables ties its lifetime to that group.
                disposables.add(subscription.subscribeOn(collaborationService.scheduler)
                        .observeOn(UiSchedulers.mainThread())
                        .subscribe(new CollabActionHandler(editorActivity, (byte) 6),
                                new CollabErrorHandler(editorActivity, (byte) 6)));
                break;
            }

            case 16:
                ((HostActivity) target).invalidateOptionsMenu();
                break;

            case 17: {
                PendingRunnableHolder disposableRunnable = (PendingRunnableHolder) target;
                Runnable toRun = disposableRunnable.pending;
                // pending is cleared only after it returns, so a runnable that throws stays set;
                // after a normal return, a second run does nothing.
                if (toRun != null) {
                    toRun.run();
                    disposableRunnable.pending = null;
                }
                break;
            }

            case 18: {
                PopupShower popupShower = (PopupShower) target;
                PopupShower.show(popupShower);
                break;
            }

            case 19: {
                HostActivity dialogDismisser = (DialogHostActivity) target;
                String exportTag = ExportPresenter.TAG;
                if (dialogDismisser != null) {
                    Dialog2 dialog = dialogDismisser.getActiveDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            }

            case 20: {
                MessageSender messageSender = (MessageSender) target;
                messageSender.call();
                break;
            }

            case 21: {
                SnapshotCompleter errorHandler = (SnapshotCompleter) target;
                Exception exception = new Exception("Failed to snapshot: OpenGLRenderer not ready.");
                errorHandler.fail(exception);
                break;
            }

            case 22: {
                SurfaceFactory surface = (SurfaceFactory) target;
                surface.close();
                break;
            }

            case 23: {
                ProgressTracker progressTracker = (ProgressTracker) target;
                // completed is set before update(), so the update sees the finished state.
                progressTracker.completed = true;
                progressTracker.update();
                break;
            }

            case 24: {
                DropdownController keyboardButton = (DropdownController) target;
                boolean isShowing = keyboardButton.textView.isPopupShowing();
                // The callback runs before popupShowing is stored, so during the callback the
                // field still holds the previous state.
                keyboardButton.onPopupStateChanged(isShowing);
                keyboardButton.popupShowing = isShowing;
                break;
            }

            case 25: {
                RenderHolder renderHolder = (RenderHolder) target;
                // dirty is set before render(), so the render sees the flag.
                renderHolder.dirty = true;
                renderHolder.render();
                break;
            }

            case 26: {
                ContainerHolder subscriptionMap = (ContainerHolder) target;
                AbstractMap map = (SubscriptionMap) subscriptionMap.subscriptions;

                // Each subscription is cancelled but the map keeps its entries; a null map means
                // there is nothing to cancel.
                if (map != null) {
                    for (SubscriptionEntry sub : (Collection<SubscriptionEntry>) map.values()) {
                        sub.cancel();
                    }
                }
                break;
            }

            case 27: {
                ImageView imageView = (ImageView) target;
                imageView.sendAccessibilityEvent(128);
                break;
            }

            case 28: {
                EmojiView emojiView = (EmojiView) target;
                emojiView.sendAccessibilityEvent(128);
                break;
            }

            default:
                ((CodecCallback) target).invoke();
                break;
        }
    }
}
