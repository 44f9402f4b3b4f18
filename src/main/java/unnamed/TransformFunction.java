/*
 * The event store's clock under the name its factory uses; see Normalizer.
 */
package unnamed;

public final class TransformFunction extends Normalizer {
    public TransformFunction(byte kind) {
        super(kind);
    }
}
