/*
 * Covers two ThreadPools factories: a scheduled pool rejects a zero thread count with a message
 * quoting that count, and a named factory wraps a base factory and names each thread by a prefix
 * plus a counter starting at 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.Executors;

import org.junit.Test;

public class ThreadPoolsTest {

    @Test
    public void poolNeedsAPositiveThreadCount() {
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> ThreadPools.newScheduledPool(new PoolThreadFactory("CXCP", 5), 0));
        assertEquals("Threads (0) must be > 0", error.getMessage());
    }

    @Test
    public void namedFactoryNumbersTheBaseFactorysThreads() {
        // Each newThread call advances the counter, so the first two threads get the suffixes 1
        // and 2.
        NamedThreadFactory factory = ThreadPools.newNamedThreadFactory(Executors.defaultThreadFactory(), "CXCP-BG");
        assertEquals("CXCP-BG-1", factory.newThread(() -> { }).getName());
        assertEquals("CXCP-BG-2", factory.newThread(() -> { }).getName());
    }
}
