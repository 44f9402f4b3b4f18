/*
 * An event queued for a transport backend: DispatchTask2 passes it to the backend to decorate and
 * schedules what comes back. The first commit reads no member of it.
 */
package unnamed;

public class TransportEvent {
}
