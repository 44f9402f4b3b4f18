/*
 * Receives each value that an observed source (ObservableState) delivers.
 */
package unnamed;

public interface ValueListener {
    void onEvent(Object value);
}
