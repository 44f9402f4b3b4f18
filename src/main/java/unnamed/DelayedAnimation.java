/*
 * An animation that starts a fixed time after its view was shown, unless cancelled first.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public class DelayedAnimation {
    public final View view;
    public final Animator animator;
    public final long shownAt;
    public volatile boolean cancelled;

    public DelayedAnimation(View view, Animator animator, long shownAt) {
        this.view = view;
        this.animator = animator;
        this.shownAt = shownAt;
    }
}
