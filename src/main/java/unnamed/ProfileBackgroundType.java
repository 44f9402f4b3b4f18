/*
 * How a profile header's background is given: a colour or an image.
 */
package unnamed;

public enum ProfileBackgroundType {
    COLOR,
    IMAGE
}
