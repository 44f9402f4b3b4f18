/*
 * MaxLineWidthTextView narrows its measured width for multi-line text to the widest line plus the
 * horizontal padding. Single-line text keeps the width given by the exact measure spec.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Layout;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaxLineWidthTextViewTest {

    /**
     * Padding is 8 on each side, so 16 in total; the width is exactly 1000 and the height is left
     * unspecified.
     */
    private static MaxLineWidthTextView measured(String text) {
        MaxLineWidthTextView view = new MaxLineWidthTextView(RuntimeEnvironment.getApplication());
        view.setPadding(8, 0, 8, 0);
        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view;
    }

    @Test
    public void multiLineTextTakesWidestLineWidth() {
        MaxLineWidthTextView view = measured("a\nbbbbbbbbbbbbbbbbbbbb\ncc");
        Layout layout = view.getLayout();
        assertEquals(3, layout.getLineCount());
        float widest = Math.max(layout.getLineWidth(0), Math.max(layout.getLineWidth(1), layout.getLineWidth(2)));
        // Traced: 16 px of padding plus the widest line width rounded up.
        assertEquals(16 + (int) Math.ceil(widest), view.getMeasuredWidth());
        assertTrue(view.getMeasuredWidth() < 1000);
        assertTrue(view.getMeasuredHeight() > 0);
    }

    @Test
    public void singleLineKeepsMeasuredWidth() {
        // One line is not narrowed, so the exact 1000 is kept.
        assertEquals(1000, measured("short").getMeasuredWidth());
    }
}
