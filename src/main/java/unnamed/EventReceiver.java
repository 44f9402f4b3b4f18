/*
 * Listener that d is called on for each event.
 */
package unnamed;

public interface EventReceiver {
    void d(SourcedEvent event);
}
