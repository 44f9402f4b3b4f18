/*
 * SuspendContinuation wraps a SuspendBody. invokeSuspend stores its argument in R$0, sets the sign
 * bit of label, calls the body again with itself as the continuation and 0 as flags, and returns
 * what the body returns. The lambda body records the continuation and flags it was given so the
 * test can check them.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class SuspendContinuationTest {
    @Test
    public void resumeStoresTheResultAndReentersTheBodyWithItself() {
        Object[] seen = new Object[2];
        SuspendBody body = (a, b, c, d, e, f, flags, h, i, continuation) -> {
            seen[0] = continuation;
            seen[1] = flags;
            return "next";
        };
        SuspendContinuation continuation = new SuspendContinuation(body, null);
        // A saved label of 3, which the re-entry has to keep in the low bits.
        continuation.label = 3;

        assertEquals("next", continuation.invokeSuspend("value"));
        assertEquals("value", continuation.R$0);
        assertSame(continuation, seen[0]);
        // The re-entry passes flags of 0.
        assertEquals(0, seen[1]);
        // The sign bit marks the re-entry; the low bits keep the saved label.
        assertEquals(Integer.MIN_VALUE | 3, continuation.label);
    }
}
