/*
 * Iterates a BuildableMap position by position, returning an EntryRef, the key or the value at
 * each position depending on kind, and fails fast through the inherited modification check.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator extends ListCursorBase implements Iterator, CollectionMarker {
    public final byte kind;

    public CollectionIterator(BuildableMap collection, byte kind) {
        super(0);
        this.kind = kind;
        collection.getClass();
        owner = collection;
        // A lastIndex of -1 means no element has been returned yet, and modCount is snapshotted so
        // later changes to the list are detected.
        lastIndex = -1;
        expectedModCount = collection.modCount;
        // initNext runs here and again after every advance.
        initNext();

    }

    @Override
    public final Object next() {
        byte kind = this.kind;

        Object result = null;
        switch(kind) {
            case 0: {
                checkForComodification();
                int pos = index;
                BuildableMap collection = (BuildableMap) owner;
                // Past length the call throws through throwNoSuchElement; with length 3 and index
                // 2, for example, the element at 2 is returned, index becomes 3, and the next call
                // throws.
                if (pos >= collection.length) {
                    ArgumentChecks.throwNoSuchElement();
                } else {
                    index = pos + 1;
                    lastIndex = pos;
                    // Kind 0 returns an EntryRef bound to the collection and position instead of a
                    // stored key or value.
                    result = new EntryRef(collection, pos);
                    initNext();
                }
                break;
            }

            case 1: {
                checkForComodification();
                int pos = index;
                BuildableMap collection = (BuildableMap) owner;
                if (pos >= collection.length) {
                    ArgumentChecks.throwNoSuchElement();
                } else {
                    index = pos + 1;
                    lastIndex = pos;
                    result = collection.keys[pos];
                    initNext();
                }
                break;
            }

            default: {
                checkForComodification();
                int pos = index;
                BuildableMap collection = (BuildableMap) owner;
                if (pos >= collection.length) {
                    ArgumentChecks.throwNoSuchElement();
                } else {
                    index = pos + 1;
                    lastIndex = pos;
                    Object[] arr = collection.values;
                    arr.getClass();
                    // The value is read at lastIndex, which was just set to pos.
                    result = arr[lastIndex];
                    initNext();
                }
                break;
            }
        }

        return result;
    }
}
