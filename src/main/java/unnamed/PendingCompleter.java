/*
 * A completer waiting for a value (value: what it waits on), kept by the callback that will
 * complete it or cancel it when a newer one comes.
 */
package unnamed;

public final class PendingCompleter {
    public final Object completer;
    public final Object value;

    public PendingCompleter(Object completer, Object value) {
        this.completer = completer;
        this.value = value;
    }
}
