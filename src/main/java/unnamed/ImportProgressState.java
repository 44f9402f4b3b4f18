/*
 * Import: progress step.
 */
package unnamed;

public final class ImportProgressState extends ImportUiState {
    @Override
    public String toString() {
        // A fixed label, since the progress step carries no amount.
        return "Progress";
    }
}
