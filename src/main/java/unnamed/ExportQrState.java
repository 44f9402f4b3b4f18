/*
 * Export: the QR code to scan; token is null while it is being made.
 */
package unnamed;

public final class ExportQrState extends ExportUiState {
    public final QrPayload token;

    public ExportQrState(QrPayload token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "Qr(" + token + ")";
    }
}
