/*
 * The transition that does nothing, so the caller sets the image at once; given for images that
 * come from the memory cache.
 */
package unnamed;

public final class DefaultSlot implements DrawableTransition {
    public static final DefaultSlot INSTANCE = new DefaultSlot();

    private DefaultSlot() {
    }

    @Override
    public boolean crossFadeInto(Object value, ImageTarget target) {
        return false;
    }
}
