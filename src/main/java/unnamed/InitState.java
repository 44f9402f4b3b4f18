/*
 * The first add-device state: waiting for a link, with the error of the last rejected input or
 * null.
 */
package unnamed;

import java.util.Objects;

public final class InitState extends AddDeviceUiState {
    public final InputError error;

    public InitState(InputError error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InitState && Objects.equals(error, ((InitState) other).error);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(error);
    }

    @Override
    public String toString() {
        return "InitState(error=" + error + ")";
    }
}
