/*
 * Operation that merges a left value and a right value into one result.
 */
package unnamed;

public interface BinaryOperation extends Operation {
    Object combine(Object left, Object right);
}
