/*
 * A view with a state waiting to be applied to it: WeakRunnable (kind 3), posted 200 ms ahead on
 * hostView, hands pendingState to controller, unless the host is gone by then.
 */
package unnamed;

import android.view.View;

public class Host {
    public final View hostView;
    public final ContactLoader controller;
    public Object pendingState;

    public Host(View hostView, ContactLoader controller) {
        this.hostView = hostView;
        this.controller = controller;
    }
}
