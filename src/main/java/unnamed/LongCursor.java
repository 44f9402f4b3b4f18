/*
 * Iterator over one LongSource.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a LongSource from first toward last. hasNext starts true only when the range is non-empty
 * for the step's sign. next stops once the distance left to last is less than one step, so no
 * value past last is made. For first 1, last 6, step 2 it yields 1, 3, 5.
 */
public final class LongCursor implements Iterator<Long> {
    public final LongSource source;
    public long next;
    public boolean hasNext;

    public LongCursor(LongSource source) {
        this.source = source;
        this.next = source.first;
        this.hasNext = source.step > 0 ? source.first <= source.last : source.first >= source.last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public Long next() {
        if (!this.hasNext) {
            throw new NoSuchElementException();
        }
        long value = this.next;
        long remaining = this.source.last - value;
        if (this.source.step > 0 ? remaining < this.source.step : remaining > this.source.step) {
            this.hasNext = false;
        } else {
            this.next = value + this.source.step;
        }
        return value;
    }
}
