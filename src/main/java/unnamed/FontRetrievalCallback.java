/*
 * Told when a text appearance's font is retrieved or could not be: Material's
 * TextAppearanceFontCallback.
 */
package unnamed;

import com.google.android.material.resources.TextAppearanceFontCallback;

public abstract class FontRetrievalCallback extends TextAppearanceFontCallback {
}
