/*
 * Small list helpers that return the shared SharedEmptyList.A list for empty input instead of allocating,
 * build an inclusive index range over a collection, and raise the error used when an index
 * overflows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

abstract class CollectionHelpers extends CompatUtils {
    public static IndexRange indexRange(Collection collection) {
        // getClass() throws a NullPointerException at once on null input; an empty collection
        // gives end -1, which is below the start of 0.
        collection.getClass();
        return new IndexRange(0, collection.size() - 1, 1);
    }

    public static List listOfElements(Object... elements) {
        if (elements.length > 0) {
            List list = Arrays.asList(elements);
            list.getClass();
            return list;
        }
        return SharedEmptyList.A;
    }

    public static ArrayList arrayListOfElements(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(new ArrayAsCollection(elements, true));
    }

    /**
     * Size 0 becomes the shared empty list and size 1 a singleton copy of the element; larger
     * lists come back as the same object.
     */
    public static final List compactList(List list) {
        switch (list.size()) {
            case 0:
                return SharedEmptyList.A;
            case 1:
                return CompatUtils.singletonListOf(list.get(0));
            default:
                return list;
        }
    }

    public static void failIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
