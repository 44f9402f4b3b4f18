/*
 * A row of the constraint solver as its SolverVariables see it: a variable that gets a final value,
 * or a new defining row, calls back each row that refers to it so the row can substitute it.
 */
package unnamed;

public interface SolverRow {
    void updateFromFinalVariable(ConstraintSystem system, SolverVariable variable, boolean removeFromDefinition);

    void updateFromRow(ConstraintSystem system, SolverRow definition, boolean removeFromDefinition);
}
