/*
 * Wraps a font retrieval callback so that a retrieved typeface is first applied to a given
 * TextPaint through the style applier, then passed on unchanged. Failures are forwarded untouched,
 * so the paint keeps its current typeface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontCallbackWrapper extends FontRetrievalCallback {
    public final TextStyleApplier applier;
    public final Context context;
    public final FontRetrievalCallback delegate;
    public final TextPaint paint;

    public FontCallbackWrapper(TextStyleApplier applier, Context context, TextPaint textPaint, FontRetrievalCallback delegate) {
        this.applier = applier;
        this.context = context;
        this.paint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        this.delegate.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        // Applying first means the delegate already sees the paint updated when it is notified.
        this.applier.applyTypeface(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, z);
    }
}
