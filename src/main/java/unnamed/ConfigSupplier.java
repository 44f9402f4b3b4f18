/*
 * Gives the encoder configuration worked out from what it was made with.
 */
package unnamed;

public interface ConfigSupplier {
    Object get();
}
