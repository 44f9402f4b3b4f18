/*
 * What a camera feature controls. A feature group holds at most one feature of each type.
 */
package unnamed;

public enum FeatureType {
    DYNAMIC_RANGE,
    FPS_RANGE,
    STABILIZATION,
    IMAGE_FORMAT,
    RECORDING_QUALITY
}
