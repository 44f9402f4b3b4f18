/*
 * Reached only when a value matched none of the cases that should cover every value.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Unreachable {
    private Unreachable() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
