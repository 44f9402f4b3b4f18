/*
 * The items of a source, each passed through mapper as it is read.
 */
package unnamed;

import java.util.Iterator;

/**
 * Reads lazily: each iterator call opens a fresh iterator over source, and mapper runs on every
 * next call with no caching, so walking twice maps twice; remove is not overridden and throws
 * UnsupportedOperationException.
 */
public final class MappedSequence implements Iterable<Object> {
    public final Iterable<?> source;
    public final ContactLoader mapper;

    public MappedSequence(Iterable<?> source, ContactLoader mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<?> items = source.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return items.hasNext();
            }

            @Override
            public Object next() {
                return mapper.apply(items.next());
            }
        };
    }
}
