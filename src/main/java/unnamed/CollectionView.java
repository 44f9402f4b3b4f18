/*
 * A read-only view of a collection's elements; toString lists them as "[a, b]", with
 * "(this Collection)" in place of the view itself.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionView extends AbstractCollection {
    public final Collection elements;

    public CollectionView(Collection elements) {
        this.elements = elements;
    }

    @Override
    public Iterator iterator() {
        return java.util.Collections.unmodifiableCollection(elements).iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[");
        DispatchFunction format = new DispatchFunction(this, (byte) 0);
        boolean first = true;
        for (Object element : this) {
            if (!first) {
                text.append(", ");
            }
            first = false;
            text.append(format.apply(element));
        }
        return text.append(']').toString();
    }
}
