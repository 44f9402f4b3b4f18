/*
 * Tests a continuation whose third constructor argument picks what invoke does. With a
 * CameraHolder and 0, it forgets the held camera and returns a CameraStateResult that carries
 * error 13 and no camera state. A failed result passed to invokeSuspend comes straight back out.
 * With a CameraSession and 1, it blocks on the session's latch and then returns Unit.
 * CameraErrorState is also checked to compare by the error it wraps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraOpenContinuationTest {

    /** A cancelled open forgets the camera and reports error 13 as the camera's error state. */
    @Test
    public void cancelledOpenReportsErrorAndClearsCamera() {
        CameraHolder holder = new CameraHolder();
        holder.camera = new AndroidCameraState("0", 1);

        CameraStateResult result = (CameraStateResult) new CameraOpenContinuation(holder, null, (byte) 0).invoke(null);

        assertNull(holder.camera);
        assertNull(result.cameraState);
        assertEquals(13, result.error.code);
        CameraErrorState state = new CameraErrorState(result.error);
        assertEquals(new CameraErrorState(new CameraError(13)), state);
        assertNotEquals(new CameraErrorState(new CameraError(3)), state);
        // An error state with no error hashes to 0, so a null error is accepted.
        assertEquals(0, new CameraErrorState(null).hashCode());
    }

    @Test
    public void failedResumeIsRethrownAndCameraKept() {
        CameraHolder holder = new CameraHolder();
        AndroidCameraState camera = new AndroidCameraState("1", 1);
        holder.camera = camera;
        IllegalStateException failure = new IllegalStateException("open failed");

        CameraOpenContinuation continuation = new CameraOpenContinuation(holder, null, (byte) 0);
        // invokeSuspend is given a failed result, and the very same exception object, not a
        // wrapper, must be thrown.
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> continuation.invokeSuspend(ResultUtils.failure(failure)));

        assertSame(failure, thrown);
        // The held camera is untouched when the resumed value is a failure.
        assertSame(camera, holder.camera);
    }

    @Test
    public void waitsForSessionSetupThenReturnsUnit() throws Exception {
        CameraSession session = new CameraSession();
        // Counts the latch down only after about 50 ms, so invoke below has to block to see it
        // reach zero.
        Thread opener = new Thread(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            session.latch.countDown();
        });
        opener.start();
        assertSame(Unit.INSTANCE, new CameraOpenContinuation(session, null, (byte) 1).invoke(null));
        // Zero here shows invoke returned after the opener counted down, not before.
        assertEquals(0, session.latch.getCount());
        opener.join();
    }
}
