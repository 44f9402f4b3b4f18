/*
 * Wraps a stored list and the mapped value into a ContactBinding, with mode choosing the argument
 * order. Mode 0 takes a Map input and passes the stored list first. Any other mode takes a List
 * input and passes it first, with the stored list second.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ListTransform implements Mapper {
    public final byte mode;
    public List list;

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                Map map = (Map) obj;
                // getClass() throws NullPointerException on a null input before any binding is
                // built.
                map.getClass();
                List current = this.list;
                return new ContactBinding(current, map);
            default:
                List items = (List) obj;
                items.getClass();
                return new ContactBinding(items, this.list);
        }
    }

    public ListTransform(List list, byte mode) {
        this.mode = mode;
        this.list = list;
    }

    /**
     * Mode 1 with a null list makes apply pass null as the second ContactBinding argument.
     */
    public ListTransform() {
        this.mode = (byte) 1;
        this.list = null;
    }
}
