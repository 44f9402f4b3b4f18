/*
 * Import: confirm step.
 */
package unnamed;

/**
 * Holds no data, so every instance prints the same label.
 */
public final class ImportConfirmState extends ImportUiState {
    @Override
    public String toString() {
        return "Confirm";
    }
}
