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

    public ValueHolder() {
    }

    /**
     * A screen's views: item is the root, first to fifth its children; kind names the screen
     * (24: the profile screen, whose views are its image, option text, second image, new chat
     * menu and user status).
     */
    public ValueHolder(Object item, Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.item = item;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
