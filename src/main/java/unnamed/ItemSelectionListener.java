/*
 * Receives one value and acts on it, returning nothing.
 */
package unnamed;

public interface ItemSelectionListener {
    void accept(Object value);
}
