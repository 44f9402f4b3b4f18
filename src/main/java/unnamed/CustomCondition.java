/*
 * A condition checked on demand.
 */
package unnamed;

public interface CustomCondition {
    boolean isSatisfied();
}
