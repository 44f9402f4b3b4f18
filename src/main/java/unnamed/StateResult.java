/*
 * A state held in a MutableState, ranked by level: a new result replaces a ranked one only when
 * its level is higher.
 */
package unnamed;

public abstract class StateResult {
    public final int level;

    public StateResult(int level) {
        this.level = level;
    }
}
