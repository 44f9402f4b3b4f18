/*
 * The event uploader's clock under the name its factory uses; see Normalizer.
 */
package unnamed;

public final class Mutex extends Normalizer {
    public Mutex(byte kind) {
        super(kind);
    }
}
