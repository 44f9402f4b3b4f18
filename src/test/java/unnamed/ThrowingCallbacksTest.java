/*
 * Exercises three roles of ThrowingCallbacks: in mode 0 it answers a SurfaceRequest with a
 * Surface, in several other modes apply returns a value chosen by the mode, and a static helper
 * throws a checked SQLException from a method that does not declare it. The surface test also
 * checks how SurfaceRequest turns back a surface offered after the request was already completed
 * or cancelled.
 */
package unnamed;

import static org.junit.Assert.*;

import android.util.Size;
import android.view.Surface;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThrowingCallbacksTest {

    @Test
    public void surfaceRequestGetsOneSurfaceAndALateOneComesBack() throws Exception {
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        new ThrowingCallbacks((byte) 0).onEvent(request);
        // Mode 0 completes the request's future with a Surface, which the test then offers again.
        assertTrue(request.future.get() instanceof Surface);

        Surface late = (Surface) request.future.get();
        List<Object> results = new ArrayList<>();
        // The future already holds a surface, so this second offer is refused with release result
        // code 3; on the cancelled request below the code is 1.
        request.provideSurface(late, DefaultDispatcher.getInstance(), results::add);
        assertEquals(3, ((ReleaseResult) results.get(0)).resultCode);

        SurfaceRequest cancelled = new SurfaceRequest(new Size(1, 1));
        cancelled.future.cancel(false);
        cancelled.provideSurface(late, DefaultDispatcher.getInstance(), results::add);
        assertEquals(1, ((ReleaseResult) results.get(1)).resultCode);
        late.release();
    }

    @Test
    public void applyPicksItsResultByType() {
        ValueHolder holder = new ValueHolder();
        holder.value = 7;
        // Mode 11 reads the holder's value, 19 returns the shared EMPTY object, 18 an empty string
        // and 1 null.
        assertEquals(7, new ThrowingCallbacks((byte) 11).apply(holder));
        assertSame(EmptyResults.EMPTY, new ThrowingCallbacks((byte) 19).apply(null));
        assertEquals("", new ThrowingCallbacks((byte) 18).apply(null));
        assertNull(new ThrowingCallbacks((byte) 1).apply(null));
    }

    @Test
    public void checkedExceptionsPassThroughUndeclared() {
        Throwable cause = new RuntimeException("cause");
        try {
            // The message is "Problems with field " followed by the three parts joined with no
            // separator and a closing quote, and the given cause becomes the SQLException's cause.
            ThrowingCallbacks.throwFieldProblem("a", "b", "c", cause);
            fail();
        } catch (Throwable thrown) {
            assertTrue(thrown instanceof SQLException);
            assertEquals("Problems with field abc'", thrown.getMessage());
            assertSame(cause, thrown.getCause());
        }
    }
}
