/*
 * Shared markers of the event-loop backend.
 */
package unnamed;

public abstract class BackendUtils {
    /** Heap field of a DelayedTask once the task is released. */
    public static final SentinelSymbol REMOVED = new SentinelSymbol("REMOVED_TASK");

    /** A text view's emoji support; by default none: methods and filters pass unchanged. */
    public android.text.method.TransformationMethod wrapTransformationMethod(android.text.method.TransformationMethod method) {
        return method;
    }

    public android.text.InputFilter[] wrapFilters(android.text.InputFilter[] filters) {
        return filters;
    }

    public boolean isEnabled() {
        return false;
    }

    public void setEnabled(boolean enabled) {
    }

    public void onEnabledChanged(boolean enabled) {
    }

    /** Cancels scope and every job running in it. */
    public static void dispose(Releasable resource) {
        resource.release();
    }

    public static void cancel(TaskScope scope) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
    }
}
