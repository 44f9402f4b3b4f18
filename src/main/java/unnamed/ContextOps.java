/*
 * Coroutine context helpers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ContextOps {
    /** The two contexts joined; an element of second replaces first's element with the same key. */
    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
