/*
 * A MediaCodec encoder's bookkeeping: the input buffers handed out and not yet returned, and the
 * last encoding error, which is logged and passed to the error listener.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class MediaEncoder {
    public final Set<EncoderInputBuffer> acquiredBuffers = new HashSet<>();
    public final ErrorListener errorListener;
    public Throwable lastError;

    public MediaEncoder(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /** code 1 is a codec failure, 0 any other failure. */
    public void handleEncodeError(int code, String message, Throwable error) {
        Log.e("MediaEncoder", "Encode error " + code + ": " + message, error);
        lastError = error;
        if (errorListener != null) {
            errorListener.onEncodeError(code, message, error);
        }
    }

    /** Told of each encoding failure. */
    public interface ErrorListener {
        void onEncodeError(int code, String message, Throwable error);
    }
}
