/*
 * The video encoder of one surface request of a recorder. state is one of the constants below;
 * configure (EncoderConfigureTask) makes the encoder and gives the request its input surface.
 * releasedFuture completes once the encoder is released, readyToReleaseFuture once the surface
 * may be let go; their completers are kept here. Work runs on sequentialExecutor, the codec is
 * made on executor.
 */
package unnamed;

import android.media.MediaCodec;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class VideoEncoderSession {
    public static final int NOT_INITIALIZED = 0;
    public static final int READY = 1;
    public static final int INITIALIZING = 2;
    public static final int PENDING_RELEASE = 3;
    public static final int RELEASED = 4;
    public static final String[] STATE_NAMES = {"NOT_INITIALIZED", "READY", "INITIALIZING", "PENDING_RELEASE", "RELEASED"};

    public final EncoderFactory encoderFactory;
    public final Executor sequentialExecutor;
    public final Executor executor;
    public int state = NOT_INITIALIZED;
    public SurfaceRequest surfaceRequest;
    public MediaCodec encoder;
    public Surface inputSurface;
    public FutureCompleter releasedCompleter;
    public ListenableFuture releasedFuture;
    public FutureCompleter readyToReleaseCompleter;
    public ListenableFuture readyToReleaseFuture;

    public VideoEncoderSession(EncoderFactory encoderFactory, Executor sequentialExecutor, Executor executor) {
        this.encoderFactory = encoderFactory;
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
    }

    public static String stateName(int state) {
        return state >= 0 && state < STATE_NAMES.length ? STATE_NAMES[state] : String.valueOf(state);
    }

    /** Lets the encoder go: its surface is released and both futures complete. */
    public void release() {
        if (state == RELEASED) {
            return;
        }
        state = RELEASED;
        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if (readyToReleaseCompleter != null) {
            readyToReleaseCompleter.set(null);
        }
        if (releasedCompleter != null) {
            releasedCompleter.set(null);
        }
    }

    @Override
    public String toString() {
        return "VideoEncoderSession@" + Integer.toHexString(hashCode());
    }
}
