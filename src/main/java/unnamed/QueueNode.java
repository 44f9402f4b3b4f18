/*
 * A node of a linked queue: the reference holds the next node (null while none is linked yet) and
 * value the element it carries (cleared once the element is taken).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class QueueNode extends AtomicReference<QueueNode> {
    public Object value;
}
