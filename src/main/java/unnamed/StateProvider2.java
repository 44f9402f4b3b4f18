/*
 * Single-method interface exposing a TextMatrixHolder as its state.
 */
package unnamed;

public interface StateProvider2 {
    TextMatrixHolder getState();
}
