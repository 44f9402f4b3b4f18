/*
 * Shared continuation arrays.
 */
package unnamed;

public abstract class Continuations {
    /** No continuations to resume. */
    public static final Continuation[] EMPTY = new Continuation[0];
}
