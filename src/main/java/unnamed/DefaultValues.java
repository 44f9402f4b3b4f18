/*
 * Holds one shared default Mask, created by ArrayPools.create with 0.
 */
package unnamed;

public abstract class DefaultValues {
    public static final Mask DEFAULT_VALUE = ArrayPools.create(0);
}
