/*
 * Told of the gestures made on a camera preview.
 */
package unnamed;

public interface GestureHandler {
    void onZoomEvent(CoroutineUtils event);
}
