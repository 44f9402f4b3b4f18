/*
 * Add-device state: connecting to the new device.
 */
package unnamed;

public final class ConnectingState extends AddDeviceUiState {
    public static final ConnectingState INSTANCE = new ConnectingState();

    private ConnectingState() {
    }

    @Override
    public String toString() {
        return "ConnectingState";
    }
}
