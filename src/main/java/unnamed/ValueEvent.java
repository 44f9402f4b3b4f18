/*
 * A size and a flag delivered to a subscriber.
 */
package unnamed;

public final class ValueEvent {
    public final int size;
    public final boolean flag;

    public ValueEvent(int size, boolean flag) {
        this.size = size;
        this.flag = flag;
    }
}
