/*
 * One input buffer of a CodecSession's codec, dequeued at bufferIndex. The user fills buffer, sets
 * the presentation time and the end-of-stream flag, and submits it once (submitted guards that);
 * queuing it completes terminationFuture, with the codec's failure when the codec rejects it.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionListener {
    public final CodecSession encoder;
    public final MediaCodec codec;
    public final int bufferIndex;
    public final ByteBuffer buffer;
    public final AtomicBoolean submitted = new AtomicBoolean(false);
    public long presentationTimeUs;
    public boolean endOfStream;
    public CallbackToFutureAdapter.Completer completer;
    public final ListenableFuture terminationFuture;

    public SessionListener(CodecSession encoder, MediaCodec codec, int bufferIndex) {
        this.encoder = encoder;
        this.codec = codec;
        this.bufferIndex = bufferIndex;
        this.buffer = codec.getInputBuffer(bufferIndex);
        this.terminationFuture = CallbackToFutureAdapter.getFuture(completer -> {
            this.completer = completer;
            return "Terminate InputBuffer";
        });
    }
}
