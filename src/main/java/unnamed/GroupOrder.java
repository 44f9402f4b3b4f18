/*
 * The orders that camera stream groups are sorted by: a group ranks by the latest position, in
 * handlerOrder, of its members' handlers, or, in indexOrder, of its members' output indexes. A
 * handler or index not listed has position -1. Both lists start empty and are filled by whoever
 * sets up the order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GroupOrder {
    public static final List handlerOrder = new ArrayList();
    public static final List indexOrder = new ArrayList();

    private GroupOrder() {
    }
}
