/*
 * A mutable slot shared by the steps of one collection; UNSET until a value is stored.
 */
package unnamed;

public final class ValueRef {
    public static final Object UNSET = new Object();

    public Object value = UNSET;
}
