/*
 * Pixel coordinate conversions.
 */
package unnamed;

import org.osmdroid.util.TileSystem;

public abstract class PixelMath {
    /** A long pixel coordinate as an int, clamped to the int range. */
    public static int toInt(long pixel) {
        return TileSystem.truncateToInt(pixel);
    }
}
