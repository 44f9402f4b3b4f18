/*
 * Three background kinds: a plain color, an image, or the default.
 */
package unnamed;

public enum BackgroundType {
    COLOR,
    IMAGE,
    DEFAULT;

    BackgroundType() {
    }
}
