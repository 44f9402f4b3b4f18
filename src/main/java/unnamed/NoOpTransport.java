/*
 * CameraCallback subclass that adds nothing, so it keeps every inherited behaviour.
 */
package unnamed;

public final class NoOpTransport extends CameraCallback {}
