/*
 * Thread factory for ThreadPools.newScheduledPool: threads named "name-N" (N from 1) that set
 * their Android thread priority from ThreadPools.DELAYS, indexed by the Java priority 1 to 10,
 * before running their task.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolThreadFactory implements ThreadFactory {
    public final String name;
    public final int priority;
    public final AtomicInteger count = new AtomicInteger();

    public PoolThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        int androidPriority = ThreadPools.DELAYS[priority - 1];
        return new Thread(() -> {
            Process.setThreadPriority(androidPriority);
            runnable.run();
        }, name + "-" + count.incrementAndGet());
    }
}
