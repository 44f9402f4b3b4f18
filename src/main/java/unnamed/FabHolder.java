/*
 * Holds a queue that several parties append to, shared through the object that owns it.
 */
package unnamed;

public final class FabHolder {
    public final Object queue;
    /** Where events about the shared sessions are posted (an EventDispatcher). */
    public Object events;

    public FabHolder(Object queue) {
        this.queue = queue;
    }
}
