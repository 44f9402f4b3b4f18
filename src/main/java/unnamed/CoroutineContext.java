/*
 * A coroutine context: the set of elements (dispatcher and the like) a coroutine runs with.
 * Combinator is its full form; Dispatcher's own lookups return this type.
 */
package unnamed;

public interface CoroutineContext {
}
