/*
 * Bounded queue for one producer thread and one consumer thread. The capacity is rounded up to a
 * power of two; a slot is free while it holds null, so offer and poll need no lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue implements PlainQueue {
    public final AtomicReferenceArray<Object> buffer;
    public final int mask;
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();

    public SpscArrayQueue(int capacity) {
        int size = Integer.highestOneBit(Math.max(capacity, 1) - 1) << 1;
        if (size == 0) {
            size = 1;
        }
        this.buffer = new AtomicReferenceArray<>(size);
        this.mask = size - 1;
    }

    @Override
    public boolean offer(Object value) {
        if (value == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        long index = producerIndex.get();
        int offset = (int) index & mask;
        if (buffer.get(offset) != null) {
            return false;
        }
        buffer.lazySet(offset, value);
        producerIndex.lazySet(index + 1);
        return true;
    }

    @Override
    public Object poll() {
        long index = consumerIndex.get();
        int offset = (int) index & mask;
        Object value = buffer.get(offset);
        if (value == null) {
            return null;
        }
        buffer.lazySet(offset, null);
        consumerIndex.lazySet(index + 1);
        return value;
    }

    @Override
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public void clear() {
        while (poll() != null || !isEmpty()) {
            // drains what the producer has published so far
        }
    }
}
