/*
 * A camera feature that a session may be asked to combine with others (frame rate, HDR, ...).
 */
package unnamed;

public abstract class FeatureSpec {
    public abstract FeatureType getType();
}
