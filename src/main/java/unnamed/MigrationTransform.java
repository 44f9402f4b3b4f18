/*
 * Copies the migrated shared preferences into the preferences store; arity is the number of
 * arguments it takes.
 */
package unnamed;

public final class MigrationTransform {
    public final int arity;
    public final Object completion;

    public MigrationTransform(int arity, Object completion) {
        this.arity = arity;
        this.completion = completion;
    }
}
