/*
 * Unbounded queue for values handed between threads: offer never refuses.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Wraps a ConcurrentLinkedQueue: offer, poll, isEmpty and clear pass straight to it, and offer
 * throws on null.
 */
public final class LinkedArrayQueue implements PlainQueue {
    public final int capacityHint;
    public final ConcurrentLinkedQueue<Object> items = new ConcurrentLinkedQueue<>();

    public LinkedArrayQueue(int capacityHint) {
        // A hint below 8 is raised to 8; for example, 3 is stored as 8.
        this.capacityHint = Math.max(8, capacityHint);
    }

    @Override
    public boolean offer(Object value) {
        // Null is refused because poll returns null to mean the queue is empty.
        if (value == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        return items.offer(value);
    }

    @Override
    public Object poll() {
        return items.poll();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void clear() {
        items.clear();
    }
}
