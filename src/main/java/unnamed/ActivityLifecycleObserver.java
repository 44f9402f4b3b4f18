/*
 * Lifecycle callbacks that take the host, each a no-op by default so implementers override only
 * what they need.
 */
package unnamed;

public interface ActivityLifecycleObserver extends LifecycleListener {
    default void onCreate(LifecycleHost host) {
    }

    default void onResume(LifecycleHost host) {
    }

    default void onStart(LifecycleHost host) {
    }

    default void onStop(LifecycleHost host) {
    }

    default void onDestroy(LifecycleHost host) {
    }
}
