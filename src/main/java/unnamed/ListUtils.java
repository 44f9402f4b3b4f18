/*
 * List helpers.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** A fixed-size list of the given elements, in order. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Arrays.asList(elements);
    }

    /** The elements of rest that are not equal to head, in order (rest without head). */
    public static <T> List<T> merge(T head, Iterable<? extends T> rest) {
        java.util.ArrayList<T> result = new java.util.ArrayList<>();
        for (T item : rest) {
            if (!java.util.Objects.equals(item, head)) {
                result.add(item);
            }
        }
        return result;
    }

    /** The first element; an empty list throws NoSuchElementException. */
    public static <T> T first(List<T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** True when actual is one of the accepted values (a null actual matches a null entry). */
    public static boolean sameValues(List<?> values, Object actual) {
        return values.contains(actual);
    }

    /** The first count elements (all of them when there are fewer); a negative count throws. */
    public static <T> List<T> take(List<T> list, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        return new java.util.ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }
}
