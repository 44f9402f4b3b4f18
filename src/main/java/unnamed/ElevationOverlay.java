/*
 * Reads an overlay flag, three theme colors and the display density once at construction, then
 * tints colors that match the surface color by an amount that grows with elevation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

public class ElevationOverlay {
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlay(Context context) {
        boolean overlayEnabled = AttributeReader.getBoolean(context, 2130969112, false);
        Integer overlayAttr = ColorAttributes.resolveColor(context, 2130969111);
        // Color attributes that fail to resolve fall back to 0.
        int surface = 0;
        int overlay;
        if (overlayAttr != null) {
            overlay = overlayAttr;
        } else {
            overlay = 0;
        }

        Integer accentAttr = ColorAttributes.resolveColor(context, 2130969110);
        int accent;
        if (accentAttr != null) {
            accent = accentAttr;
        } else {
            accent = 0;
        }

        Integer surfaceAttr = ColorAttributes.resolveColor(context, 2130968922);
        if (surfaceAttr != null) {
            surface = surfaceAttr;
        }

        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.displayDensity = density;
    }

    public final int compositeColor(int color, float elevation) {
        // Only colors whose opaque form equals surfaceColor are changed, and only when the overlay
        // is enabled; all others come back unchanged.
        if (this.enabled && ColorUtils.withAlpha(color, 255) == this.surfaceColor) {
            float fraction;
            if (!(this.displayDensity <= 0.0F) && !(elevation <= 0.0F)) {
                // fraction = (4.5 * ln(1 + elevation / density) + 2) / 100, capped at 1; for
                // example, elevation 8 with density 2 gives ln 5 ≈ 1.609, then 7.24 + 2 = 9.24, so
                // the fraction is about 0.092. A zero density or elevation gives 0.
                fraction = Math.min((4.5F * (float) Math.log1p((double) (elevation / this.displayDensity)) + 2.0F) / 100.0F, 1.0F);
            } else {
                fraction = 0.0F;
            }

            // The original alpha is kept, the blend is done on the opaque color, and the alpha is
            // restored on return.
            int alpha = Color.alpha(color);
            color = ColorAttributes.layerColor(ColorUtils.withAlpha(color, 255), fraction, this.overlayColor);
            // The accent is layered at alpha 5 only when some overlay was applied and the accent
            // resolved to a non-zero color.
            if (fraction > 0.0F && this.accentColor != 0) {
                color = ColorUtils.compositeColors(ColorUtils.withAlpha(this.accentColor, 5), color);
            }

            return ColorUtils.withAlpha(color, alpha);
        } else {
            return color;
        }
    }
}
