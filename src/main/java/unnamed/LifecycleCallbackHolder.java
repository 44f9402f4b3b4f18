/*
 * A fragment lifecycle callback registered with a lifecycle dispatcher, and whether it also hears
 * about the fragments of child managers.
 */
package unnamed;

public final class LifecycleCallbackHolder {
    public final TaskHolder callback;
    public final boolean recursive;

    public LifecycleCallbackHolder(TaskHolder callback, boolean recursive) {
        this.callback = callback;
        this.recursive = recursive;
    }
}
