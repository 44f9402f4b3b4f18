/*
 * Counts marks set at points of interest, such as each tile drawn.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Profiler {
    public static final AtomicLong marks = new AtomicLong();

    public static void mark() {
        marks.incrementAndGet();
    }
}
