/*
 * Key under which an element is stored in a coroutine context (Combinator).
 */
package unnamed;

public interface CombinatorKey {
}
