/*
 * The font state of a text appearance: the style (bold, italic) the loaded font is created with,
 * the typeface once known, and whether the request for it has ended.
 */
package unnamed;

import android.graphics.Typeface;

public class TextStyleSpec {
    public final int textStyle;
    public Typeface font;
    public boolean fontResolved;

    public TextStyleSpec(int textStyle) {
        this.textStyle = textStyle;
    }
}
