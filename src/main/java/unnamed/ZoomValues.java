/*
 * A camera's zoom: the current ratio and the smallest and largest it allows.
 */
package unnamed;

public final class ZoomValues {
    public final float ratio;
    public final float minRatio;
    public final float maxRatio;

    public ZoomValues(float ratio, float minRatio, float maxRatio) {
        this.ratio = ratio;
        this.minRatio = minRatio;
        this.maxRatio = maxRatio;
    }

    public final float getRatio() {
        return ratio;
    }
}
