/*
 * Collection helpers.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class UrlUtils {
    /** The first element of the list; an empty list throws NoSuchElementException. */
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** A new list holding the elements of items, in their order. */
    public static List toList(Iterable items) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    /** The first element of the list, or null when it is empty. */
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** Position in the reversed list's delegate that a position (0..size) in the view stands for. */
    public static int reversePosition(List reversed, int position) {
        int size = reversed.size();
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("Position index " + position + " must be in range [0.." + size + "].");
        }
        return size - position;
    }
}
