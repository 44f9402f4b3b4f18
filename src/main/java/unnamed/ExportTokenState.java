/*
 * Export: the new device that asks to join the account (its address), which the user lets in.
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
