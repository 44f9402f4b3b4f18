/*
 * Single-method contract for anything that produces a Result on demand.
 */
package unnamed;

public interface Caller {
    public Result call();
}
