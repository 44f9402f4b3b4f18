/*
 * Packs many small jobs into one Runnable: the constructor stores a kind byte and two objects, and
 * run casts them to whatever that kind needs. The jobs cover camera capture callbacks that hand
 * results on to a capture task's executor, preview surface bookkeeping, writing bytes or a JPEG to
 * a file, wrapping a runnable with a latch or a thread-local flag, and removing an observer.
 * Capture kinds 2 and 1 post new instances of this class or sibling runnables, so one capture
 * result can pass through several of these jobs. Any kind outside 0 to 15 falls through to the
 * observer removal after the switch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskDispatcher2 implements Runnable {
    /**
     * Picks the branch in run; first and second must match the types that branch casts to, or run
     * throws ClassCastException.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher2(final Object first, final Object second, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0: {
                    final DispatchingCallback w = (DispatchingCallback) first;
                    SurfaceRequest request = (SurfaceRequest) second;
                    ((PreviewView) w.target).surfaceProvider.onEvent(request);
                    return;
                }
                // Postview bitmap arrives: on the main thread, drop it if the tracker was aborted,
                // otherwise pass the bitmap to the task's executor through a kind-12
                // PostviewTask.
                case 1: {
                    final CaptureJob rc = (CaptureJob) first;
                    Bitmap bitmap = (Bitmap) second;

                    ErrorLogger.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + rc.requestId);
                    final CaptureTracker h = rc.tracker;
                    ThreadCheck.checkMainThread();
                    if (h.aborted) {
                        return;
                    }
                    final PhotoCaptureTask a = h.task;
                    a.executor.execute(new PostviewTask(a, bitmap, (byte) 12));
                    return;
                }
                // Final capture result: after the aborted check, it requires the image-captured
                // future to be done, marks the tracker finished, and then posts a kind-8 job that
                // publishes the saved photo.
                case 2: {
                    final CaptureJob rc = (CaptureJob) first;
                    final SchedulerHolder zs = (SchedulerHolder) second;
                    ErrorLogger.debug("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + rc.requestId);
                    final CaptureTracker h2 = rc.tracker;
                    ThreadCheck.checkMainThread();
                    if (h2.aborted) {
                        return;
                    }
                    // Enforces call order: the image-captured step must finish before a final
                    // result is accepted, otherwise checkPrecondition fails.
                    GeneralUtils.checkPrecondition("onImageCaptured() must be called before onFinalResult()", h2.captureFuture.isDone());
                    h2.markFinished();
                    final PhotoCaptureTask a2 = h2.task;
                    a2.executor.execute(new TaskDispatcher2(a2, zs, (byte) 8));
                    return;
                }
                // Failure path mirrors kind 2, with the same ordering check and finish marking,
                // but it hands the failure to TaskRunnable2 on the task's executor instead of
                // publishing a photo.
                case 3: {
                    final CaptureJob rc = (CaptureJob) first;
                    CaptureException failure = (CaptureException) second;
                    final CaptureException exception = failure;

                    ErrorLogger.error("ProcessingRequest", "onProcessFailure: request ID = " + rc.requestId, exception);
                    final CaptureTracker h3 = rc.tracker;
                    ThreadCheck.checkMainThread();
                    if (h3.aborted) {
                        return;
                    }
                    GeneralUtils.checkPrecondition("onImageCaptured() must be called before onFinalResult()", h3.captureFuture.isDone());
                    h3.markFinished();
                    ThreadCheck.checkMainThread();
                    final PhotoCaptureTask a3 = h3.task;
                    a3.executor.execute(new TaskRunnable2(a3, exception));
                    return;
                }
                case 4: {
                    CallbackExecutor e = (CallbackExecutor)first;
                    final CallbackExecutor executor = e;
                    Runnable r = (Runnable) second;

                    final Runnable command = r;
                    executor.execute(command);
                    return;
                }
                case 5: {
                    ContactSyncer s = (ContactSyncer) first;
                    final ContactSyncer contactSyncer = s;
                    Typeface t2 = (Typeface) second;
                    final Typeface typeface = t2;
                    contactSyncer.onFontRetrieved(typeface);
                    return;
                }
                case 6: {
                    final SurfaceFactory f = (SurfaceFactory) first;
                    final AtomicReference r = (AtomicReference) second;

                    ((Consumer3) r.get()).accept(new SurfaceResult(f));
                    return;
                }
                case 7: {
                    final CaptureCoordinator t2 = (CaptureCoordinator) first;
                    final CaptureTracker ll = (CaptureTracker) second;

                    // Forgets a tracker once its capture is done, so the coordinator's pending set
                    // no longer holds it.
                    t2.pendingTrackers.remove(ll);
                    return;
                }
                // Publishes the captured photo: the output file's URI goes into a bundle under
                // "photo_uri" and is set as the caller fragment's result under
                // "profile_photo_result" before the back stack is popped.
                case 8: {
                    final PhotoCaptureTask task = (PhotoCaptureTask) this.first;

                    ContactBinding[] variables = new ContactBinding[1];

                    final Uri uri = Uri.fromFile((File) task.target.outputFile);
                    final Fragment caller = (CameraFragment) task.target.owner;

                    // The output-results object only has to be non-null here; its contents are not
                    // read.
                    Objects.requireNonNull(second);
                    final ContactBinding pair = new ContactBinding("photo_uri", uri.toString());
                    variables[0] = pair;

                    Bundle b = BundleHelper.bundleOf(variables);
                    final Bundle bundle = b;

                    AndroidUtils.setFragmentResult(bundle, caller, "profile_photo_result");
                    caller.getParentFragmentManager().popBackStack();
                    return;
                }
                case 9: {
                    final PreviewSurfaceState t2 = (PreviewSurfaceState) first;
                    final SurfaceRequest sr = (SurfaceRequest) second;

                    final PreviewSurfaceState state = t2;
                    // Clears the stored request only when it is the same instance as the one this
                    // job was made for, so a stale job cannot wipe a newer request; the pending
                    // operation is released either way.
                    if (state.surfaceRequest != null && state.surfaceRequest == sr) {
                        state.surfaceRequest = null;
                        state.surfaceTarget = null;
                    }
                    final PendingOperation l = state.pendingOperation;
                    if (l != null) {
                        l.release();
                        state.pendingOperation = null;
                    }
                    return;
                }
                case 10: {
                    final ResourceHolder holder = (ResourceHolder) this.first;
                    final ResourceHolder other = (ResourceHolder) this.second;

                    // Both holders' resources are disposed in this order, first then second.
                    BackendUtils.dispose((Releasable) holder.get());
                    BackendUtils.dispose((Releasable) other.get());
                    return;
                }
                case 11: {
                    final TaskRunnable2 co = (TaskRunnable2) first;
                    final CountDownLatch cd = (CountDownLatch) second;

                    try {
                        co.run();
                    } finally {
                        // Counts down in finally, so a thread waiting on the latch is released
                        // even when the runnable throws.
                        cd.countDown();
                    }
                    return;
                }
                case 12: {
                    final FlaggedExecutor flaggedExecutor = (FlaggedExecutor) first;
                    final Runnable runnable = (Runnable) second;

                    final FlaggedExecutor sq2 = flaggedExecutor;
                    final ThreadLocal c2 = sq2.runningFlag;
                    // Marks the current thread for the duration of the runnable, so code it calls
                    // on this thread can see it is running inside this executor.
                    c2.set(Boolean.TRUE);
                    try {
                        runnable.run();
                        return;
                    } finally {
                        // Removing the value in finally keeps a pooled thread from carrying the
                        // flag into later, unrelated work.
                        c2.remove();
                    }
                }
                case 13: {
                    final File f = (File) first;
                    final byte[] sr = (byte[]) second;
                    // Writes the raw bytes to the file; on failure the stream is closed with the
                    // error attached as suppressed and the error is rethrown, otherwise the stream
                    // is closed normally.
                    final FileOutputStream out = new FileOutputStream(f);
                    try {
                        out.write(sr);
                    } catch (final Throwable tw) {
                        try {
                            throw tw;
                        } finally {
                            AppUtils2.closeWithSuppressed(out, tw);
                        }
                    }
                    out.close();
                    return;

                }
                case 14: {
                    final File file = (File) first;
                    final Bitmap sr = (Bitmap) second;
                    final FileOutputStream out = new FileOutputStream(file);
                    try {
                        // Saves the bitmap as JPEG at quality 88, with the same close-on-failure
                        // handling as kind 13.
                        sr.compress(Bitmap.CompressFormat.JPEG, 88, out);
                    } catch (final Throwable tw) {
                        try {
                            throw tw;
                        } finally {
                            AppUtils2.closeWithSuppressed(out, tw);
                        }
                    }
                    out.close();
                    return;
                }
                case 15:
                    final SurfaceController controller = (SurfaceController) first;
                    final OutputSurface output = (OutputSurface) second;

                    // Refreshes only when this output is still the controller's current one, so a
                    // job queued for a replaced output does nothing.
                    if (output == controller.currentOutput) {
                        controller.refresh();
                    }
                    return;
            }
            // Default for every other kind: removes the observer entry from the parent's item list
            // and from the registry's own entry list.
            ObserverEntry entry = (ObserverEntry) first;
            final ObserverRegistry registry = (ObserverRegistry) second;
            ((ArrayList) registry.parent.items).remove(entry);
            registry.entries.remove(entry);
        } catch (Throwable thrown) {
            // Checked exceptions from the file writes leave run unchanged, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (from the file writes) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
