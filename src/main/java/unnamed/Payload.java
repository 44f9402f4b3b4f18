/*
 * The test a value must pass to go on downstream.
 */
package unnamed;

public interface Payload extends ValuePredicate {
}
