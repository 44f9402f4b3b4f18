/*
 * Thread factory giving its threads a name prefix and a priority, e.g. Thread.MIN_PRIORITY (1)
 * for background recycling.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final int priority;
    public final String name;
    public final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(int priority, String name) {
        this.priority = priority;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name + "-" + this.count.incrementAndGet());
        thread.setPriority(this.priority);
        thread.setDaemon(true);
        return thread;
    }
}
