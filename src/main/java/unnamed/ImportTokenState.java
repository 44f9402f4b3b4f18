/*
 * Import: the code to show to the other device; empty while it is being made.
 */
package unnamed;

public final class ImportTokenState extends ImportUiState {
    public final String token;

    public ImportTokenState(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "Token(" + token + ")";
    }
}
