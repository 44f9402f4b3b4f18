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

    /** The only element of the list; an empty list or one with more elements throws. */
    public static Object single(List list) {
        switch (list.size()) {
            case 0:
                throw new NoSuchElementException("List is empty.");
            case 1:
                return list.get(0);
            default:
                throw new IllegalArgumentException("List has more than one element.");
        }
    }

    /** The first element of the list, or null when it is empty. */
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The element at index, or null when index is outside the list. */
    public static Object getOrNull(List list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The last element of the list; an empty list throws NoSuchElementException. */
    public static Object lastElement(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    /** Position in the reversed list's delegate that a position (0..size) in the view stands for. */
    public static int reversePosition(List reversed, int position) {
        int size = reversed.size();
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("Position index " + position + " must be in range [0.." + size + "].");
        }
        return size - position;
    }

    /**
     * The items' texts joined by separator, between prefix and postfix (empty when null), each
     * turned through transform when one is given; mask is the caller's default-argument mask.
     */
    public static String joinToString(Iterable items, String separator, CharSequence prefix, CharSequence postfix, OneArgFunction transform, int mask) {
        StringBuilder builder = new StringBuilder();
        if (prefix != null) {
            builder.append(prefix);
        }
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(separator);
            }
            first = false;
            builder.append(transform != null ? transform.f(item) : item);
        }
        if (postfix != null) {
            builder.append(postfix);
        }
        return builder.toString();
    }

    /** Whether items holds value. */
    public static boolean contains(Iterable items, Object value) {
        if (items instanceof java.util.Collection) {
            return ((java.util.Collection) items).contains(value);
        }
        for (Object item : items) {
            if (java.util.Objects.equals(item, value)) {
                return true;
            }
        }
        return false;
    }

    /** A read-only copy of items: the empty list, a one-element list, or an ArrayList copy. */
    public static List toSafeList(java.util.Collection items) {
        switch (items.size()) {
            case 0:
                return java.util.Collections.emptyList();
            case 1:
                return java.util.Collections.singletonList(items.iterator().next());
            default:
                return new java.util.ArrayList(items);
        }
    }

    /** A new ArrayList holding items in order. */
    public static List toMutableList(java.util.Collection items) {
        return new java.util.ArrayList(items);
    }

    /** A new set holding items in their order, without repeats. */
    public static java.util.Set toSet(Iterable items) {
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    /** A new list: first, then the items of rest. */
    public static List concat(Object first, java.util.Collection rest) {
        java.util.ArrayList list = new java.util.ArrayList(rest.size() + 1);
        list.add(first);
        list.addAll(rest);
        return list;
    }
}
