/*
 * Add-device state: the account is being transferred to the new device.
 */
package unnamed;

public final class InProgressState extends AddDeviceUiState {
    public static final InProgressState INSTANCE = new InProgressState();

    private InProgressState() {
    }

    @Override
    public String toString() {
        return "InProgressState";
    }
}
