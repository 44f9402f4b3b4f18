/*
 * A source that may be iterated only once; a second iteration fails with IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceSequence implements Iterable<Object> {
    public final Iterable<?> source;
    private final AtomicBoolean used = new AtomicBoolean();

    public OnceSequence(Iterable<?> source) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        if (used.getAndSet(true)) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return (Iterator<Object>) source.iterator();
    }
}
