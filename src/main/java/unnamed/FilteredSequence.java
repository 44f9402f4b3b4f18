/*
 * The items of a source that pass a test: an item is kept when the test's answer equals sendWhen,
 * so sendWhen false keeps the items the test rejects. Each iteration reads the source afresh.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredSequence implements Iterable<Object> {
    public final Iterable<?> source;
    public final boolean sendWhen;
    public final OneArgFunction predicate;

    public FilteredSequence(Iterable<?> source, boolean sendWhen, OneArgFunction predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    public FilteredSequence(Iterable<?> source, boolean sendWhen, ContactLoader predicate) {
        this(source, sendWhen, (OneArgFunction) predicate::apply);
    }

    @Override
    public Iterator<Object> iterator() {
        return new FilteredIterator(this);
    }
}
