/*
 * Makes daemon threads named "name-N" (N counting from 1) that run at the given priority. Built
 * over a base factory, it takes the base's threads instead and only renames them "name-N", N
 * counted in the given Mask.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final int priority;
    public final String name;
    public final AtomicInteger count = new AtomicInteger();
    public final ThreadFactory base;
    public final Mask counter;

    public NamedThreadFactory(int priority, String name) {
        this.priority = priority;
        this.name = name;
        this.base = null;
        this.counter = null;
    }

    public NamedThreadFactory(ThreadFactory base, String name, Mask counter) {
        this.priority = Thread.NORM_PRIORITY;
        this.name = name;
        this.base = base;
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        if (base != null) {
            Thread thread = base.newThread(runnable);
            thread.setName(name + "-" + Mask.updater.incrementAndGet(counter));
            return thread;
        }
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        thread.setPriority(priority);
        thread.setDaemon(true);
        return thread;
    }
}
