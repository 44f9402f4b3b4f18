/*
 * MarginAnimatorListener sets the preview's bottom margin from the animated value scaled by a
 * factor, and holds the other three margins at a fixed size. When the fragment has no binding, the
 * update is skipped without throwing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video preview slides: its bottom margin follows the animation, the other margins stay fixed. */
@RunWith(RobolectricTestRunner.class)
public class MarginAnimatorListenerTest {
    @Test
    public void bottomMarginFollowsTheAnimation() {
        View container = new View(RuntimeEnvironment.getApplication());
        container.setLayoutParams(new RelativeLayout.LayoutParams(10, 10));
        PreviewFragment fragment = new PreviewFragment();
        // The same view fills both binding slots, so the margins the listener writes can be read
        // back from the container.
        fragment.binding = new PreviewBinding(container, container);
        ValueAnimator animator = ValueAnimator.ofInt(0, 40);
        // 8 is the fixed margin for top, left and right, and 1.5f scales the animated value into
        // the bottom margin.
        animator.addUpdateListener(new MarginAnimatorListener(fragment, 8, 1.5f));

        // Halfway through 0..40 the animated value is 20, and 20 × 1.5 gives the bottom margin of
        // 30 asserted below.
        animator.setCurrentFraction(0.5f);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        assertEquals(8, params.topMargin);
        assertEquals(8, params.leftMargin);
        assertEquals(8, params.rightMargin);
        assertEquals(30, params.bottomMargin);
    }

    @Test
    public void noViewNoChange() {
        // No binding is set, so this test passes as long as the update runs without throwing.
        PreviewFragment fragment = new PreviewFragment();
        ValueAnimator animator = ValueAnimator.ofInt(0, 40);
        animator.addUpdateListener(new MarginAnimatorListener(fragment, 8, 1.5f));
        animator.setCurrentFraction(1f);
    }
}
