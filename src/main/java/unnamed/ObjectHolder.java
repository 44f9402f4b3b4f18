/*
 * Two slots a callback can read and clear: first holds the item to act on, second what it acts
 * in.
 */
package unnamed;

public final class ObjectHolder {
    public Object first;
    public Object second;

    public ObjectHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
