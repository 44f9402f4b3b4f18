/*
 * Holds a queue that several parties append to, shared through the object that owns it.
 */
package unnamed;

public final class FabHolder {
    public final Object queue;

    public FabHolder(Object queue) {
        this.queue = queue;
    }
}
