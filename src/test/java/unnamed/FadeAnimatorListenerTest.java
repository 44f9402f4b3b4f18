/*
 * Tests FadeAnimatorListener in its two forms: a cross-fade between two views, and a form tied to
 * an AnimationOwner that tracks a button's show. run attaches the listener to a 50 ms animator,
 * starts it, and advances the main looper by 200 ms, so both start and end callbacks have fired
 * before the assertions. With an owner, start records the animator and state 2 and shows the
 * button. End resets these to 0 and null and, if an ObjectHolder was given, calls its
 * CompletionTarget once.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;

import com.google.android.material.internal.VisibilityAwareImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FadeAnimatorListenerTest {
    private static void run(FadeAnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(50);
        animator.addListener(listener);
        animator.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void crossFadeShowAndHide() {
        View shown = new View(RuntimeEnvironment.getApplication());
        View faded = new View(RuntimeEnvironment.getApplication());
        shown.setVisibility(View.INVISIBLE);
        // With true, shown fades in and faded fades out to alpha 0; the false run below reverses
        // this, leaving faded visible at full alpha.
        run(new FadeAnimatorListener(true, shown, faded));
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.INVISIBLE, faded.getVisibility());
        assertEquals(0f, faded.getAlpha(), 0f);

        run(new FadeAnimatorListener(false, shown, faded));
        assertEquals(View.INVISIBLE, shown.getVisibility());
        assertEquals(View.VISIBLE, faded.getVisibility());
        assertEquals(1f, faded.getAlpha(), 0f);
    }

    @Test
    public void ownerTracksRunningAnimationAndNotifiesOnEnd() {
        VisibilityAwareImageButton button = new VisibilityAwareImageButton(RuntimeEnvironment.getApplication());
        // The button starts GONE, so the assertions can tell that starting the show made it
        // visible.
        button.setVisibility(View.GONE);
        AnimationOwner owner = new AnimationOwner(button);
        final int[] completed = {0};
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(50);
        animator.addListener(new FadeAnimatorListener(owner, true,
                new ObjectHolder((CompletionTarget) () -> completed[0]++, null)));
        animator.start();
        // The state and the running animator are set in the start callback, before the looper runs
        // any frames.
        assertEquals(2, owner.animationState);
        assertSame(animator, owner.runningAnimator);
        assertEquals(View.VISIBLE, button.getVisibility());
        // A show that the user asked for becomes the button's user-set visibility.
        assertEquals(View.VISIBLE, button.getUserSetVisibility());
        assertEquals(0, completed[0]);

        // 200 ms of looper time is well past the 50 ms duration, so the end callback has run by
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, owner.animationState);
        assertNull(owner.runningAnimator);
        assertEquals(1, completed[0]);
    }

    @Test
    public void ownerWithoutHolderEndsQuietly() {
        AnimationOwner owner = new AnimationOwner(new VisibilityAwareImageButton(RuntimeEnvironment.getApplication()));
        // With a null holder, the end callback must still reset the owner, and there is nothing to
        // notify.
        run(new FadeAnimatorListener(owner, false, null));
        assertEquals(0, owner.animationState);
        assertNull(owner.runningAnimator);
    }
}
