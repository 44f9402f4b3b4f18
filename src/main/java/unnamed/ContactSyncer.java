/*
 * Told how a font request ended: onFontLoaded with the typeface, or onFontLoadFailed with the
 * reason. It is the FontCallback that ResourcesCompat's font loading calls.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public abstract class ContactSyncer extends ResourcesCompat.FontCallback {
    public abstract void onFontLoaded(Typeface typeface);

    /** A failed request changes nothing unless a subclass handles it. */
    public void onFontLoadFailed(int reason) {
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        onFontLoaded(typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        onFontLoadFailed(reason);
    }
}
