/*
 * Consumes batches of Events (TaskDispatcher kind 2): text is processed at once, loads are launched
 * in scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class Processor {
    public final CoroutineScope scope;

    protected Processor(CoroutineScope scope) {
        this.scope = scope;
    }

    public abstract void process(String text);
}
