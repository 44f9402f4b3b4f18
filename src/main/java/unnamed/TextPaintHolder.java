/*
 * Renderer state holding the paint that text is measured and drawn with.
 */
package unnamed;

import android.graphics.Paint;

public final class TextPaintHolder {
    public final Paint paint;

    public TextPaintHolder(Paint paint) {
        this.paint = paint;
    }
}
