/*
 * Event loop of one thread (getThread). dispatch queues a task; schedule puts a DelayedTask in the
 * loop's TaskHeap. Each nextDeadline call runs one event: a task queued by a nested resume, else
 * the next queued task after due delayed tasks have joined the queue. It returns how many
 * nanoseconds the thread may wait for the next event (0: run again at once, Long.MAX_VALUE:
 * nothing waits). shutdown completes the loop: queued tasks are run, delayed ones released, and
 * tasks that come later go to the default dispatcher.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

public abstract class QueueState extends ReferenceCountedTask {
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile TaskHeap delayed;
    private volatile int _isCompleted$volatile;
    public static final long COMPLETED_OFFSET;

    static {
        try {
            COMPLETED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(QueueState.class.getDeclaredField("_isCompleted$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public abstract Thread getThread();

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        if (_isCompleted$volatile == 1) {
            DefaultDispatchers.DEFAULT.dispatch(coroutineContext, runnable);
            return;
        }
        queue.add(runnable);
        unpark();
    }

    /** Schedules task at its trigger time; now is the current System.nanoTime(). */
    public final void schedule(long now, DelayedTask task) {
        TaskHeap heap;
        synchronized (this) {
            heap = delayed;
            if (heap == null) {
                heap = new TaskHeap(now);
                delayed = heap;
            }
        }
        switch (task.tryAddTo(now, heap, this)) {
            case 0:
                boolean first;
                synchronized (heap) {
                    first = heap.peek() == task;
                }
                if (first) {
                    unpark();
                }
                break;
            case 1:
                DefaultDispatchers.DEFAULT.dispatch(EmptyCoroutineContext.INSTANCE, task);
                break;
            default:
                break;
        }
    }

    @Override
    public long nextDeadline() {
        if (runNextTask()) {
            return 0L;
        }
        TaskHeap heap = delayed;
        if (heap != null) {
            long now = System.nanoTime();
            while (true) {
                DelayedTask due;
                synchronized (heap) {
                    DelayedTask top = heap.peek();
                    if (top == null || now - top.triggerTime < 0L) {
                        break;
                    }
                    due = heap.removeAt(0);
                }
                queue.add(due);
            }
        }
        Runnable task = queue.poll();
        if (task != null) {
            task.run();
            return 0L;
        }
        if (heap != null) {
            synchronized (heap) {
                DelayedTask top = heap.peek();
                if (top != null) {
                    return Math.max(0L, top.triggerTime - System.nanoTime());
                }
            }
        }
        return Long.MAX_VALUE;
    }

    @Override
    public void shutdown() {
        if (ThreadLocalEventLoop.threadLocal.get() == this) {
            ThreadLocalEventLoop.threadLocal.remove();
        }
        _isCompleted$volatile = 1;
        Runnable task;
        while ((task = queue.poll()) != null) {
            task.run();
        }
        TaskHeap heap = delayed;
        if (heap != null) {
            while (true) {
                DelayedTask top;
                synchronized (heap) {
                    top = heap.peek();
                }
                if (top == null) {
                    break;
                }
                top.release();
            }
        }
    }

    private void unpark() {
        Thread thread = getThread();
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread);
        }
    }
}
