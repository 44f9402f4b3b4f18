/*
 * A service whose work runs in its own coroutine scope, cancelled when the service ends.
 */
package unnamed;

public final class ScopedService {
    public final TaskScope scope;

    public ScopedService(TaskScope scope) {
        this.scope = scope;
    }
}
