/*
 * Listener that d is called on for each event.
 */
package unnamed;

public interface vm1 {
    void d(s74 event);
}
