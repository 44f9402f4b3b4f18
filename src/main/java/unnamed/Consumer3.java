/*
 * Receives one value.
 */
package unnamed;

public interface Consumer3 {
    void accept(Object value);
}
