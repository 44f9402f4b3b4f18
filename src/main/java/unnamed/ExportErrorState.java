/*
 * Export: it ended, with the error when it failed.
 */
package unnamed;

public final class ExportErrorState extends ExportUiState {
    public final ErrorInfo error;

    public ExportErrorState(ErrorInfo error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "Error(" + error + ")";
    }
}
