/*
 * Moves an image target to a newly loaded image, for example by fading it in. Returns true when it
 * set the image itself, false when the caller still has to set it.
 */
package unnamed;

public interface DrawableTransition {
    boolean crossFadeInto(Object value, ImageTarget target);
}
