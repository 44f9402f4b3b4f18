/*
 * An event waiting to be delivered; dispatch delivers it.
 */
package unnamed;

public interface EventRequest {
    void dispatch();
}
