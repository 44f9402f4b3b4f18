/*
 * Decides whether a shared-preferences migration still has to run, given the keys it moves.
 */
package unnamed;

import java.util.Set;

public final class MigrationCondition {
    public final Set keys;
    public final Object completion;
    public final byte kind;

    public MigrationCondition(Set keys, Object completion, byte kind) {
        this.keys = keys;
        this.completion = completion;
        this.kind = kind;
    }
}
