/*
 * Decides, value by value, whether collection goes on.
 */
package unnamed;

public interface CollectCondition {
    boolean test(Object value);
}
