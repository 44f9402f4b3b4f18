/*
 * Each thread's own event loop, made on first use: a loop that runs its tasks on that thread.
 */
package unnamed;

public abstract class ThreadLocalEventLoop {
    public static final ThreadLocal<ReferenceCountedTask> threadLocal = new ThreadLocal<>();

    public static ReferenceCountedTask current() {
        ReferenceCountedTask loop = threadLocal.get();
        if (loop == null) {
            loop = new ThreadHolder(Thread.currentThread());
            threadLocal.set(loop);
        }
        return loop;
    }
}
