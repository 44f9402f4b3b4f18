/*
 * Base for lifecycle callbacks: subclasses implement onStart and onStop, each receiving a bi2, and
 * may be linked to a DispatchHolder owner.
 */
package unnamed;

public abstract class LifecycleCallbacks {
    public DispatchHolder owner;

    public abstract void onStart(bi2 p0);

    public abstract void onStop(bi2 p0);
}
