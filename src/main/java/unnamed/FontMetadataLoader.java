/*
 * Loads the emoji font named by a font request for callback (TaskRunnable2 kind 0 does the work):
 * fetchFonts asks the font provider for it, and cleanUp lets the callback go once it has been
 * told the outcome. lock guards callback.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

public final class FontMetadataLoader {
    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public LoaderCallback callback;

    public FontMetadataLoader(Context context, FontRequest request, LoaderCallback callback) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.callback = callback;
    }

    /** The provider's font for the request; a failed request is an error. */
    public final FontsContractCompat.FontInfo fetchFonts() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    public final void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
