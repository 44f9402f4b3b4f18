/*
 * The last add-device state: the operation ended, with the error when it failed (null on
 * success).
 */
package unnamed;

import java.util.Objects;

public final class DoneState extends AddDeviceUiState {
    public final AuthError error;

    public DoneState(AuthError error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DoneState && Objects.equals(error, ((DoneState) other).error);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(error);
    }

    @Override
    public String toString() {
        return "DoneState(error=" + error + ")";
    }
}
