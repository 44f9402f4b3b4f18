/*
 * Leaves positions unchanged.
 */
package unnamed;

/**
 * Implements Transformable as a no-op that returns each value unchanged, so transform(7) yields 7;
 * INSTANCE is one shared, stateless instance.
 */
public final class IdentityTransform implements Transformable {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    @Override
    public int transform(int value) {
        return value;
    }
}
