/*
 * A lifecycle that observers join and leave, reached through a NavigatorProvider.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class Navigator extends Lifecycle {
    /** The state the owner's lifecycle is in. */
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    /** Lets the observer follow this lifecycle. */
    public void register(androidx.lifecycle.LifecycleObserver observer) {
        addObserver(observer);
    }
}
