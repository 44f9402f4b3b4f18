/*
 * Export: the account is on the new device.
 */
package unnamed;

public final class ExportDoneState extends ExportUiState {
    @Override
    public String toString() {
        return "Done";
    }
}
