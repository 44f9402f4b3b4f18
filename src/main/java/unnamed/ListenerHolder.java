/*
 * Keeps the listener to tell about changes, null when none is set.
 */
package unnamed;

public class ListenerHolder {
    public Object listener;
}
