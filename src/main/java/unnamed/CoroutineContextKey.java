/*
 * Key of a coroutine context element that Dispatcher's get and minusKey take.
 */
package unnamed;

public interface CoroutineContextKey extends CombinatorKey {
}
