/*
 * The state a camera is in after an error; implemented by the error state values.
 */
package unnamed;

public interface ErrorState {
}
