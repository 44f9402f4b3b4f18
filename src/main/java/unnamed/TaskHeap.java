/*
 * The delayed-task heap of an event loop. baseTime only moves forward, and tasks added to the heap
 * never trigger before it (see DelayedTask.tryAddTo).
 */
package unnamed;

public final class TaskHeap extends HeapOwner {
    public long baseTime;

    public TaskHeap(long baseTime) {
        this.baseTime = baseTime;
    }
}
