/*
 * Keeps a map of restriction modes and a listener list, and runs its work in a coroutine-style
 * scope. That scope is a supervisor child of parentJob and runs on the background context under a
 * fixed name. The constructor registers a callback with the registry for the SCOPE kind, so that
 * callback is bound to this instance from the start.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineName;

public final class AudioRestrictionController {
    public final TaskScope scope;
    public final TaggedValue state;
    public final Object lock;
    public final LinkedHashMap modes;
    /**
     * CopyOnWriteArrayList lets listeners be iterated while others are added or removed, without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners;

    public AudioRestrictionController(ThreadPools threads, ScopeRegistry registry, JobHandle parentJob) {
        scope = ScopeFactory.create(ContextOps.plus(new SupervisorJobHandle(parentJob), ContextOps.plus(threads.backgroundContext, new CoroutineName("CXCP-AudioRestrictionControllerImpl"))));
        this.state = new TaggedValue((byte) 15);
        this.lock = new Object();
        modes = new LinkedHashMap<>();
        listeners = new CopyOnWriteArrayList<>();
        TaggedCallback callback = new TaggedCallback(this, (byte) 2);
        registry.register(RegistrationKind.SCOPE, callback);
    }

    // Returns the first mode present, checked in the order 3, 1, 0
    public final RestrictionMode currentMode() {
        // containsValue compares with equals, so a match depends on RestrictionMode equality and
        // not on identity. A fresh instance is returned, and null is returned when the map holds
        // none of the three modes.
        LinkedHashMap modes = this.modes;
        if (!modes.containsValue(new RestrictionMode(3))) {
            synchronized (lock) {}
            if (!modes.containsValue(new RestrictionMode(1))) {
                synchronized (lock) {}
                if (!modes.containsValue(new RestrictionMode(0))) {
                    synchronized (lock) {}
                    return null;
                }
                return new RestrictionMode(0);
            }
            return new RestrictionMode(1);
        }
        return new RestrictionMode(3);
    }
}
