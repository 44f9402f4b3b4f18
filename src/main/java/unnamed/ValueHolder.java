/*
 * Holds the item a view currently shows.
 */
package unnamed;

public class ValueHolder {
    public Object item;
    public Object value;
}
