/*
 * What the add-device screen shows: the base of its states (initial, connecting, authenticating,
 * in progress, done).
 */
package unnamed;

public abstract class AddDeviceUiState {
}
