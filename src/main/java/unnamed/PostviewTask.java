/*
 * Hands a capture's postview bitmap (a quick preview of the photo being processed) to the capture
 * task's receiver, on the task's executor. The receiver of this app's photo captures (the
 * PhotoTarget's screen) takes no postview, only the saved photo, so the bitmap goes no further.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PostviewTask implements Runnable {
    public final PhotoCaptureTask task;
    public final Bitmap bitmap;
    public final byte kind;

    public PostviewTask(PhotoCaptureTask task, Bitmap bitmap, byte kind) {
        this.task = task;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
