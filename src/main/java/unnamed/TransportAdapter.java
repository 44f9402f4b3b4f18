/*
 * A transport backend that adds what it needs to an event before the event is stored (decorate).
 * The default adds nothing.
 */
package unnamed;

public class TransportAdapter implements TransportProvider {
    public TransportEvent decorate(TransportEvent event) {
        return event;
    }
}
