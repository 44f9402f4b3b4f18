/*
 * Tests CaptureSessionCallback against a fake session and a DeviceDetailsMapper whose ready and
 * failed callbacks are counters. Each callback is made for generation 0L. A fresh
 * VideoCaptureSession matches that generation, and bumping its sessionGeneration makes the
 * callback stale. A current callback stores the session on its owner, starts one repeating request
 * and calls the ready supplier once. A stale one closes the session and leaves the owner and the
 * ready callback alone. Configure failures reach the failed callback only while the generation
 * still matches.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class CaptureSessionCallbackTest {

    /** A session that records its repeating request and whether it was closed. */
    static final class FakeSession extends CameraCaptureSession {
        /**
         * Incremented by setRepeatingRequest, which is one of just two overrides here that record
         * anything.
         */
        int repeatingRequests;
        /**
         * Set by close(), to tell a discarded session from a kept one.
         */
        boolean closed;

        @Override public CameraDevice getDevice() { return null; }
        @Override public void prepare(Surface surface) { }
        @Override public void prepare(int maxCount, Surface surface) { }
        @Override public void tearDown(Surface surface) { }
        @Override public void finalizeOutputConfigurations(List outputConfigs) { }
        @Override public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) { return 0; }
        @Override public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) { return 0; }
        @Override public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
            repeatingRequests++;
            // Reports 1 as the sequence id of the started request.
            return 1;
        }
        @Override public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) { return 0; }
        @Override public void stopRepeating() { }
        @Override public void abortCaptures() { }
        @Override public boolean isReprocessable() { return false; }
        @Override public Surface getInputSurface() { return null; }
        @Override public void close() { closed = true; }
    }

    /**
     * A ValueSupplier that counts getItem calls and returns null, used as the ready or failed
     * callback.
     */
    private static final class Counter implements ValueSupplier {
        int calls;

        @Override
        public Object getItem() {
            calls++;
            return null;
        }
    }

    /** A session of the current generation is kept, its repeating request started, and readiness told. */
    @Test
    public void currentSessionStartsRepeatingAndTellsReady() {
        VideoCaptureSession owner = new VideoCaptureSession("input", 0);
        DeviceDetailsMapper listeners = new DeviceDetailsMapper();
        Counter ready = new Counter();
        listeners.readyCallback = ready;
        FakeSession session = new FakeSession();

        // Apart from owner, generation, logger and listeners, the arguments are null or false, and
        // onConfigured completes with them.
        new CaptureSessionCallback(owner, 0L, null, null, false, null, new CaptureLogger(), listeners).onConfigured(session);

        assertSame(session, owner.captureSession);
        assertEquals(1, session.repeatingRequests);
        assertEquals(1, ready.calls);
        assertFalse(session.closed);
    }

    /** A session made for an earlier generation is closed and not kept. */
    @Test
    public void outdatedSessionIsClosed() {
        VideoCaptureSession owner = new VideoCaptureSession("input", 0);
        // Moves the owner to the next generation, leaving the callback's 0L behind.
        owner.sessionGeneration.incrementAndGet();
        Counter ready = new Counter();
        DeviceDetailsMapper listeners = new DeviceDetailsMapper();
        listeners.readyCallback = ready;
        FakeSession session = new FakeSession();

        new CaptureSessionCallback(owner, 0L, null, null, false, null, new CaptureLogger(), listeners).onConfigured(session);

        assertTrue(session.closed);
        assertNull(owner.captureSession);
        assertEquals(0, ready.calls);
    }

    /** A failed configuration is reported only while its generation is current. */
    @Test
    public void configureFailureReportedForCurrentGenerationOnly() {
        VideoCaptureSession owner = new VideoCaptureSession("input", 0);
        DeviceDetailsMapper listeners = new DeviceDetailsMapper();
        Counter failed = new Counter();
        listeners.failedCallback = failed;
        CaptureSessionCallback callback = new CaptureSessionCallback(owner, 0L, null, null, false, null, new CaptureLogger(), listeners);

        callback.onConfigureFailed(new FakeSession());
        assertEquals(1, failed.calls);
        // The same callback is now stale, so its second failure must not be reported.
        owner.sessionGeneration.incrementAndGet();
        callback.onConfigureFailed(new FakeSession());
        assertEquals(1, failed.calls);
    }
}
