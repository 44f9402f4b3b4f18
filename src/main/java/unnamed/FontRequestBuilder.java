/*
 * The font state of a text view's helper: whether an asynchronous font is still awaited, the
 * typeface it brought, and the text style (bold, italic) to show it in.
 */
package unnamed;

import android.graphics.Typeface;

public class FontRequestBuilder {
    public boolean fontPending;
    public Typeface typeface;
    public int style;
}
