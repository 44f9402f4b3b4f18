/*
 * Font helpers for text views.
 */
package unnamed;

import android.widget.TextView;

public abstract class FontUtils {
    /** Sets the view's font variation settings (null clears them). */
    public static void setVariationSettings(TextView view, String settings) {
        view.setFontVariationSettings(settings);
    }
}
