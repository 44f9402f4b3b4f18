/*
 * Remembers the animator a motion strategy is running, so that the next one can cancel it.
 */
package unnamed;

public final class RunningAnimatorHolder {
    public Object target;
}
