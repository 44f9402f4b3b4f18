/*
 * Import: idle step.
 */
package unnamed;

public final class ImportIdleState extends ImportUiState {
    @Override
    public String toString() {
        // A fixed label, as the idle step holds no fields.
        return "Idle";
    }
}
