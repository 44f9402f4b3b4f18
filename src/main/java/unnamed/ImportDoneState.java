/*
 * Import: it ended, with the error when it failed (null on success).
 */
package unnamed;

public final class ImportDoneState extends ImportUiState {
    public final ErrorInfo error;

    public ImportDoneState(ErrorInfo error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "Done(" + error + ")";
    }
}
