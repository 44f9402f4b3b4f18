/*
 * The type a wrapped camera object is asked to be unwrapped as.
 */
package unnamed;

public final class ImageBuffer {
    public final Class type;

    public ImageBuffer(Class type) {
        this.type = type;
    }
}
