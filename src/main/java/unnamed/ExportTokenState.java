/*
 * Export: the code to type on the new device.
 */
package unnamed;

public final class ExportTokenState extends ExportUiState {
    public final String token;

    public ExportTokenState(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "Token(" + token + ")";
    }
}
