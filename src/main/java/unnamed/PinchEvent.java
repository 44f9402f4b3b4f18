/*
 * A pinch on the camera preview: scale is how much the fingers spread (above 1) or closed (below
 * 1) since the last event.
 */
package unnamed;

public final class PinchEvent extends CoroutineUtils {
    public final float scale;

    public PinchEvent(float scale) {
        this.scale = scale;
    }
}
