/*
 * Items to iterate given as an array (kind 0) or as an Iterator (kind 3); an Iterator source can
 * be walked only once, as it is handed out itself.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class SequenceSource implements Iterable<Object> {
    public final Object source;
    public final byte kind;

    public SequenceSource(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        switch (kind) {
            case 3:
                return (Iterator<Object>) source;
            default:
                return Arrays.asList((Object[]) source).iterator();
        }
    }
}
