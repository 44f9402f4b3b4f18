/*
 * A sequence of longs made of several sources read one after another.
 */
package unnamed;

import java.util.List;

public final class LongSequence implements Iterable<Long> {
    public final List<LongSource> sources;

    public LongSequence(List<LongSource> sources) {
        this.sources = sources;
    }

    @Override
    public ChainedLongIterator iterator() {
        return new ChainedLongIterator(this);
    }
}
