/*
 * Makes the TaskScope that runs coroutines in a given context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ScopeFactory {
    public static TaskScope create(CoroutineContext context) {
        return () -> context;
    }
}
