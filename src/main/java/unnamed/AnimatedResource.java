/*
 * A decoded animated image; get gives its drawable.
 */
package unnamed;

import android.graphics.drawable.AnimatedImageDrawable;

public final class AnimatedResource implements ResourceHandle {
    public final AnimatedImageDrawable drawable;

    public AnimatedResource(AnimatedImageDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public AnimatedImageDrawable get() {
        return drawable;
    }
}
