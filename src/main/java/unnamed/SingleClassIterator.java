/*
 * Read-only iterator that yields the stored class exactly once; once exhausted, next() defers to
 * throwNoSuchElementEmpty.
 */
package unnamed;

public final class SingleClassIterator extends ReadOnlyIterator {
    public final Class type;
    public boolean exhausted;

    public SingleClassIterator(Class type) {
        super((byte)0);
        this.type = type;
    }

    @Override
    public final boolean hasNext() {
        return !this.exhausted;
    }

    @Override
    public final Object next() {
        if(this.exhausted) {
            InteractionRowMapper.throwNoSuchElementEmpty();
            return null;
        }
        this.exhausted = true;
        return this.type;
    }
}
