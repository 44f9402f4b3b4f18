/*
 * A request whose completion goes to a ResultSink: as cancelled when its cancellation was
 * requested, else as completed.
 */
package unnamed;

public class CancellableRequest {
    public final CancellationFlag cancellation = new CancellationFlag();
}
