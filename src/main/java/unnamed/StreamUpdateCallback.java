/*
 * Waits for the first capture result that carries the stream-update tag of its request
 * ("androidx.camera.video.VideoCapture.streamUpdate" set to the completer's hash code): that
 * result completes the completer, once (done is shared with the StreamCancelTask), and the
 * callback leaves the session.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamUpdateCallback {
    public static final String KEY = "androidx.camera.video.VideoCapture.streamUpdate";

    public final AtomicBoolean done;
    public final CallbackToFutureAdapter.Completer completer;
    public final DispatchBase owner;

    public StreamUpdateCallback(AtomicBoolean done, CallbackToFutureAdapter.Completer completer, DispatchBase owner) {
        this.done = done;
        this.completer = completer;
        this.owner = owner;
    }

    /** Told the tags of each capture result. */
    public final void onCaptureCompleted(Map<String, Object> resultTags) {
        Object tag = resultTags.get(KEY);
        if (tag != null && ((Integer) tag).intValue() == completer.hashCode() && done.compareAndSet(false, true)) {
            completer.set(null);
            owner.sessionBuilder.removeCallback(this);
        }
    }
}
