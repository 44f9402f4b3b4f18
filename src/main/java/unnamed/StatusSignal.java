/*
 * A status handed on to a MessageSink (DispatchTask3 tag 23); it carries the status value.
 */
package unnamed;

public final class StatusSignal {
    public final Object status;

    public StatusSignal(Object status) {
        this.status = status;
    }
}
