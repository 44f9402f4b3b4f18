/*
 * Mutable holder of scale, pivot, translation, mirroring and size values; scale starts at 1,
 * everything else at zero or false.
 */
package unnamed;

public final class TransformParams {

    public float scale = 1.0f;

    public float pivotX;

    public float pivotY;

    public float translationX;

    public float translationY;

    public boolean mirrored;
    public int width;
    public int height;
}
