/*
 * A stream of values that an ObservableState collects and holds: a Kotlin flow.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface ValueSource extends Flow<Object> {
}
