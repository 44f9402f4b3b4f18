/*
 * Checks that AnimatedTextHolder finds its TextView in the row by id. It also checks that the
 * holder's color animator is created unstarted and blends black into white.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import cx.ring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimatedTextHolderTest {
    @Test
    public void holderFindsTextAndPreparesColorBlend() {
        FrameLayout row = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView text = new TextView(row.getContext());
        text.setId(R.id.textView);
        row.addView(text);

        AnimatedTextHolder holder = new AnimatedTextHolder(row, Color.BLACK, Color.WHITE);
        assertSame(text, holder.textView);
        assertFalse(holder.colorAnimator.isStarted());
        // Setting the fraction evaluates the animator without starting it; halfway between black
        // and white is an opaque gray, so red equals green and lies strictly between 0 and 255.
        holder.colorAnimator.setCurrentFraction(0.5f);
        int mid = (Integer) holder.colorAnimator.getAnimatedValue();
        assertEquals(Color.red(mid), Color.green(mid));
        assertEquals(0xFF, Color.alpha(mid));
        assertEquals(true, Color.red(mid) > 0 && Color.red(mid) < 255);
    }
}
