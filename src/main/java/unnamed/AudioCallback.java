/*
 * What the media call handler is given at its creation to report audio changes to; the handler
 * keeps it for its subclasses and calls nothing on it itself.
 */
package unnamed;

public interface AudioCallback {
}
