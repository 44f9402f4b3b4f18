/*
 * A step of exporting an account to a new device: QR shown, connecting, token shown, done or
 * failed.
 */
package unnamed;

public abstract class ExportUiState {
}
