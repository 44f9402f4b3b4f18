/*
 * Base for lifecycle callbacks: subclasses implement onStart and onStop, each receiving an observer, and
 * may be linked to a DispatchHolder owner.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public abstract class LifecycleCallbacks {
    public DispatchHolder owner;

    public abstract void onStart(LifecycleObserver p0);

    public abstract void onStop(LifecycleObserver p0);
}
