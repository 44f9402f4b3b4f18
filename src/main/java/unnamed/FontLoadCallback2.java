/*
 * Handles a finished font load. On API 28 and later it can rebuild the typeface at a requested
 * weight. If the builder still has a font pending, it stores the typeface and applies it to the
 * TextView when the view still exists.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Callback for font load results that applies the typeface, with the requested weight,
 * to a TextView held through a WeakReference.
 */
public final class FontLoadCallback2 extends ContactSyncer {
    public final FontRequestBuilder builder;
    /**
     * A value of -1 skips the weight rebuild.
     */
    public final int weight;
    public final int style;
    public final WeakReference viewRef;

    public FontLoadCallback2(FontRequestBuilder builder, int weight, int style, WeakReference viewRef) {
        this.builder = builder;
        this.weight = weight;
        this.style = style;
        this.viewRef = viewRef;
    }

    @Override
    public final void onFontLoaded(Typeface base) {
        Typeface resolvedTypeface = base;

        // Apply variable font weight on API 28+
        if (Build.VERSION.SDK_INT >= 28 && this.weight != -1) {
            // Bit value 2 of style is Typeface.ITALIC.
            boolean italic = (this.style & 2) != 0;
            resolvedTypeface = FontVariationHelper.create(resolvedTypeface, this.weight, italic);
        }

        // When no font is pending, the loaded typeface is discarded: the builder is not updated
        // and the view is not touched.
        if (this.builder.fontPending) {
            // Store back into the builder
            this.builder.typeface = resolvedTypeface;

            // Apply to the TextView
            TextView view = (TextView) this.viewRef.get();
            if (view != null) {
                // An attached view gets the typeface through a posted TypefaceApplier, so the view
                // is changed from its own message queue rather than directly in this call.
                if (view.isAttachedToWindow()) {
                    view.post(new TypefaceApplier(view, resolvedTypeface, this.builder.style));
                } else {
                    boolean preserved = false;
                    String variationSettings = null;

                    // Non-empty variation settings are cleared before setTypeface and restored
                    // afterwards, so the view keeps the settings it had before.
                    String fvrValue = view.getFontVariationSettings();
                    if (!TextUtils.isEmpty(fvrValue)) {
                        preserved = true;
                        variationSettings = fvrValue;
                        FontUtils.setVariationSettings(view, null);
                    }

                    view.setTypeface(resolvedTypeface, this.builder.style);

                    if (preserved) {
                        FontUtils.setVariationSettings(view, variationSettings);
                    }
                }
            }
        }
    }
}
