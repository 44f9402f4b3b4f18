/*
 * A single element of a coroutine context; it is a context by itself, holding only itself under
 * its key.
 */
package unnamed;

public interface CombinatorElement extends Combinator {
    CombinatorKey getKey();
}
