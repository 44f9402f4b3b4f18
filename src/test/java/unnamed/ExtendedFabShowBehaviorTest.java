/*
 * Checks ExtendedFabShowBehavior against a real ExtendedFloatingActionButton and a
 * RunningAnimatorHolder that holds the current animator. A show is skipped when the button is
 * already visible with no show running, or when a show is running even though the button was
 * hidden. onShowStart makes the button visible, sets the state to 2, and cancels any animator it
 * replaces. resetState sets the state back to 0 and clears the holder.
 */
package unnamed;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExtendedFabShowBehaviorTest {
    @Test
    public void showIsSkippedForAShownButtonAndTracksTheRunningAnimator() {
        // Material components need a MaterialComponents theme to inflate, so the application
        // context is wrapped in one.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        ExtendedFloatingActionButton fab = new ExtendedFloatingActionButton(context);
        RunningAnimatorHolder holder = new RunningAnimatorHolder();
        ExtendedFabShowBehavior show = new ExtendedFabShowBehavior(fab, holder);

        assertEquals(View.VISIBLE, fab.getVisibility());
        assertTrue(show.shouldSkipShow());
        fab.setVisibility(View.GONE);
        assertFalse(show.shouldSkipShow());

        ValueAnimator first = ValueAnimator.ofFloat(0f, 1f);
        first.start();
        show.onShowStart(first);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(2, show.animState());
        assertSame(first, holder.target);

        // A new show cancels the one still running.
        ValueAnimator second = ValueAnimator.ofFloat(0f, 1f);
        // The second animator replaces the first in the holder, and the first must stop running.
        show.onShowStart(second);
        assertFalse(first.isRunning());
        assertSame(second, holder.target);

        // Hidden while a show is under way: a further show is skipped.
        fab.setVisibility(View.INVISIBLE);
        // The state is still 2 at this point, so the button counts as showing even though it is
        // INVISIBLE.
        assertTrue(show.shouldSkipShow());
        show.resetState();
        assertEquals(0, show.animState());
        assertNull(holder.target);
        assertFalse(show.shouldSkipShow());
    }
}
