/*
 * Holds a shared Mask constant created once by ArrayPools.create(0).
 */
package unnamed;

public abstract class CameraConfigDefaults {
    public static final Mask DEFAULT_CONFIG =
            ArrayPools.create(0);
}
