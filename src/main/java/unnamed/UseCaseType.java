/*
 * The kinds of camera use case a feature can require to be bound.
 */
package unnamed;

public enum UseCaseType {
    PREVIEW,
    IMAGE_CAPTURE,
    VIDEO_CAPTURE,
    IMAGE_ANALYSIS
}
