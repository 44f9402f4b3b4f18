/*
 * Typeface variants by weight (API 28 and up).
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontVariationHelper {
    /** The family of base at the given weight (1 to 1000), italic or not. */
    public static Typeface create(Typeface base, int weight, boolean italic) {
        return Typeface.create(base, weight, italic);
    }
}
