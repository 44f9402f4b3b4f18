/*
 * A result that a later result of a higher level replaces.
 */
package unnamed;

public class RankedResult extends StateResult {
    public RankedResult(int level) {
        super(level);
    }
}
