/*
 * The constraint solver's linear system, under the name SolverVariable and SolverRow use for it:
 * the constraintlayout-core LinearSystem.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;

public class ConstraintSystem extends LinearSystem {
}
