/*
 * Single boolean check that callers query through isSatisfied.
 */
package unnamed;

public interface Condition {
    boolean isSatisfied();
}
