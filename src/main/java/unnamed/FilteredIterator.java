/*
 * Walks a FilteredSequence: looks ahead in the source for the next item whose test answer equals
 * the sequence's sendWhen.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Lazily yields the matching items of a FilteredSequence. hasNext reads source items until one
 * whose predicate answer equals Boolean.valueOf(sendWhen); an answer of null or a non-Boolean
 * never matches. It then holds that item with ready set, so repeated hasNext calls read no
 * further.
 */
public final class FilteredIterator implements Iterator<Object> {
    public final FilteredSequence sequence;
    public final Iterator<?> source;
    private Object next;
    private boolean ready;

    public FilteredIterator(FilteredSequence sequence) {
        this.sequence = sequence;
        this.source = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        while (!ready && source.hasNext()) {
            Object item = source.next();
            if (Boolean.valueOf(sequence.sendWhen).equals(sequence.predicate.f(item))) {
                next = item;
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Clearing ready lets the next hasNext read on in the source, and nulling next keeps no
        // reference to the item handed out.
        ready = false;
        Object item = next;
        next = null;
        return item;
    }
}
