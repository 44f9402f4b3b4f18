/*
 * A final result: once held, no later result replaces it.
 */
package unnamed;

public class CompletedResult extends StateResult {
    public CompletedResult(int level) {
        super(level);
    }
}
