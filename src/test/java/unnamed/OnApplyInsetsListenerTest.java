/*
 * Checks that ViewUtils.doOnApplyWindowInsets hands its listener the padding the view had when the
 * listener was installed. Because of that, adding the status bar inset to that padding does not
 * pile up across dispatches.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnApplyInsetsListenerTest {
    private static WindowInsetsCompat statusBar(int top) {
        // Builds insets whose only system bar inset is a top one of the given height.
        return new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, top, 0, 0))
                .build();
    }

    @Test
    public void listenerAddsInsetsToThePaddingTheViewHadBefore() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setPadding(5, 10, 5, 0);
        OnApplyInsetsListener listener = (v, insets, padding) -> {
            int top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            // Uses relative padding; in a left-to-right layout start and end map to left and
            // right, which is why the left padding stays 5.
            v.setPaddingRelative(padding.start, padding.top + top, padding.end, padding.bottom);
            return insets;
        };
        ViewUtils.doOnApplyWindowInsets(view, listener);

        ViewCompat.dispatchApplyWindowInsets(view, statusBar(24));
        // The original top padding of 10 plus the inset of 24.
        assertEquals(34, view.getPaddingTop());
        // A second pass starts again from the original padding rather than adding up.
        ViewCompat.dispatchApplyWindowInsets(view, statusBar(30));
        // 10 plus 30 rather than 34 plus 30.
        assertEquals(40, view.getPaddingTop());
        assertEquals(5, view.getPaddingLeft());
    }
}
