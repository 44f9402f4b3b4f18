/*
 * Told how a font request ended: onFontLoaded with the typeface, or onFontLoadFailed with the
 * reason. It is the FontCallback that ResourcesCompat's font loading calls.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public abstract class ContactSyncer extends ResourcesCompat.FontCallback {
    /** The account service through which a contact's profile is sent (VCardBlobConsumer). */
    public AccountService service;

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

    /** The names of the use cases in a target bit set (1 preview, 2 video capture, 4 image capture), joined by "|". */
    public static String targetName(int target) {
        StringBuilder names = new StringBuilder();
        String[] known = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};
        for (int bit = 0; bit < known.length; bit++) {
            if ((target & (1 << bit)) != 0) {
                names.append(names.length() == 0 ? "" : "|").append(known[bit]);
            }
        }
        return names.toString();
    }
}
