/*
 * Shrinks a text view's measured width to fit its text: after the normal measure pass, text that
 * lays out on two or more lines gets the width of its widest line plus the left and right compound
 * paddings. The measured height is kept.
 */
package unnamed;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

public final class MaxLineWidthTextView extends CompatTextView {
    public MaxLineWidthTextView(Context context) {
        super(context, (AttributeSet)null, 0);
    }

    public MaxLineWidthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Multi-line text is narrowed to the width of its widest line instead of the full available width.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = this.getLayout();
        // With no layout yet, or only one line, the width from super.onMeasure stands.
        if (layout != null && layout.getLineCount() >= 2) {
            int lineCount = layout.getLineCount();
            float maxLineWidth = 0.0F;

            for(int line = 0; line < lineCount; ++line) {
                float lineWidth = layout.getLineWidth(line);
                if (lineWidth > maxLineWidth) {
                    maxLineWidth = lineWidth;
                }
            }

            // Ceil rounds the widest line up so it is not clipped; for example, 120.3 becomes 121,
            // and with paddings of 8 and 8 the width is 137.
            int width = this.getCompoundPaddingLeft() + (int)(float)Math.ceil(maxLineWidth);
            int height = this.getMeasuredHeight();
            width += this.getCompoundPaddingRight();
            this.setMeasuredDimension(width, height);
        }
    }
}
