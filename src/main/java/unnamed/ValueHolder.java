/*
 * Holds the item a view currently shows.
 */
package unnamed;

public class ValueHolder {
    public Object item;
    public Object value;
    /** As a screen's views (the profile header): background image, description, banner, tinted bar, title. */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
}
