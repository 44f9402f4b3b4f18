/*
 * Why a set of use cases and features can't be bound together.
 */
package unnamed;

public interface UseCaseError {
}
