/*
 * A media encoder session around one MediaCodec. state is one of the constants below; every
 * change runs on executor. After a stop the codec is either stopped, or flushed and kept
 * configured (codecStopped tells which), and a start or pause asked for meanwhile (the pending
 * states) runs then, stamped with clock's time.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.concurrent.Executor;

public class CodecSession {
    public static final int CONFIGURED = 1;
    public static final int STARTED = 2;
    public static final int PAUSED = 3;
    public static final int STOPPING = 4;
    public static final int PENDING_START = 5;
    public static final int PENDING_START_PAUSED = 6;
    public static final int PENDING_RELEASE = 7;
    public static final int RELEASED = 8;

    public final String tag;
    public final MediaCodec mediaCodec;
    public final Executor executor;
    public final UptimeClock clock = new UptimeClock();
    /** Guards readyCallback and readyExecutor, which are set together. */
    public final Object lock = new Object();
    /** Told, on readyExecutor, when the encoder is ready; null when no one waits. */
    public Object readyCallback;
    public Executor readyExecutor;
    /** The codec as its user sees it: a CodecWrapper for a surface-input video codec. */
    public Object codecRef;
    public int state = CONFIGURED;
    public boolean pendingRelease;
    /** Whether a stop must stop the codec rather than flush it. */
    public boolean stopOnRelease;
    public boolean codecStopped;
    /** When the last start and pause happened, in clock time. */
    public long startTime;
    public long pauseTime;
    /** The time spent paused so far, left out of the encoder's timeline. */
    public long pausedDuration;
    /** Whether clock times are used as they are, without leaving out the time spent paused. */
    public boolean skipAdjust;
    /** The input buffers handed out and not yet queued or cancelled. */
    public final java.util.Set<SessionListener> sessionListeners = new java.util.HashSet<>();
    /** Who waits for an input buffer. */
    public final java.util.Set<Observer> observers = new java.util.HashSet<>();

    public CodecSession(String tag, MediaCodec mediaCodec, Executor executor) {
        this.tag = tag;
        this.mediaCodec = mediaCodec;
        this.executor = executor;
    }

    public void setState(int state) {
        if (this.state == state) {
            return;
        }
        ErrorLogger.debug(tag, "Transitioning encoder internal state: " + this.state + " --> " + state);
        this.state = state;
    }

    /** Starts encoding (again) at the time given. */
    public void start(long time) {
        if (state == CONFIGURED) {
            if (codecStopped) {
                resetCodec();
            }
            mediaCodec.start();
            startTime = time;
            setState(STARTED);
        } else if (state == PAUSED) {
            pausedDuration += time - pauseTime;
            startTime = time;
            setState(STARTED);
        }
    }

    /** The last error reported, and who is told of errors (on executor); null when no one. */
    public Throwable lastError;
    public MediaEncoder.ErrorListener errorListener;

    /** Reports an encoding failure: code 1 is a codec failure, 0 any other one. */
    public void reportError(int code, String message, Throwable error) {
        ErrorLogger.warn(tag, "Encode error " + code + ": " + message, error);
        lastError = error;
        MediaEncoder.ErrorListener listener = errorListener;
        if (listener != null) {
            executor.execute(() -> listener.onEncodeError(code, message, error));
        }
    }

    /** A clock time on the encoder's timeline, which leaves out the time spent paused. */
    public long convertTime(long time) {
        return time - pausedDuration;
    }

    /** Pauses encoding at the time given; what comes in meanwhile is dropped. */
    public void pause(long time) {
        if (state == STARTED) {
            pauseTime = time;
            setState(PAUSED);
        }
    }

    /** Brings a stopped codec back to its configured state, ready to start. */
    public void resetCodec() {
        mediaCodec.reset();
        codecStopped = false;
    }

    public void releaseCodec() {
        mediaCodec.release();
        setState(RELEASED);
    }
}
