/*
 * Export: the new device is connecting.
 */
package unnamed;

public final class ExportConnectingState extends ExportUiState {
    @Override
    public String toString() {
        return "Connecting";
    }
}
