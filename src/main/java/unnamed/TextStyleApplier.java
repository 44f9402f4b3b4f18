/*
 * A Material text appearance that applies a retrieved typeface to a paint for measuring.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;

public class TextStyleApplier extends TextAppearance {
    public TextStyleApplier(Context context, int id) {
        super(context, id);
    }

    public final void applyTypeface(Context context, TextPaint paint, Typeface typeface) {
        updateTextPaintMeasureState(context, paint, typeface);
    }
}
