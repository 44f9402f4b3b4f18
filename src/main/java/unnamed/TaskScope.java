/*
 * Scope a TaskExecutor runs its work in: a coroutine scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
