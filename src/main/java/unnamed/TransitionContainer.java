/*
 * Runs the special effects (animations, transitions) of the fragments whose views live in
 * container.
 */
package unnamed;

import android.view.ViewGroup;

public class TransitionContainer {
    public final ViewGroup container;

    public TransitionContainer(ViewGroup container) {
        this.container = container;
    }
}
