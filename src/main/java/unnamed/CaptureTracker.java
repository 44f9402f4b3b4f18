/*
 * Follows one photo capture on the main thread. captureFuture completes when the image is
 * captured, which must happen before the final result; aborted drops every later result; finished
 * is set once the final result or failure has been handled.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

public final class CaptureTracker {
    public final PhotoCaptureTask task;
    public final ResolvableFuture<Void> captureFuture = ResolvableFuture.create();
    public boolean aborted;
    public boolean finished;

    public CaptureTracker(PhotoCaptureTask task) {
        this.task = task;
    }

    /** The image was captured: the final result may now arrive. */
    public void onImageCaptured() {
        ThreadCheck.checkMainThread();
        captureFuture.set(null);
    }

    /** Drops every result that arrives from now on. */
    public void abort() {
        ThreadCheck.checkMainThread();
        aborted = true;
        captureFuture.cancel(false);
    }

    /** The final result (or failure) has been handled; it can come only once. */
    public void markFinished() {
        ThreadCheck.checkMainThread();
        if (finished) {
            throw new IllegalStateException("The capture is already finished.");
        }
        finished = true;
    }
}
