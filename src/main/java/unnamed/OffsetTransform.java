/*
 * Applies transform, then adds offset.
 */
package unnamed;

/**
 * With an inner transform that doubles and offset 4, transform(3) returns 6 + 4 = 10; the sum
 * wraps on int overflow.
 */
public final class OffsetTransform implements Transformable {
    public final int offset;
    public final Transformable transform;

    public OffsetTransform(int offset, Transformable transform) {
        this.offset = offset;
        this.transform = transform;
    }

    @Override
    public int transform(int value) {
        return transform.transform(value) + offset;
    }
}
