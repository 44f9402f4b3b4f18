/*
 * ARGB colour helpers, through AndroidX's ColorUtils.
 */
package unnamed;

public abstract class ColorUtils {
    /** The colour with its alpha replaced by alpha (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }

    /** foreground drawn over background. */
    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}
