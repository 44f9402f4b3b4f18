/*
 * A motion (show, hide, extend, shrink) of an ExtendedFloatingActionButton. The button's animation
 * state (0 none, 1 hiding, 2 showing) lives in its private animState field; animState and
 * setAnimState read and write that field, so the button's own show and hide keep seeing the state
 * the strategy sets.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.lang.reflect.Field;

public abstract class FabMotionStrategy {
    public final ExtendedFloatingActionButton button;
    public final RunningAnimatorHolder tracker;

    public FabMotionStrategy(ExtendedFloatingActionButton button, RunningAnimatorHolder tracker) {
        this.button = button;
        this.tracker = tracker;
    }

    /** The animator resource of the motion's default spec. */
    public abstract int getDrawableRes();

    public abstract void resetState();

    public abstract void onShowStart(Animator animator);

    public abstract void prepareView();

    public abstract boolean shouldSkipShow();

    private static Field animStateField() throws NoSuchFieldException {
        Field field = ExtendedFloatingActionButton.class.getDeclaredField("animState");
        field.setAccessible(true);
        return field;
    }

    public final int animState() {
        try {
            return animStateField().getInt(this.button);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void setAnimState(int state) {
        try {
            animStateField().setInt(this.button, state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
