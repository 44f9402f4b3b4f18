/*
 * A state of the camera pipeline that is reported to request listeners.
 */
package unnamed;

public interface State {
}
