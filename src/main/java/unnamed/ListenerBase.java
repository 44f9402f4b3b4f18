/*
 * Base of event listeners: c receives each event.
 */
package unnamed;

public abstract class ListenerBase {
    public abstract void c(SourcedEvent event);
}
