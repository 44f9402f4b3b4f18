/*
 * The lifecycle of the app as a whole: started and resumed while any of its activities is.
 * Activity callbacks count started and resumed activities; when the counts drop to zero, a
 * posted TaskRunnable2 (kind 11) moves registry to paused and stopped, remembering what it sent.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class AppLifecycleTracker implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
