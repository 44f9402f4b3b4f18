/*
 * Add-device state: the new device is authenticating; peerAddress is its address, or null if the
 * daemon gave none.
 */
package unnamed;

import java.util.Objects;

public final class AuthenticatingState extends AddDeviceUiState {
    public final String peerAddress;

    public AuthenticatingState(String peerAddress) {
        this.peerAddress = peerAddress;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AuthenticatingState && Objects.equals(peerAddress, ((AuthenticatingState) other).peerAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(peerAddress);
    }

    @Override
    public String toString() {
        return "AuthenticatingState(peerAddress=" + peerAddress + ")";
    }
}
