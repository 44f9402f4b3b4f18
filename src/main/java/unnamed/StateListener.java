/*
 * Applies a typeface once a font has been retrieved.
 */
package unnamed;

import android.graphics.Typeface;

public interface StateListener {
    void applyTypeface(Typeface typeface);
}
