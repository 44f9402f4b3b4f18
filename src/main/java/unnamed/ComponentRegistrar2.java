/*
 * A callback handed an event on its way through the transport scheduler; implementers that have
 * nothing to do with the event leave the call empty.
 */
package unnamed;

public interface ComponentRegistrar2 {
    void registerTransport(TransportEvent registrar);
}
