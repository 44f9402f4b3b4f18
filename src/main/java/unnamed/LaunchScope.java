/*
 * The coroutine scope in which an ObservableState collects its source and runs its close step.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface LaunchScope extends CoroutineScope {
}
