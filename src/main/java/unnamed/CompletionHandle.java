/*
 * Lets a finished task give its result to the one waiting on it (source).
 */
package unnamed;

public final class CompletionHandle {
    public final ResultSource source;

    public CompletionHandle(ResultSource source) {
        this.source = source;
    }
}
