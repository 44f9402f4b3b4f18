/*
 * A delayed task that a scheduler keeps in a TaskHeap ordered by triggerTime. The task and the
 * heap share state: the heap field names the heap that holds the task, and heapIndex is the task's
 * slot in that heap. tryAddTo inserts the task while holding the task's lock and then the heap's
 * lock, and it may move the trigger time later. release takes the same locks in the same order,
 * removes the task from its heap and marks it with the REMOVED sentinel. After that, the task can
 * never be added or attached again.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, Releasable {
    /**
     * Holds the TaskHeap that contains the task, null, or REMOVED once the task is released. It is
     * volatile so that setHeap, which runs without a lock, sees the latest value.
     */
    private volatile Object heap;
    /**
     * May be raised by tryAddTo so the task never sorts ahead of the heap's base time.
     */
    public long triggerTime;
    /**
     * Starts at -1 while the task is in no heap; release passes it to removeAt.
     */
    public int heapIndex;

    public DelayedTask(long triggerTime) {
        this.triggerTime = triggerTime;
        this.heapIndex = -1;
    }

    /**
     * Returns 0 when the task was added, 1 when the state's completed flag reads 1 (nothing is
     * added), and 2 when the task was already released.
     */
    public final int tryAddTo(long searchStart, TaskHeap targetHeap, QueueState state) {
        DelayedTask top;
        int result;
        synchronized (this) {
            if (BackendUtils.REMOVED != this.heap) {
                synchronized (targetHeap) {
                    DelayedTask[] items = targetHeap.items;
                    if (items != null) {
                        top = items[0];
                    } else {
                        top = null;
                    }
                    boolean scheduled = UnsafeAccess.UNSAFE.getIntVolatile(state, QueueState.COMPLETED_OFFSET) == 1;
                    if (!scheduled) {
                        // Keep the heap's base time monotonic and never trigger before it
                        if (top == null) {
                            targetHeap.baseTime = searchStart;
                        } else {
                            long topTime = top.triggerTime;
                            // The comparison uses a difference, so it still works with wrapping
                            // nanosecond values. For example, searchStart 100 with top 90 gives
                            // 90; a base of 95 then wins (90 - 95 < 0), so searchStart becomes 95.
                            if (topTime - searchStart < 0L) {
                                searchStart = topTime;
                            }
                            long base = targetHeap.baseTime;
                            if (searchStart - base > 0L) {
                                targetHeap.baseTime = searchStart;
                            } else {
                                searchStart = base;
                            }
                        }
                        // Continuing that example, a task due at 80 is moved to 95 before it is
                        // inserted.
                        if (this.triggerTime - searchStart < 0L) {
                            this.triggerTime = searchStart;
                        }
                        targetHeap.add(this);
                        result = 0;
                    } else {
                        result = 1;
                    }
                    return result;
                }
            }
        }
        return 2;
    }

    /**
     * Throws through throwIllegalArgument once the task is released, so a released task cannot be
     * attached to a heap again.
     */
    public final void setHeap(TaskHeap value) {
        if (BackendUtils.REMOVED != this.heap) {
            this.heap = value;
        } else {
            InteractionRowMapper.throwIllegalArgument("Failed requirement.");
        }
    }

    @Override
    public final int compareTo(Object item) {
        // Uses the sign of the difference rather than comparing the two values directly, which
        // matches the wrap-tolerant comparisons in tryAddTo.
        long diff = this.triggerTime - ((DelayedTask) item).triggerTime;
        if (diff > 0) {
            return 1;
        } else {
            if (diff < 0) {
                return -1;
            }
            return 0;
        }
    }

    @Override
    public final void release() {
        synchronized (this) {
            Object current = this.heap;
            SentinelSymbol removed = BackendUtils.REMOVED;
            if (current != removed) {
                HeapOwner owner;
                if (current instanceof TaskHeap) {
                    owner = (TaskHeap) current;
                } else {
                    owner = null;
                }
                if (owner != null) {
                    synchronized (owner) {
                        // Reads the field again under the heap's lock, so the task is removed only
                        // if it still belongs to a heap at that moment.
                        Object value = this.heap;
                        if ((value instanceof HeapOwner ? (HeapOwner) value : null) != null) {
                            owner.removeAt(this.heapIndex);
                        }
                    }
                }
                // The task is marked even if it was in no heap, so a later tryAddTo returns 2 and
                // setHeap throws.
                this.heap = removed;
            }
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.triggerTime + "]";
    }
}
