/*
 * Receives event requests.
 */
package unnamed;

public interface EventCallback {
    void onEvent(EventRequest request);
}
