/*
 * One registered camera backend: the task running it, and the owner whose scope its shutdown is
 * launched in.
 */
package unnamed;

public final class CameraBackendEntry {
    public final LaunchedTask backend;
    public final Owner owner;

    public CameraBackendEntry(LaunchedTask backend, Owner owner) {
        this.backend = backend;
        this.owner = owner;
    }

    /** Holder of the coroutine scope a backend's work runs in. */
    public static final class Owner {
        public final TaskScope scope;

        public Owner(TaskScope scope) {
            this.scope = scope;
        }
    }
}
