/*
 * Collection helpers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, or the default for any other iterable, whose size is unknown. */
    public static int sizeOrDefault(Iterable<?> values, int defaultSize) {
        return values instanceof Collection ? ((Collection<?>) values).size() : defaultSize;
    }

    /** A fixed-size list of the elements, in order. */
    public static List listOf(Object[] elements) {
        return Arrays.asList(elements.clone());
    }

    /** A new modifiable list of the elements, in order. */
    public static ArrayList arrayListOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** Sorts the list in place by the comparator; lists of fewer than two elements stay as they are. */
    public static void sortWith(List list, java.util.Comparator comparator) {
        if (list.size() > 1) {
            java.util.Collections.sort(list, comparator);
        }
    }

    /** A new list of the elements sorted by the comparator; equal elements keep their order. */
    public static List sortedWith(Iterable<?> elements, java.util.Comparator comparator) {
        List list = UrlUtils.toList(elements);
        sortWith(list, comparator);
        return list;
    }

    /** Adds every element of elements to destination, in order. */
    public static void addAll(Iterable<?> elements, Collection destination) {
        for (Object element : elements) {
            destination.add(element);
        }
    }
}
